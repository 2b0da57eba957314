/*
 * Gives each way a download can fail its own subtype, which FailedState2 carries. Every subtype
 * wraps the Throwable that caused it and takes that cause's message, which is null when the cause
 * has none.
 */
package app.download

import entitlement2.EntitlementFailure

/** Why a download failed; the cause is the error that stopped it. */
sealed class DownloadError(cause: Throwable) : Throwable(cause.message, cause) {

    data class ContentFetchingError(override val cause: Throwable) : DownloadError(cause)

    data class NotEnoughStorageError(override val cause: Throwable) : DownloadError(cause)

    data class LicenseAcquisitionError(override val cause: Throwable) : DownloadError(cause)

    data class LicenseExpirationError(override val cause: Throwable) : DownloadError(cause)

    /**
     * Besides the cause, also keeps the entitlement failures that went with it.
     */
    data class EntitlementError(
        override val cause: Throwable,
        val entitlementFailures: List<EntitlementFailure>,
    ) : DownloadError(cause)

    data class SourceFetchError(override val cause: Throwable) : DownloadError(cause)

    data class GeneralError(override val cause: Throwable) : DownloadError(cause)
}
