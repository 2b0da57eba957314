/*
 * Supplies a read-only Logger delegate tagged "TopShot" for use with by.
 */
package app.pelrarex

import app.logging.Logger
import app.logging.delegateFor
import kotlin.properties.ReadOnlyProperty

fun topShotProperty(): ReadOnlyProperty<Any, Logger> = delegateFor("TopShot")
