/*
 * Fades a container in and out by animating its alpha between 0 and 1 over 300 ms. The starting
 * state comes from ControlsStore, read at construction and again on refresh, and is applied
 * without animation. With goneWhenHidden, listeners make the view VISIBLE as a fade-in starts and
 * GONE when a fade-out ends. The private visible flag records the last requested state, and each
 * method cancels the opposite animator before acting so the two never drive alpha at once.
 */
package app.controls

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import servicelocator.getServiceLocator

class VisibilityFader(private val container: View, private val goneWhenHidden: Boolean = true) {

    /**
     * Looked up once, so container.context must already provide a service locator holding a
     * ControlsStore when this is built.
     */
    private val stateHolder = container.context.getServiceLocator().get(ControlsStore::class.java)

    /**
     * The start value is fixed at 0, so a fade-in that interrupts a fade-out drops alpha to 0 and
     * rises again rather than continuing from the current value.
     */
    val fadeInAnimator: Animator = ObjectAnimator.ofFloat(container, View.ALPHA, 0f, 1f).apply {
        duration = 300
        if (goneWhenHidden) {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                    // unused
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // unused
                }

                override fun onAnimationCancel(animation: Animator?) {
                    // unused
                }

                override fun onAnimationStart(animation: Animator?) {
                    // Without this, a container left GONE would animate its alpha while staying
                    // invisible.
                    container.visibility = View.VISIBLE
                }
            })
        }
    }

    val fadeOutAnimator: Animator = ObjectAnimator.ofFloat(container, View.ALPHA, 1f, 0f).apply {
        duration = 300
        if (goneWhenHidden) {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                    // unused
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // Android also calls onAnimationEnd when a running animator is cancelled, so
                    // cancelling this fade-out still makes the container GONE.
                    container.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator?) {
                    // unused
                }

                override fun onAnimationStart(animation: Animator?) {
                    // unused
                }
            })
        }
    }

    /**
     * Overwritten straight away by applyState in init.
     */
    private var visible = true

    /**
     * Runs after the property initializers above, so stateHolder and both animators exist when
     * applyState uses them.
     */
    init { applyState() }

    private fun applyState() {
        if (stateHolder.state.value.isControlsVisible()) {
            showImmediately()
        } else {
            hideImmediately()
        }
    }

    /**
     * Both animators are cancelled first so that a running fade cannot overwrite the alpha set
     * below.
     */
    fun hideImmediately() {
        visible = false
        fadeInAnimator.cancel()
        fadeOutAnimator.cancel()
        if (goneWhenHidden) container.visibility = View.GONE
        // When goneWhenHidden is false, the view keeps its layout space and is only made
        // transparent.
        container.alpha = 0f
    }

    fun showImmediately() {
        visible = true
        fadeInAnimator.cancel()
        fadeOutAnimator.cancel()
        container.visibility = View.VISIBLE
        container.alpha = 1f
    }

    fun refresh() {
        applyState()
    }

    /**
     * Compares against the last requested state, not the actual alpha. For example, after
     * hideImmediately, setVisible(false) returns without doing anything.
     */
    fun setVisible(isVisible: Boolean) {
        if (visible == isVisible) {
            return
        }
        visible = isVisible
        if (isVisible) {
            // Cancelled before the fade-in starts, because the cancel triggers the GONE listener
            // and the fade-in's start listener must run after it.
            fadeOutAnimator.cancel()
            fadeInAnimator.start()
        } else {
            fadeInAnimator.cancel()
            fadeOutAnimator.start()
        }
    }

}
