package app.model

import app.logging.LogBackend
import app.logging.LogConfig
import app.logging.Logger
import app.logging.loggerFor
import kotlin.properties.ReadOnlyProperty

/**
 * Delegate for loggers tagged OmniPlayer whose output goes to Timber.
 */
fun omniPlayerLogger(): ReadOnlyProperty<Any, Logger> = loggerFor("OmniPlayer", ::configureTimber)

/** The same OmniPlayer delegate, under the name the player classes call. */
fun featureLogger(): ReadOnlyProperty<Any, Logger> = omniPlayerLogger()

private fun configureTimber(config: LogConfig) {
    config.backend = LogBackend.TIMBER
}
