/*
 * Shapes implementation that takes every value from DefaultElevations. Both objects therefore
 * yield identical shapes, and a value overridden here would change only the code that reads this
 * object.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape

internal object DelegatingElevations : Shapes {
    private val defaultElevations = DefaultElevations

    /**
     * Each shape is read once, when this object initializes, rather than on every access.
     */
    override val elevation1: RoundedCornerShape = defaultElevations.elevation1
    override val elevation2: RoundedCornerShape = defaultElevations.elevation2
    override val elevation4: RoundedCornerShape = defaultElevations.elevation4
    override val elevation6: RoundedCornerShape = defaultElevations.elevation6
    override val elevation8: RoundedCornerShape = defaultElevations.elevation8
    override val elevation16: RoundedCornerShape = defaultElevations.elevation16
    override val elevationNone: RoundedCornerShape = defaultElevations.elevationNone
}
