/*
 * Supplies a read-only property delegate for a Logger, always requested with one fixed tag.
 */
package de.ixviren.interactivity.eve

import app.logging.Logger
import app.logging.delegateFor
import kotlin.properties.ReadOnlyProperty

private const val LOG_TAG = "EVE_OMNI_LOGGER"

object EveLoggerProvider {
    fun getLogger() : ReadOnlyProperty<Any, Logger> = delegateFor(LOG_TAG)
}
