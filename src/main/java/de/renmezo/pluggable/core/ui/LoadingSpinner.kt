/*
 * An image view that loads an animated vector spinner and starts its animation at construction, so
 * it spins as soon as it is inflated. Its two fade methods animate alpha over 300 ms with
 * ease-in-out timing. fadeOut leaves visibility as it is, so a faded-out spinner stays VISIBLE at
 * alpha 0, while fadeIn forces VISIBLE before animating.
 */
package de.renmezo.pluggable.core.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import de.renmezo.pluggable.core.R

class LoadingSpinner
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        setImageDrawable(AnimatedVectorDrawableCompat.create(context, R.drawable.loading_spinner))
        (drawable as Animatable).start()
    }

    fun fadeOut() {
        // Starts from the current alpha, so a fadeOut called partway through a fadeIn continues
        // from where it is without a jump.
        ObjectAnimator.ofFloat(this, "alpha", alpha, 0f).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    fun fadeIn() {
        visibility = View.VISIBLE
        // Starts from 0 whatever the current alpha is, unlike fadeOut.
        ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }
}
