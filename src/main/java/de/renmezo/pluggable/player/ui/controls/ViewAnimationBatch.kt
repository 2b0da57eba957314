/*
 * Applies one ViewPropertyAnimator setup to a group of views. animate replaces the group and takes
 * each view's animator, the chained setters copy alpha, duration, interpolator and listener onto
 * every animator, and start runs them all. Before animate is called the lists are empty, so every
 * method does nothing.
 */
package de.renmezo.pluggable.player.ui.controls

import android.animation.Animator
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateInterpolator
import app.ui.util.setGone
import app.ui.util.show

class ViewAnimationBatch {
    private val views = ArrayList<View>()
    private val animators = ArrayList<ViewPropertyAnimator>(views.size)

    /**
     * Earlier animators are dropped from the batch without being cancelled.
     */
    fun animate(vararg views: View) {
        this.views.clear()
        this.views.addAll(views)
        animators.clear()
        animators.addAll(views.map { it.animate() })
    }

    /** Puts the views in their hidden start state (transparent and gone), from which they fade in. */
    fun prepare() {
        views.forEach { it.alpha = 0f; it.setGone() }
    }

    fun alpha(alpha: Float): ViewAnimationBatch {
        animators.forEach { it.alpha(alpha) }
        return this
    }

    fun cancel() {
        animators.forEach { it.cancel() }
    }

    /**
     * Visibility only; alpha is untouched, so after prepare the views stay transparent until an
     * alpha animation runs.
     */
    fun hideViews() {
        views.forEach { it.setGone() }
    }

    fun showViews() {
        views.forEach { it.show() }
    }

    fun duration(duration: Long): ViewAnimationBatch {
        animators.forEach { it.duration = duration }
        return this
    }

    fun interpolator(interpolator: AccelerateInterpolator): ViewAnimationBatch {
        animators.forEach { it.interpolator = interpolator }
        return this
    }

    fun listener(listener: Animator.AnimatorListener): ViewAnimationBatch {
        // One listener serves every animator, so with three views onAnimationEnd fires three
        // times.
        animators.forEach { it.setListener(listener) }
        return this
    }

    fun start() {
        animators.forEach { it.start() }
    }
}
