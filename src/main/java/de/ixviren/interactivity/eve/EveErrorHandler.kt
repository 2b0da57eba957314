package de.ixviren.interactivity.eve

import logging.Logger

/**
 * Receives every error the Eve client reports.
 */
typealias EveErrorHandler = (EveException) -> Unit

/**
 * Default error handler that logs every error reported by the Eve client.
 */
val errorHandler: EveErrorHandler = { logError(it) }

/**
 * Passes the exception itself to the logger, not just its message.
 */
private fun logError(error: EveException) {
    Logger.tag("EveClient").e(error, "Error received")
}
