/*
 * A single PIN slot view that shows a dot once it holds non-blank text and otherwise hides the dot
 * and blinks a cursor. Assigning text drives both: the setter switches the dot's visibility, then
 * cancels or starts the cursor animation, then notifies the one registered listener, which the
 * owning keypad view uses to move focus between slots.
 */
package de.ixviren.fsk.tv.common.pinview

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import de.renmezo.pluggable.fsk.R
import utils.TextUtils

class PinEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var animatorSet: AnimatorSet = AnimatorSet()

    private var pinDot: View
    private var pinCursor: View

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.tv_layout_pin_edit_text,
            this,
            true
        )

        pinDot = view.findViewById(R.id.pin_dot)
        pinCursor = view.findViewById(R.id.pin_cursor)
    }

    var text: String = TextUtils.empty()
        set(value) {
            field = value
            if (value.isNotBlank()) {
                pinDot.visibility = View.VISIBLE
                // Cancelling fires onAnimationCancel, which leaves the cursor at alpha 0 so only
                // the dot is visible.
                animatorSet.cancel()
            } else {
                pinDot.visibility = View.GONE
                startBlinking()
            }
            // Runs after the visuals are updated, on every assignment, even when the value is
            // unchanged.
            textChangeListener?.invoke(field)
        }

    fun startBlinking() {
        // A new set is built only when the current one is idle, so repeated calls never stack a
        // second blinking animation; after cancel() the set is no longer started and can be
        // replaced.
        if (!animatorSet.isStarted && !animatorSet.isRunning) {
            animatorSet = AnimatorSet().apply {
                val animators = mutableListOf<Animator>()

                pinCursor.let { icon ->
                    val fadeInOutAnimator =
                        ObjectAnimator.ofFloat(icon, "alpha", 1f, 0f).apply {
                            repeatMode = ValueAnimator.REVERSE
                            repeatCount = ValueAnimator.INFINITE
                        }
                    animators.add(fadeInOutAnimator)

                }

                // The set's duration applies to each child animator: one fade from 1 to 0 takes
                // 500 ms and, with REVERSE, a full off-and-on cycle takes 1 s.
                duration = 500L
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                        //NOOP
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        pinCursor.alpha = 0f
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        pinCursor.alpha = 0f
                    }

                    override fun onAnimationStart(animation: Animator) {
                        //NOOP
                    }
                })

                playTogether(animators)
                start()
            }
        }
    }

    fun stopBlinking() {
        animatorSet.cancel()
    }

    private var textChangeListener: ((String) -> Unit)? = null

    fun setTextChangeListener(listener: (String) -> Unit) {
        textChangeListener = listener
    }
}
