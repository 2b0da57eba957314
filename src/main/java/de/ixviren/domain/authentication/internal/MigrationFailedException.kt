/*
 * Non-fatal report raised when moving a plain-text auth response into encrypted storage fails,
 * carrying both storage keys and a migration-failure tag as metadata.
 */
package de.ixviren.domain.authentication.internal

import app.nonfatal.NonFatalReport

/**
 * Exception when migration of auth responses fails.
 */
internal class MigrationFailedException(
    override val message: String,
    override val cause: Throwable?,
    private val unencryptedKey: String,
    private val encryptedKey: String,
) : NonFatalReport.ImportantReport(message, cause) {
    override val metadata: Map<String, String>
        get() = mapOf(
            "unencrypted_key" to unencryptedKey,
            "encrypted_key" to encryptedKey,
            "operation" to "migration_failure",
        )
}
