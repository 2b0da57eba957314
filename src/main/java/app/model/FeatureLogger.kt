package app.model

import app.logging.LogBackend
import app.logging.LogConfig
import app.logging.Logger
import app.logging.featureLogger
import kotlin.properties.ReadOnlyProperty

/**
 * Delegate for loggers tagged OmniPlayer whose output goes to Timber.
 */
fun omniPlayerLogger(): ReadOnlyProperty<Any, Logger> = featureLogger("OmniPlayer", ::configureTimber)

private fun configureTimber(config: LogConfig) {
    config.backend = LogBackend.TIMBER
}
