/*
 * Supplies a delegated logger tagged "PlaybackService" with verbose output enabled through
 * configureLogger.
 */
package app.session

import app.logging.LogConfig
import app.logging.loggerFor
import app.logging.Logger
import kotlin.properties.ReadOnlyProperty

internal fun featureLoggerProperty(): ReadOnlyProperty<Any, Logger> {
    return loggerFor("PlaybackService", ::configureLogger)
}

private fun configureLogger(featureLogger: LogConfig) {
    featureLogger.verbose = true
}
