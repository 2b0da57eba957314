/*
 * Converts stored download failures to and from the domain error types, keying each on a
 * DownloadErrorType category plus a message. Both functions use exhaustive when expressions, so a
 * new category or error subclass must be added on both sides.
 */
package app.download3

import app.download.DownloadError
import app.download.DownloadError.ContentFetchingError
import app.download.DownloadError.EntitlementError
import app.download.DownloadError.GeneralError
import app.download.DownloadError.LicenseAcquisitionError
import app.download.DownloadError.LicenseExpirationError
import app.download.DownloadError.NotEnoughStorageError
import app.download.DownloadError.SourceFetchError

fun DownloadErrorEntity.toDomainError(): DownloadError {
    // Only the text survives storage, so the rebuilt cause is a fresh Throwable carrying just the
    // stored message.
    val exception = Throwable(this.message)
    return when(this.type) {
        DownloadErrorType.FetchingError -> ContentFetchingError(exception)
        DownloadErrorType.NotEnoughStorageError -> NotEnoughStorageError(exception)
        DownloadErrorType.LicenseAcquisitionError -> LicenseAcquisitionError(exception)
        DownloadErrorType.LicenseExpirationError -> LicenseExpirationError(exception)
        // The entity keeps no list for this error, so it is rebuilt with an empty one.
        DownloadErrorType.EntitlementError -> EntitlementError(exception, emptyList())
        DownloadErrorType.SourceFetchError -> SourceFetchError(exception)
        DownloadErrorType.GeneralError -> GeneralError(exception)
    }
}
fun DownloadError.toDownloadErrorEntity(): DownloadErrorEntity {
    // A missing cause or message is stored as an empty string, which later comes back as a
    // Throwable with an empty message.
    val msg = this.cause?.message ?: ""
    val type = when(this) {
        is ContentFetchingError -> DownloadErrorType.FetchingError
        is NotEnoughStorageError -> DownloadErrorType.NotEnoughStorageError
        is LicenseAcquisitionError -> DownloadErrorType.LicenseAcquisitionError
        is LicenseExpirationError -> DownloadErrorType.LicenseExpirationError
        is EntitlementError -> DownloadErrorType.EntitlementError
        is SourceFetchError -> DownloadErrorType.SourceFetchError
        is GeneralError -> DownloadErrorType.GeneralError
    }

    return DownloadErrorEntity(msg, type)
}
