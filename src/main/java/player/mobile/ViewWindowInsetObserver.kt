/*
 * Copies a View's window insets into a MutableCutout that start returns as a ComposableHolder.
 * start registers a lambda through m0_2.E0 that calls applyWindowInsets. It also adds an attach
 * listener and requests insets at once if the view is already attached. The attachedToWindow flag
 * is set but never cleared, so a second start on one instance fails the require check.
 */
package player.mobile

import android.view.View
import app.views.g1_2
import app.views.m0_2

/**
 * Observes a [View]'s Insets.
 */
internal class ViewWindowInsetObserver(private val view: View) {

    private val attachStateListener: ViewAttachStateListener = ViewAttachStateListener()
    private var attachedToWindow = false

    /**
     * Start observing the View.
     *
     * @param consume true to consume this inset so that descendant views will not see it.
     */
    fun start(consume: Boolean = false): ComposableHolder {
        val metrics = MutableCutout()
        start(metrics, consume)
        return metrics
    }

    private fun start(
        metrics: MutableCutout,
        consume: Boolean,
    ) {
        require(!attachedToWindow) { "start() called, but this ViewWindowInsetObserver is already observing" }

        // Every time the lambda runs, it writes into the same metrics object that the public start
        // handed out.
        m0_2.E0(view) { _, compat: g1_2 ->
            applyWindowInsets(metrics, consume, compat)
        }
        this.view.addOnAttachStateChangeListener(attachStateListener)
        // Without this request, a view attached before start would get no update until its next
        // attach.
        if (this.view.isAttachedToWindow) {
            // trigger request when already attached
            this.view.requestApplyInsets()
        }
        attachedToWindow = true
    }

    /**
     * Overwrites both metrics fields on each call. When consume is true it returns g1_2.b instead
     * of the incoming insets, so descendants do not see the originals.
     */
    private fun applyWindowInsets(
        metrics: MutableCutout,
        consume: Boolean,
        insets: g1_2,
    ): g1_2 {
        metrics.displayCutout = insets.e()
        metrics.isVisible = insets.s(g1_2.n_2.c())
        return if (consume) g1_2.b else insets
    }

    private class ViewAttachStateListener : View.OnAttachStateChangeListener {

        /**
         * Requests insets again on each attach so metrics refresh after reattachment. Detaching
         * leaves metrics at their last values.
         */
        override fun onViewAttachedToWindow(view: View) {
            view.requestApplyInsets()
        }

        override fun onViewDetachedFromWindow(view: View) {
            // noop
        }
    }
}
