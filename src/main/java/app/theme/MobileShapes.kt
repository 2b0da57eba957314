package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Shapes of the mobile widgets, taken from the elevation scale.
 */
object MobileShapes {
    val circle: RoundedCornerShape = DelegatingElevations.elevationNone
    val extraSmall: RoundedCornerShape = DelegatingElevations.elevation4
    val small: RoundedCornerShape = DelegatingElevations.elevation6
    val medium: RoundedCornerShape = DelegatingElevations.elevation8
    val large: RoundedCornerShape = DelegatingElevations.elevation16
    val dialog: RoundedCornerShape = DelegatingElevations.elevation16
    /** Fully rounded ends, as the player's progress bars have. */
    val pill: RoundedCornerShape = RoundedCornerShape(50)
    /** The player's cards and buttons. */
    val card: RoundedCornerShape = DelegatingElevations.elevation8
    val button: RoundedCornerShape = DelegatingElevations.elevation4
}
