/*
 * Sets the view's label text once the watched animation ends; DisclaimerView attaches it to the
 * hide slide so the text changes while off screen, and it also runs when that slide is cancelled.
 */
package de.renmezo.oasisplayer.oasisui.disclaimer

import android.animation.Animator

class LabelAnimationListener(
    private val view: DisclaimerView,
    private val label: String,
    private val rating: String
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        DisclaimerView.applyLabel(view, label, rating)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
