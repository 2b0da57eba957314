/*
 * A base image view that can reapply a stored drawable after a delay. While shouldDoReset is true
 * it holds a ResetRunnable, which subclasses fill through setDrawable and post themselves. When
 * shouldDoReset is false the runnable is null, so subclass calls made through safe calls do
 * nothing.
 */
package de.ixviren.ui.image.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

abstract class ResettableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    companion object {
        const val MAX_RESET_ATTEMPTS = 8
    }

    /**
     * A runnable exists from the start even though shouldDoReset starts false, so subclasses check
     * shouldDoReset before scheduling it.
     */
    protected var resetRunnable: ResetRunnable? = ResetRunnable()
    var shouldDoReset: Boolean = false
        set(value) {
            field = value
            // Each set to true creates a new runnable and drops any stored drawable; a runnable
            // already posted is not removed here.
            resetRunnable = if ( field ) ResetRunnable() else null
        }

    /**
     * Re-lays out the view and sets a fresh copy of the stored drawable.
     */
    inner class ResetRunnable : Runnable {

        /**
         * Stays null until setDrawable is called; running with it null clears the image.
         */
        private var drawable: GradientDrawable? = null

        fun setDrawable(gradientDrawable: GradientDrawable) {
            this.drawable = gradientDrawable
        }

        override fun run() {
            requestLayout()
            // Create new instance to reset internal image view too
            setImageDrawable(
                drawable?.constantState?.newDrawable()?.mutate() ?: drawable
            )
        }
    }

}
