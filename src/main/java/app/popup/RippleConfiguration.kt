/*
 * Holds a ripple's color and optional alpha, comparing and hashing instances by these two fields
 * rather than by identity.
 */
package app.popup

import androidx.compose.material.ripple.RippleAlpha
import c2.b
import androidx.compose.ui.graphics.Color

internal class RippleConfiguration(
    val color: Color = Color.b.h(),
    val rippleAlpha: RippleAlpha? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RippleConfiguration) return false
        if (color != other.color) return false
        if (rippleAlpha != other.rippleAlpha) return false
        return true
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        // A null rippleAlpha contributes 0, which keeps hashCode consistent with equals, where two
        // nulls count as equal.
        result = 31 * result + (rippleAlpha?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RippleConfiguration(color=$color, rippleAlpha=$rippleAlpha)"
    }
}
