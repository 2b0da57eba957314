/*
 * Supplies the logger delegate for consent-platform code, keyed by one fixed name.
 */
package app.cmp

import app.logging.Logger
import app.logging.loggerDelegate
import kotlin.properties.ReadOnlyProperty

fun cmpLogger(): ReadOnlyProperty<Any, Logger> = loggerDelegate("CMP_MOBILE_LOGGER")
