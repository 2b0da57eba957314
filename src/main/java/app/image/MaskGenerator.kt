package app.image

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable

/**
 * Makes the detail screens' image masks: a vertical gradient through the given stops (fraction of
 * the height from the top → colour), stretched over the drawable's bounds.
 */
class MaskGenerator {
    fun createGradient(stops: Map<Float, Int>): Drawable {
        val sorted = stops.toSortedMap()
        val positions = sorted.keys.toFloatArray()
        val colors = sorted.values.toIntArray()
        return PaintDrawable().apply {
            shaderFactory = object : ShapeDrawable.ShaderFactory() {
                override fun resize(width: Int, height: Int): Shader =
                    LinearGradient(0f, 0f, 0f, height.toFloat(), colors, positions, Shader.TileMode.CLAMP)
            }
        }
    }
}
