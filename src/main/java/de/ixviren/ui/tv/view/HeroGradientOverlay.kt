/*
 * Fills an image view with a linear gradient built from a color the caller chooses: the first stop
 * is that color, the middle stop is transparent and the last stop is the black_20_percents color.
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

class HeroGradientOverlay @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecycleAwareImageView(context, attrs, defStyleAttr) {

    /**
     * The loaded resource must be a GradientDrawable, or the cast throws.
     */
    private fun createGradient(color: Int): GradientDrawable {
        val gradient = ContextCompat.getDrawable(
            context, R.drawable.new_hero_gradient
        ) as GradientDrawable

        gradient.apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                color, Color.TRANSPARENT, ContextCompat.getColor(context, R.color.black_20_percents)
            )
        }

        return gradient
    }

    fun setGradient(@ColorInt color: Int) {
        val drawable = createGradient(color)
        // Shows a mutated copy made from the drawable's constant state, or the drawable itself
        // when it has none.
        setImageDrawable(drawable.constantState?.newDrawable()?.mutate() ?: drawable)
    }
}
