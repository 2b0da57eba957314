/*
 * Corner size fixed in density-independent units. The given density turns it into pixels, whatever
 * the shape size.
 */
package shape

import androidx.compose.ui.geometry.Size
import app.motion.Density
import app.motion.Dimens

internal class DpCornerSize(private val size: Dimens) : CornerSize {

    override fun calculate(shapeSize: Size, density: Density): Float {
        return density.toPx(size.value)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DpCornerSize) return false
        // Equality and hashCode depend only on size, so two instances with equal sizes are
        // interchangeable.
        return size == other.size
    }

    override fun hashCode(): Int = size.hashCode()

    override fun toString(): String = "CornerSize(size = ${size.value}.dp)"
}
