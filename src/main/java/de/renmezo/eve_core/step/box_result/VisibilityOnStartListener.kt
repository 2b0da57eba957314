package de.renmezo.eve_core.step.box_result

import android.animation.Animator
import android.view.View

/**
 * Makes the target visible when the animation starts, so it can stay hidden in the layout until
 * then.
 */
class VisibilityOnStartListener(private val targetView: View) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        // no implementation needed here
    }

    override fun onAnimationEnd(animation: Animator) {
        // no implementation needed here
    }

    override fun onAnimationCancel(animation: Animator) {
        // no implementation needed here
    }

    override fun onAnimationStart(animation: Animator) {
        targetView.visibility = View.VISIBLE
    }

}
