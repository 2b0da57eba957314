package asset.model

import app.logging.Logger
import logging.loggerFor
import kotlin.properties.ReadOnlyProperty

/**
 * Create the verbose "Player3Logger" feature logger.
 */
fun createPlayer3Logger(): ReadOnlyProperty<Any, Logger> =
    loggerFor("Player3Logger") {
        // Verbose logging is always enabled for this feature logger.
        verbose = true
    }
