/*
 * Builds two gradient drawables: a top-to-bottom shadow from transparent to a fixed colour, and a
 * centred radial glow from the given colour to transparent, 600 px in radius and drawn at alpha 50
 * of 255.
 */
package app.media

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

object GradientFactory {

    fun createTopShadow(): GradientDrawable {
        return GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.TRANSPARENT, -0x4D000000)
        )
    }

    fun createGlow(color: Int): GradientDrawable {
        return GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(color, Color.argb(0, 0, 0, 0))
        ).apply {
            gradientType = GradientDrawable.RADIAL_GRADIENT
            gradientRadius = 600F
            setGradientCenter(0.5F, 0.5F)
            alpha = 50
        }
    }
}
