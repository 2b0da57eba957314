/*
 * Non-fatal report raised when a stored auth response cannot be decrypted or parsed, carrying the
 * storage key and a decryption-failure tag as metadata.
 */
package de.ixviren.domain.authentication.internal

import app.nonfatal.NonFatalReport

/**
 * Exception when decryption operations fail.
 */
internal class DecryptionFailedException(
    override val message: String,
    override val cause: Throwable?,
    private val storageKey: String,
) : NonFatalReport.ImportantReport(message, cause) {
    override val metadata: Map<String, String>
        get() = mapOf(
            "storage_key" to storageKey,
            "operation" to "decryption_failure",
        )
}
