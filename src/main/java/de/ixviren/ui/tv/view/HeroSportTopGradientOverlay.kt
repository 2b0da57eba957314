/*
 * Paints an image view with a fixed two-stop linear gradient from the black_25_percents color to
 * transparent, taking no color from the caller.
 */
package de.ixviren.ui.tv.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import de.ixviren.ui.R
import de.renmezo.pluggable.core.ui.RecycleAwareImageView

class HeroSportTopGradientOverlay @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecycleAwareImageView(context, attrs, defStyleAttr) {

    /**
     * The hero_sport_top_gradient resource must be a GradientDrawable, or the cast throws.
     */
    private fun createTopGradient(): GradientDrawable {
        val gradient = ContextCompat.getDrawable(
            context, R.drawable.hero_sport_top_gradient
        ) as GradientDrawable
        gradient.apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(ContextCompat.getColor(context, R.color.black_25_percents), Color.TRANSPARENT)
        }
        return gradient
    }

    fun applyTopGradient() {
        val drawable = createTopGradient()
        // Each call loads and shows a fresh drawable, preferring a mutated copy made from its
        // constant state.
        setImageDrawable(drawable.constantState?.newDrawable()?.mutate() ?: drawable)
    }
}
