package shape

import androidx.compose.ui.geometry.Size
import app.motion.Density

/**
 * Interface for defining the size of a given corner.
 */
interface CornerSize {
    /**
     * Calculates the size of this corner for the given shape.
     *
     * @param shapeSize a size of a source shape that requires rounded corner.
     * @param density a current density.
     *
     * @return a size of a given corner in pixels.
     */
    fun calculate(shapeSize: Size, density: Density): Float
}
