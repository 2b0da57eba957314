/*
 * Log message text used when loading the config fails otherwise.
 */
package de.ixviren.config.service.internal

internal class LoadFailureMessage : () -> String {
    override operator fun invoke(): String = "Failed to load app config"
}
