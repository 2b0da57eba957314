/*
 * When the animation it listens to ends, starts an endless pulse on the spotlight: alpha swings
 * between 1 and 0.48 and scaleX between 1 and 0.97. Android calls onAnimationEnd after a cancel as
 * well, so a cancelled fade-in still starts the pulse.
 */
package de.renmezo.eve_core.step.box_result

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import de.ixviren.interactivity.eve.ui.component.SpotlightView

class SpotlightPulseListener(private val targetView: SpotlightView) :
    Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        // no implementation needed here
    }

    override fun onAnimationEnd(animation: Animator) {
        // With REVERSE mode, one full cycle 1 → 0.48 → 1 takes 4000 ms.
        ObjectAnimator.ofFloat(targetView, "alpha", 1f, .48f).let { animator1 ->
            animator1.duration = 2000
            animator1.repeatCount = ValueAnimator.INFINITE
            animator1.repeatMode = ValueAnimator.REVERSE
            animator1.interpolator = AccelerateInterpolator()
            animator1.start()
        }
        // This uses the same timing as the alpha pulse but a decelerating curve, so the two stay
        // in step per leg while easing differently.
        ObjectAnimator.ofFloat(targetView, "scaleX", 1f, .97f).let { animator1 ->
            animator1.duration = 2000
            animator1.repeatCount = ValueAnimator.INFINITE
            animator1.repeatMode = ValueAnimator.REVERSE
            animator1.interpolator = DecelerateInterpolator()
            animator1.start()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        // no implementation needed here
    }

    override fun onAnimationStart(animation: Animator) {
        // no implementation needed here
    }
}
