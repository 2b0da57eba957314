package uihelpers

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape

/**
 * Helper factory to create a gradient drawable from the params passed to [createDrawable]. Defines color distribution
 * across the length of a drawable with linear positioning
 */
internal class GradientFactory {

    enum class Orientation {
        HORIZONTAL,
        VERTICAL
    }

    /**
     * Gradient runs along x from 0 to width; outside the ends the edge colors are repeated.
     */
    private fun buildHorizontalGradient(
        colorDistribution: Map<Float, Int>,
        width: Int
    ) = LinearGradient(0f, 0f, width.toFloat(), 0f, colorDistribution.colors(), colorDistribution.positions(), Shader.TileMode.CLAMP)

    /**
     * Same as the horizontal gradient, but along y from 0 to height.
     */
    private fun buildVerticalGradient(
        colorDistribution: Map<Float, Int>,
        height: Int
    ) = LinearGradient(0f, 0f, 0f, height.toFloat(), colorDistribution.colors(), colorDistribution.positions(), Shader.TileMode.CLAMP)

    /**
     * Creates a gradient drawable.
     *
     * @param colorDistribution a map of values from 0.0-1.0 to Color ints. Basically you define the value of where in a linear
     * space would be what color (e.g. map[0.0] = Color.Black, map[1.0] = Color.White would create gradient drawable with all shades of grey -
     * from Black to White)
     *
     * @param orientation of a gradient. Along which line a gradient should be built - horizontal or vertical. By default is [Orientation.VERTICAL]
     */
    fun createDrawable(colorDistribution: Map<Float, Int>, orientation: Orientation = Orientation.VERTICAL): Drawable {

        // Asked for a new shader on each resize, so the gradient always spans the drawable's
        // current bounds.
        class GradientShader(
            private val orientation: Orientation,
            private val gradientFactory: GradientFactory,
            private val colorDistribution: Map<Float, Int>
        ) : ShapeDrawable.ShaderFactory() {
            override fun resize(width: Int, height: Int): Shader {
                return when (orientation) {
                    Orientation.VERTICAL -> {
                        gradientFactory.buildVerticalGradient(colorDistribution, height)
                    }
                    Orientation.HORIZONTAL -> {
                        gradientFactory.buildHorizontalGradient(colorDistribution, width)
                    }
                }
            }
        }

        // The map needs at least two entries, or LinearGradient throws when the shader is built.
        val shader = GradientShader(orientation, this, colorDistribution)
        return PaintDrawable().apply {
            setShape(RectShape())
            shaderFactory = shader
        }
    }

    /**
     * Keys and values come from the same map, so entry i of each array matches. Keys must be in
     * 0..1 and ascending, e.g. {0.0 to black, 0.5 to red, 1.0 to white} at width 200 puts red at x
     * 100.
     */
    private fun Map<Float, Int>.positions(): FloatArray = keys.toFloatArray()
    private fun Map<Float, Int>.colors(): IntArray = values.toIntArray()
}
