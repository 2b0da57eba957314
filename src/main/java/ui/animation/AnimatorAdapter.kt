package ui.animation

import android.animation.Animator

/**
 * Animator listener adapter class that leaves only onAnimationEnd to be implemented.
 */
abstract class AnimatorAdapter : Animator.AnimatorListener {
    /**
     * Empty bodies, so subclasses implement only onAnimationEnd.
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
