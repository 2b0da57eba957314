/*
 * An image view that draws a linear gradient built from one base colour at a given opacity, in one
 * of four directions, fading between that colour and the same colour fully transparent.
 * setGradient only records the position, colour and opacity and flags whether any of them changed;
 * updateGradient must be called afterwards to build and show the drawable. When something changed,
 * it cross-fades from the previous drawable to the new one over 300 ms; otherwise it swaps the
 * drawable directly. With shouldDoReset on, it also schedules a ResetRunnable to apply a fresh
 * copy once the fade ends.
 */
package de.ixviren.ui.image.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import app.callbacks.ContextCompat
import de.ixviren.ui.R
import tint.ColorAlpha

class GradientImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ResettableImageView(context, attrs, defStyleAttr) {

    enum class GradientPosition {
        LEFT_TO_RIGHT,
        CENTER,
        RIGHT_TO_LEFT,
        BOTTOM_TO_TOP
    }

    private var gradientPosition = GradientPosition.LEFT_TO_RIGHT
    private var baseColor = ContextCompat.resolveColor(context, R.color.vibrant_color_fallback)
    /**
     * A fraction that updateGradient scales to an alpha on the 0–255 scale.
     */
    private var opacity = 0.4F
    private var forceUpdate = false
    /**
     * Starts true so the first updateGradient cross-fades from the empty currentDrawable.
     */
    private var gradientChanged = true
    /**
     * Serves as the starting layer of the next transition.
     */
    private var currentDrawable = GradientDrawable()

    private fun createCenterDrawable(colorWithOpacity: Int, colorWithoutOpacity: Int): GradientDrawable {
        // mutate() lets the colours be changed without altering the state shared with other
        // drawables loaded from the same resource.
        return (resources.getDrawable(R.drawable.gradient_center, null).mutate() as GradientDrawable).apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            // The colour stops run transparent, then opaque, then transparent, so the colour peaks
            // in the middle.
            colors = intArrayOf(colorWithoutOpacity, colorWithOpacity, colorWithoutOpacity)
        }
    }

    private fun createRightToLeftDrawable(colorWithOpacity: Int, colorWithoutOpacity: Int): GradientDrawable {
        return (resources.getDrawable(R.drawable.gradient_right_to_left, null).mutate() as GradientDrawable).apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            // The colour stops run transparent first, then opaque for the last two.
            colors = intArrayOf(colorWithoutOpacity, colorWithOpacity, colorWithOpacity)
        }
    }

    private fun createBottomToTopDrawable(colorWithOpacity: Int, colorWithoutOpacity: Int): GradientDrawable {
        return (resources.getDrawable(R.drawable.bottom_to_top_alpha_mask, null).mutate() as GradientDrawable).apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            // The colour stops run transparent for the first two, then opaque at the end.
            colors = intArrayOf(colorWithoutOpacity, colorWithoutOpacity, colorWithOpacity)
        }
    }

    private fun createLeftToRightDrawable(colorWithOpacity: Int, colorWithoutOpacity: Int): GradientDrawable {
        return (resources.getDrawable(R.drawable.gradient_left_to_right, null).mutate() as GradientDrawable)
            .apply {
                gradientType = GradientDrawable.LINEAR_GRADIENT
                // The colour stops run opaque for the first two, then transparent at the end.
                colors = intArrayOf(colorWithOpacity, colorWithOpacity, colorWithoutOpacity)
            }
    }

    fun updateGradient() {
        // For example, opacity 0.4 gives 255 × 0.4 = 102, and toInt truncates any fraction.
        val alpha = (255 * opacity).toInt()
        val colorWithOpacity = ColorAlpha.withAlpha(baseColor, alpha)
        // This keeps the base colour's RGB at alpha 0, so along the gradient only the alpha
        // changes.
        val colorWithoutOpacity = ColorAlpha.withAlpha(baseColor, 0)

        val newDrawable: GradientDrawable = when (gradientPosition) {
            GradientPosition.LEFT_TO_RIGHT -> createLeftToRightDrawable(colorWithOpacity, colorWithoutOpacity)
            GradientPosition.CENTER -> createCenterDrawable(colorWithOpacity, colorWithoutOpacity)
            GradientPosition.RIGHT_TO_LEFT -> createRightToLeftDrawable(colorWithOpacity, colorWithoutOpacity)
            GradientPosition.BOTTOM_TO_TOP -> createBottomToTopDrawable(colorWithOpacity, colorWithoutOpacity)
        }

        if (gradientChanged || forceUpdate) {
            // The old drawable is the bottom layer and a fresh mutated copy of the new one is the
            // top layer, so the transition does not share the instance kept in currentDrawable; it
            // falls back to newDrawable when there is no constant state.
            val layers = arrayOf(
                currentDrawable,
                newDrawable.constantState?.newDrawable()?.mutate() ?: newDrawable
            )

            // Removes any reset still pending from an earlier call, so it cannot replace this new
            // transition partway through.
            if (shouldDoReset) {
                requestLayout()
                resetRunnable?.run { removeCallbacks(this) }
            }
            val baseDrawable = TransitionDrawable(layers).apply { isCrossFadeEnabled = true }
            super.setImageDrawable(baseDrawable)
            // Lasts 300 ms, the same as the reset delay posted below.
            baseDrawable.startTransition(300)
            if (shouldDoReset) {
                // Stores newDrawable in the runnable and posts it, so the transition is replaced
                // by a plain copy once it ends.
                resetRunnable?.run {
                    setDrawable(newDrawable)
                    // reset the image once the transition has finished
                    postDelayed(this, 300L)
                }
            }
            // Clearing the flags makes an update with unchanged values skip the animation.
            gradientChanged = false
            forceUpdate = false
        } else {
            // With nothing changed, a copy is shown at once without a transition.
            super.setImageDrawable(
                newDrawable.constantState?.newDrawable()?.mutate() ?: newDrawable
            )
        }
        currentDrawable = newDrawable
    }

    fun setGradient(gradientPosition: GradientPosition, vibrationColor: Int, opacity: Float) {
        // Compares old and new values before overwriting them, using exact float equality; for
        // example, going from opacity 0.4 to 0.5 sets the flag. A second call with unchanged
        // values before updateGradient resets the flag to false.
        this.gradientChanged = (this.gradientPosition != gradientPosition) ||
                (this.baseColor != vibrationColor) ||
                (this.opacity != opacity)
        this.gradientPosition = gradientPosition
        this.baseColor = vibrationColor
        this.opacity = opacity
    }
}
