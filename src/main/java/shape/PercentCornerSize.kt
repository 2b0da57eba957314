/*
 * Corner size given as a percentage of a shape's smaller side. Construction rejects percents below
 * 0 or above 100.
 */
package shape

import androidx.compose.ui.geometry.Size
import app.motion.Density
import util.Preconditions
import util.throwIllegalArgument

internal class PercentCornerSize(private val percent: Float) : CornerSize {
    init {
        if (percent < 0 || percent > 100) {
            Preconditions.throwIllegalArgument("The percent should be in the range of [0, 100]")
        }
    }

    override fun calculate(shapeSize: Size, density: Density): Float {
        val smallerSize = shapeSize.minDimension
        // Example: a 200 by 80 shape at 25 percent gives 80 * 0.25 = 20 pixels. The density is not
        // used.
        return smallerSize * (percent / 100.0f)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PercentCornerSize) return false
        // compareTo treats 0 and -0 as different, which matches how Float hashCode hashes them.
        return percent.compareTo(other.percent) == 0
    }

    override fun hashCode(): Int = percent.hashCode()

    override fun toString(): String = "CornerSize(size = $percent%)"
}
