/*
 * A TextView that checks whether its laid-out text is cut off and, if so, adds a rotating arrow
 * below the text and lets a tap animate between 3 and 30 visible lines. On attach it reads the
 * current layout at once, or waits for one layout pass if none is ready, and only then creates the
 * arrow and animators. Taps and detaching reuse one AnimatorSet and swap its start and end values
 * for each direction. ToggleListener flips `collapsed` whenever that set ends, so the flag tracks
 * which direction the next tap should run.
 */
package de.renmezo.playerpluggable.testapp.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.RotateDrawable
import android.os.Build
import androidx.core.view.ViewCompat
import androidx.appcompat.content.res.AppCompatResources
import android.text.Html
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import de.renmezo.prirodor.R

class ExpandableTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : TextView(context, attrs) {

    /**
     * The setter parses the string as HTML into the displayed text. API 24 and later use the
     * legacy mode flag; older versions use the one-argument overload.
     */
    var expandableText: String = ""
        set(value) { field = value
            text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(field, Html.FROM_HTML_MODE_LEGACY)
                   else Html.fromHtml(field)
        }

    /**
     * This flag is true only after the last layout line was found ellipsized. It gates
     * onTouchEvent, so the lateinit animators are never touched before setupAnimators has assigned
     * them.
     */
    private var truncated = false
    private var collapsed = true

    /**
     * These are assigned only by setupAnimators. Reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var maxLineAnimation: ObjectAnimator
    private lateinit var arrowAnimation: ObjectAnimator
    private var animatorSet = AnimatorSet()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // A view that is laid out with no pending layout has a current Layout, so the ellipsis
        // count can be read right away.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            truncated = isEllipsized(this@ExpandableTextView)
            if (truncated) {
                showCollapseArrow(this@ExpandableTextView)
                setupAnimators(this@ExpandableTextView)
            }
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // The listener removes itself, so the check runs only on the first layout
                    // change after attaching.
                    v.removeOnLayoutChangeListener(this)
                    truncated = isEllipsized(this@ExpandableTextView)
                    if (truncated) {
                        showCollapseArrow(this@ExpandableTextView)
                        setupAnimators(this@ExpandableTextView)
                    }
                }
            })
        }
    }

    override fun onDetachedFromWindow() {
        // An expanded view starts collapsing here, so `collapsed` ends up true again once the
        // animation finishes.
        if (!collapsed) {
            animateCollapse()
        }
        super.onDetachedFromWindow()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only ACTION_DOWN on a truncated view toggles. Returning true consumes it, and later
        // events of the same gesture fall through to super.
        if (event != null && event.action == MotionEvent.ACTION_DOWN && truncated) {
            // A running animation is cancelled before its values are retargeted.
            animatorSet.cancel()
            if (collapsed) {
                maxLineAnimation.setIntValues(3, 30)
                // The RotateDrawable level runs from 0 to 10000, which turns the arrow across its
                // full configured rotation.
                arrowAnimation.setIntValues(0, 10000)
                animatorSet.start()
            } else {
                animateCollapse()
            }
            return true
        }
        return super.onTouchEvent(event)
    }

    private fun animateCollapse() {
        maxLineAnimation.setIntValues(30, 3)
        arrowAnimation.setIntValues(10000, 0)
        animatorSet.start()
    }

    // Flips the collapsed state once an expand or collapse animation has ended.
    private class ToggleListener(val view: ExpandableTextView) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            view.collapsed = !view.collapsed
        }
    }

    companion object {

        /**
         * A null layout, meaning not yet laid out, gives false. For example, if maxLines cuts a
         * 5-line text to 3 with ellipsizing on, line index 2 has a positive ellipsis count.
         */
        private fun isEllipsized(view: ExpandableTextView): Boolean = view.layout?.let {
            val lineCount = it.lineCount
            lineCount > 0 && view.layout.getEllipsisCount(lineCount - 1) > 0
        } ?: false

        private fun showCollapseArrow(view: ExpandableTextView) {
            // The arrow is set as the bottom compound drawable. setupAnimators later casts it to
            // RotateDrawable.
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                    AppCompatResources.getDrawable(view.context, R.drawable.ic_keyboard_arrow_down_up_animation))

            // Bottom padding is zeroed so the arrow sits at the bottom edge.
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, 0)
        }

        private fun setupAnimators(view: ExpandableTextView) {
            view.apply {
                // Index 3 of compoundDrawables is the bottom drawable. The cast throws if the
                // resource is not a RotateDrawable.
                arrowAnimation = ObjectAnimator.ofInt(compoundDrawables[3] as RotateDrawable, "level", 0, 10000)
                // Only the end value is given here; each direction sets both values through
                // setIntValues before starting.
                maxLineAnimation = ObjectAnimator.ofInt(this, "maxLines", 30)
                // A fresh set per setup, so a reattach adds no second toggle listener or stale
                // animators.
                animatorSet = AnimatorSet().apply {
                    playTogether(maxLineAnimation, arrowAnimation)
                    // The duration is applied to both child animators.
                    duration = 300L
                    addListener(ToggleListener(view))
                }
            }
        }
    }
}
