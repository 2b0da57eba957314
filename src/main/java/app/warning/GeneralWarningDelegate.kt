/*
 * Exposes a logger property delegate tagged GeneralUserWarning for warning classes.
 */
package app.warning

import app.logging.Logger
import app.logging.delegateFor
import kotlin.properties.ReadOnlyProperty

fun createDelegate() = createGeneralWarning()

private fun createGeneralWarning(): ReadOnlyProperty<Any, Logger> = delegateFor("GeneralUserWarning")
