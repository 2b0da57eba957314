/*
 * Builds a linear drawable that fades from a partly transparent bottom colour up to a top colour,
 * which is transparent by default.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

object GradientFactory {

    fun createGradient(@ColorInt bottomColor: Int, bottomColorAlphaInPercent: Float = .4f, @ColorInt topColor: Int = Color.TRANSPARENT)
            : GradientDrawable {
        // The alpha fraction is scaled to 0–255 and truncated, so the default .4f gives an alpha
        // of 102.
        return GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(
                ColorUtils.setAlphaComponent(bottomColor, (255 * bottomColorAlphaInPercent).toInt()),
                topColor
            )
        ).apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }
    }
}
