/*
 * Paints an image view with a linear gradient that fades a color the caller chooses from full
 * strength, through 40 percent of its alpha, to transparent.
 */
package de.ixviren.ui.tv.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import de.ixviren.ui.R
import de.renmezo.pluggable.core.ui.RecycleAwareImageView
import kotlin.math.roundToInt

class HeroSportGradientOverlay @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecycleAwareImageView(context, attrs, defStyleAttr) {

    private fun createGradient(color: Int): GradientDrawable {
        val gradient = ContextCompat.getDrawable(
            context, R.drawable.new_hero_gradient
        ) as GradientDrawable

        gradient.apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                color, withAlpha(color, 0.4f), Color.TRANSPARENT
            )
        }

        return gradient
    }

    /**
     * Scales and rounds only the alpha channel: 0xFF336699 with 0.4 gives alpha 102 (255 × 0.4),
     * so the result is 0x66336699, and an alpha of 128 gives 51.2, which rounds to 51.
     */
    fun withAlpha(color: Int, factor: Float): Int {
        val alpha = (Color.alpha(color) * factor).roundToInt()
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
    }

    fun setGradient(@ColorInt color: Int) {
        val drawable = createGradient(color)
        // Each call builds a new gradient and shows a mutated copy of it, or the gradient itself
        // when it has no constant state.
        setImageDrawable(drawable.constantState?.newDrawable()?.mutate() ?: drawable)
    }
}
