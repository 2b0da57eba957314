/*
 * Animator listener that makes its target view visible as soon as the animator reports its start,
 * and ignores every other event.
 */
package de.renmezo.eve_core.step.box_result

import android.animation.Animator
import android.view.View

internal class ShowOnAnimationStartListener(private val targetView: View) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        // do nothing
    }

    override fun onAnimationCancel(animator: Animator) {
        // do nothing
    }

    override fun onAnimationStart(animator: Animator) {
        targetView.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animator: Animator) {
        // do nothing
    }
}
