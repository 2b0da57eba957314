package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * The corner shapes that DefaultElevations and DelegatingElevations fill in.
 */
internal interface Shapes {
    val elevation1: RoundedCornerShape
    val elevation2: RoundedCornerShape
    val elevation4: RoundedCornerShape
    val elevation6: RoundedCornerShape
    val elevation8: RoundedCornerShape
    val elevation16: RoundedCornerShape
    val elevationNone: RoundedCornerShape
}
