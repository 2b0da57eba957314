package app.auth2

import app.nonfatal.NonFatalReport

/**
 * Reported when an auth response could not be encrypted and is stored unencrypted instead.
 */
class EncryptionFallbackException(
    override val message: String,
    override val cause: Throwable?,
    private val storageKey: String,
) : NonFatalReport.ImportantReport(message, cause) {
    override val metadata: Map<String, String>
        get() = mapOf(
            "storage_key" to storageKey,
            "operation" to "encryption_fallback",
        )
}
