/*
 * Draws a tinted linear gradient overlay in one of four directions and cross-fades from the
 * previously shown gradient to the new one. Callers first store position, colour and opacity with
 * setGradient, then call updateGradient to build and show the drawable. setGradient only records
 * whether anything changed, and that decides between a 300 ms fade and a direct swap. When a fade
 * runs and shouldDoReset is set, the inherited resetRunnable is given the new gradient and posted
 * to run once the fade ends. resetDrawable shows an empty gradient and makes the next update fade
 * in from it.
 */
package de.ixviren.ui.tv

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import de.ixviren.ui.R

class GradientImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ResettableImageView(context, attrs, defStyleAttr) {
    enum class GradientPosition {
        LEFT_TO_RIGHT, CENTER, RIGHT_TO_LEFT, BOTTOM_TO_TOP
    }

    /**
     * Fraction from 0 to 1, turned into an alpha byte in updateGradient; 0.4 gives 102.
     */
    private var opacity = 0.4f
    private var gradientPosition = GradientPosition.LEFT_TO_RIGHT
    private var vibrationColor = ContextCompat.getColor(context, R.color.vibrant_color_fallback)
    /**
     * Starts true so the first update fades in from the empty currentDrawable.
     */
    private var needsTransition = true
    /**
     * First layer of the next cross-fade, holding the gradient shown before the current update.
     */
    private var currentDrawable: GradientDrawable = GradientDrawable()
    /**
     * Set by resetDrawable so the next update fades even when no value changed.
     */
    private var skipTransition = false

    private fun createBottomToTopGradient(colorWithOpacity: Int, transparentColor: Int): GradientDrawable {
        // mutate() keeps the colour change off the resource's shared state, so other users of the
        // drawable keep their colours.
        val gradientDrawable = resources.getDrawable(R.drawable.bottom_to_top_alpha_mask, null).mutate() as GradientDrawable
        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        // Stops run start, middle, end along the orientation in the resource, so the tint ramps in
        // only over the second half.
        gradientDrawable.colors = arrayOf(
            transparentColor, transparentColor, colorWithOpacity
        ).toIntArray()
        return gradientDrawable
    }

    private fun createCenterGradient(colorWithOpacity: Int, transparentColor: Int): GradientDrawable {
        val gradientDrawable = resources.getDrawable(R.drawable.gradient_center, null).mutate() as GradientDrawable
        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        // Tint peaks in the middle and fades to transparent at both ends.
        gradientDrawable.colors = arrayOf(
            transparentColor, colorWithOpacity, transparentColor
        ).toIntArray()
        return gradientDrawable
    }

    private fun createLeftToRightGradient(colorWithOpacity: Int, transparentColor: Int): GradientDrawable {
        val gradientDrawable = resources.getDrawable(R.drawable.gradient_left_to_right, null).mutate() as GradientDrawable
        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        // Solid tint over the first half, fading out over the second.
        gradientDrawable.colors = arrayOf(
            colorWithOpacity, colorWithOpacity, transparentColor
        ).toIntArray()
        return gradientDrawable
    }

    private fun createRightToLeftGradient(colorWithOpacity: Int, transparentColor: Int): GradientDrawable {
        val gradientDrawable = resources.getDrawable(R.drawable.gradient_right_to_left, null).mutate() as GradientDrawable
        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        // Mirror of the left-to-right stops.
        gradientDrawable.colors = arrayOf(
            transparentColor, colorWithOpacity, colorWithOpacity
        ).toIntArray()
        return gradientDrawable
    }

    // Only stores the values; updateGradient() applies them.
    fun setGradient(gradientPosition: GradientPosition, vibrationColor: Int = ContextCompat.getColor(context, R.color.vibrant_color_fallback), opacity: Float = 0.4f) {
        // True only if at least one value differs from the stored one.
        this.needsTransition = this.gradientPosition != gradientPosition || this.vibrationColor != vibrationColor || this.opacity != opacity
        this.gradientPosition = gradientPosition
        this.vibrationColor = vibrationColor
        this.opacity = opacity
    }

    fun updateGradient() {
        // The transparent end keeps the tint's RGB with alpha 0, so the gradient fades only in
        // alpha, not toward black.
        val colorWithOpacity = ColorUtils.setAlphaComponent(vibrationColor, (opacity * 255).toInt())
        val transparentColor = ColorUtils.setAlphaComponent(vibrationColor, 0)
        val newDrawable = when (gradientPosition) {
            GradientPosition.LEFT_TO_RIGHT -> createLeftToRightGradient(colorWithOpacity, transparentColor)
            GradientPosition.CENTER -> createCenterGradient(colorWithOpacity, transparentColor)
            GradientPosition.RIGHT_TO_LEFT -> createRightToLeftGradient(colorWithOpacity, transparentColor)
            GradientPosition.BOTTOM_TO_TOP -> createBottomToTopGradient(colorWithOpacity, transparentColor)
        }
        if (needsTransition || skipTransition) {
            // The second layer is a fresh mutated copy, so the instance kept as currentDrawable
            // and handed to resetRunnable is not shared with the TransitionDrawable.
            val arrayOfDrawables = arrayOf<Drawable>(currentDrawable, (newDrawable.constantState)?.newDrawable()?.mutate() ?: newDrawable)
            // Cancels a reset still pending from an earlier fade before starting a new one.
            if (shouldDoReset) {
                requestLayout()
                resetRunnable?.let { removeCallbacks(it) }
            }
            val currentTransitionDrawable = TransitionDrawable(arrayOfDrawables)
            currentTransitionDrawable.isCrossFadeEnabled = true
            setImageDrawable(currentTransitionDrawable)
            // Same 300 ms as the reset delay below, so the reset runs once the fade has finished.
            currentTransitionDrawable.startTransition(300)
            if (shouldDoReset) {
                resetRunnable?.let {
                    it.setDrawable(newDrawable)

                    postDelayed(it, 300)
                }
            }
            // Cleared so that a repeat update with unchanged values swaps directly.
            needsTransition = false
            skipTransition = false
        } else setImageDrawable((newDrawable.constantState)?.newDrawable()?.mutate() ?: newDrawable)
        // Becomes the start layer of the next fade.
        currentDrawable = newDrawable
    }

    /**
     * Shows an empty gradient, drops any pending reset and forces the next update to fade.
     */
    override fun resetDrawable() {
        currentDrawable = GradientDrawable()
        setImageDrawable(currentDrawable)
        resetRunnable?.let { removeCallbacks(it) }
        skipTransition = true
    }
}
