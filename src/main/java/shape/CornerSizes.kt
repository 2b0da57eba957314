package shape

import androidx.compose.ui.geometry.Size
import app.motion.Density
import app.motion.Dimens

/**
 * Create a [CornerSize] with a size defined by a percentage of a shape's smaller side.
 *
 * @param percent a corner size in percentage of a smaller side.
 *
 * @return a percentage based corner size.
 */
fun percentCornerSize(percent: Int): CornerSize =
    PercentCornerSize(percent.toFloat())

/**
 * Create a [CornerSize] with a fixed DP size (e.g: 6.dp)
 *
 * @param size a fixed DP size.
 *
 * @return a container for this corner size.
 */
fun dpCornerSize(size: Dimens): CornerSize {
    return DpCornerSize(size)
}

/**
 * Creates a [CornerSize] with zero width.
 */
fun zeroCornerSize(): CornerSize = ZERO

/**
 * A [CornerSize] with zero width.
 */
private val ZERO = object : CornerSize {
    override fun toString(): String = "ZeroCornerSize"

    // Always zero, whatever the shape size or density. zeroCornerSize returns this one shared
    // instance, so all zero corners are the same object.
    override fun calculate(
        shapeSize: Size,
        density: Density
    ): Float = 0.0f
}
