/*
 * Runs one-shot view animations: a circular reveal from the centre, an XML slide-out that ends
 * hidden, a slide-up with fade, and a plain fade. Each method does nothing when the view has not
 * been laid out yet. Callers set any delay through the offset arguments. Visibility becomes
 * VISIBLE either when the reveal starts or right after a tween animation is started.
 */
package app.media

import android.animation.Animator
import android.content.Context
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import androidx.core.view.ViewCompat
import de.ixviren.interactivity.eve.R
import kotlin.math.hypot

object AnimationHelper {
    fun revealCircular(view: View, offset: Long = 0) {
        // Before layout, width and height are zero, so the reveal would have no radius to grow to.
        if (!ViewCompat.isLaidOut(view)) return
        val cx: Int = view.width / 2
        val cy: Int = view.height / 2
        // This is the distance from the centre to a corner, so the circle ends up covering the
        // whole view: a 200 by 150 view gives cx 100, cy 75 and radius 125.
        val finalRadius: Float = hypot(cx.toDouble(), cy.toDouble()).toFloat()
        val circularReveal: Animator =
            ViewAnimationUtils.createCircularReveal(view, cx, cy, 0f, finalRadius)
        circularReveal.startDelay = offset
        circularReveal.duration = 500
        circularReveal.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                animation.removeAllListeners()
            }

            override fun onAnimationStart(animation: Animator) {
                // Visibility is switched here rather than before start(), so the view stays as it
                // was during the start delay.
                view.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
                animation.removeAllListeners()
            }

            override fun onAnimationRepeat(animation: Animator) {
            } // unused
        })
        circularReveal.start()
    }

    fun slideOut(context: Context, view: View) {
        if (!ViewCompat.isLaidOut(view)) return
        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_anim)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(arg0: Animation) {
            } // unused

            override fun onAnimationEnd(arg0: Animation) {
                // The view leaves the layout only after the slide has finished playing.
                view.visibility = View.GONE
            }

            override fun onAnimationRepeat(arg0: Animation) {
            } // unused
        })
        view.startAnimation(animation)
    }

    fun slideInWithFade(view: View, startOffset: Long) {
        if (!ViewCompat.isLaidOut(view)) return
        // The view moves from 25 px below its place up to it in 150 ms, alongside a fade with the
        // same length and offset.
        val slideAnim = TranslateAnimation(0f, 0f, 25f, 0f)
        slideAnim.duration = 150
        slideAnim.repeatMode = Animation.RESTART
        slideAnim.startOffset = startOffset

        val fadeAnim = AlphaAnimation(0f, 1f)
        fadeAnim.duration = 150
        fadeAnim.fillBefore = true
        fadeAnim.startOffset = startOffset

        // Passing false lets each child keep its own interpolator.
        val animSet = AnimationSet(false)
        animSet.addAnimation(slideAnim)
        animSet.addAnimation(fadeAnim)

        view.startAnimation(animSet)
        // Visibility is set after the animation starts; fillBefore holds the fade at alpha 0
        // through the start offset, so the view does not appear before the fade begins.
        if (view.visibility == View.VISIBLE) return
        view.visibility = View.VISIBLE
    }

    fun fadeIn(view: View, offset: Long = 0) {
        if (!ViewCompat.isLaidOut(view)) return
        val fadeAnim = AlphaAnimation(0f, 1f)
        fadeAnim.duration = 550
        fadeAnim.fillBefore = true
        fadeAnim.startOffset = offset

        view.startAnimation(fadeAnim)
        if (view.visibility == View.VISIBLE) return
        view.visibility = View.VISIBLE
    }
}
