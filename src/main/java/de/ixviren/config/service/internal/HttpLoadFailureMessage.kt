/*
 * Log message text used when the config request fails with an HTTP error.
 */
package de.ixviren.config.service.internal

internal class HttpLoadFailureMessage : () -> String {
    override operator fun invoke(): String = "Failed to load app config"
}
