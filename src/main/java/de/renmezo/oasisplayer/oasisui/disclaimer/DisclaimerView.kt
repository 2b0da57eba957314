/*
 * Shows a product placement or age restriction disclaimer as bold label text plus a rating,
 * sliding it in and out horizontally. Once attached, it collects the model's state flow on the
 * main thread, and each state reaches applyState through StateCollector. applyState picks the
 * text, animates a swap when the text changes, and then shows or hides the view. Two fields carry
 * state between calls: previousLabel holds the last applied text, and currentAnimator holds the
 * running slide. Detaching stops the collection.
 */
package de.renmezo.oasisplayer.oasisui.disclaimer

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.view.ViewCompat
import animation.HideInterpolator
import animation.ShowInterpolator
import de.renmezo.oasisplayer.R
import de.renmezo.oasisplayer.oasisui.disclaimer.DisclaimerLabel.AgeRestrictionLabel
import de.renmezo.oasisplayer.oasisui.disclaimer.DisclaimerLabel.ProductPlacementLabel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import servicelocator.getServiceLocator

/**
 * Text view designed to display [DisclaimerState]
 */
class DisclaimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Resolved once at construction through the context's service locator; its state flow drives
     * every update of this view.
     */
    private val viewModel: DisclaimerModel = this.context.getServiceLocator().get(DisclaimerModel::class.java)
    /**
     * Last applied label text, or null when none was shown; applyState compares against it to
     * choose between first show, swap or no text change.
     */
    private var previousLabel: String? = null
    /**
     * Set on start and cleared on end by the listeners built in createShowAnimator and
     * createHideAnimator, so it holds only a started, unfinished slide.
     */
    private var currentAnimator: ObjectAnimator? = null
    /**
     * Only its children are cancelled on detach, so the scope stays usable when the view is
     * attached again.
     */
    private val scope: CoroutineScope = MainScope()

    private val ageRestrictionLabelRes: Int

    init {
        // Values come from the layout first, then the theme attribute oasisDisclaimerViewStyle,
        // then the default style Oasis_Widget_DisclaimerView.
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.DisclaimerView,
            R.attr.oasisDisclaimerViewStyle,
            R.style.Oasis_Widget_DisclaimerView
        )

        // Throws when no resource id is found, so every style used must define
        // ageRestrictionLabel; the result is a format string that takes the age.
        ageRestrictionLabelRes = a.getResourceIdOrThrow(R.styleable.DisclaimerView_ageRestrictionLabel)

        a.recycle()
    }

    private fun showLabel(label: String, rating: String) {
        val text = SpannableString("$label  $rating")
        // Bold covers only the label characters, so with label "A" and rating "B" the text "A  B"
        // has just "A" bold; an empty rating leaves two trailing spaces.
        text.setSpan(StyleSpan(Typeface.BOLD), 0, label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setText(text)
    }

    private fun setContentVisible(newIsVisible: Boolean) {
        val currentIsVisible = (visibility == View.VISIBLE)

        // INVISIBLE counts as not visible here, so a request to hide an INVISIBLE view still runs
        // the slide-out.
        if (currentIsVisible == newIsVisible) {
            return
        }

        if (newIsVisible) {
            // Cancel comes before setting VISIBLE because cancelling a running hide also fires its
            // end listener, which sets GONE.
            currentAnimator?.cancel()
            visibility = View.VISIBLE
            createShowAnimator().start()
        } else {
            currentAnimator?.cancel()
            val animator = createHideAnimator()
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Also reached when the slide-out is cancelled, since a cancelled animator
                    // still ends.
                    visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            animator.start()
        }
    }

    /**
     * Slides from translationX 0 to minus the width read now, e.g. width 300 gives 0 to -300 over
     * 100 ms by default; with width 0 nothing moves.
     */
    private fun createHideAnimator(duration: Long = 100): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f, (-width).toFloat()).setDuration(duration)
        animator.interpolator = HideInterpolator()
        // The captured animator is the one being built, so only a started slide is published as
        // current.
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                currentAnimator = animator
            }
        })
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                currentAnimator = null
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        return animator
    }

    /**
     * Mirror of the hide slide, e.g. width 300 gives -300 back to 0.
     */
    private fun createShowAnimator(duration: Long = 100): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, (-width).toFloat(), 0f).setDuration(duration)
        animator.interpolator = ShowInterpolator()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                currentAnimator = animator
            }
        })
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                currentAnimator = null
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        return animator
    }

    private fun applyState(state: DisclaimerState) {
        // Unknown label types map to null, which later hides the view and resets previousLabel.
        val newLabel = state.label.let {
            when (it) {
                is ProductPlacementLabel -> {
                    resources.getString(R.string.product_placement)
                }
                is AgeRestrictionLabel -> {
                    resources.getString(ageRestrictionLabelRes, it.age)
                }
                else -> null
            }
        }

        // Only age labels carry a rating; others get an empty string.
        val rating = (state.label as? AgeRestrictionLabel)?.rating ?: ""

        // First label after none: the text is set at once and only the slide-in is animated.
        if (newLabel != null && previousLabel == null) {
            showLabel(newLabel, rating)

            // Width is read when the animator is created, so it waits for a layout pass when none
            // has happened or one is pending.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                visibility = View.VISIBLE
                createShowAnimator().start()
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing itself makes the listener run only once.
                        v.removeOnLayoutChangeListener(this)
                        visibility = View.VISIBLE
                        createShowAnimator().start()
                    }
                })
            }
        } else if (newLabel != null && newLabel != previousLabel) {
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                val hideAnimator = createHideAnimator()
                hideAnimator.addListener(LabelAnimationListener(this, newLabel, rating))

                val showAnimator = createShowAnimator()

                val animatorSet = AnimatorSet()
                // Sequential play makes the text swap happen while the view is off screen.
                animatorSet.playSequentially(hideAnimator, showAnimator)
                animatorSet.start()
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        val hideAnimator = createHideAnimator()
                        hideAnimator.addListener(LabelAnimationListener(this@DisclaimerView, newLabel, rating))
                        val showAnimator = createShowAnimator()

                        val animatorSet = AnimatorSet()
                        animatorSet.playSequentially(hideAnimator, showAnimator)
                        animatorSet.start()
                    }
                })
            }
        }

        // NoLabel always hides. After an immediate first show the view is already VISIBLE, so a
        // true here returns early.
        setContentVisible(state.isVisible && state.label !is DisclaimerLabel.NoLabel)
        // A null here sends the next non-null label through the first-show path.
        previousLabel = newLabel
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Collection lasts until detach cancels it.
        scope.launch {
            viewModel.state.collect(StateCollector(this@DisclaimerView))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.coroutineContext.cancelChildren()
    }

    companion object {
        /**
         * These bridges let StateCollector and LabelAnimationListener reach the private methods.
         */
        internal fun applyStateTo(view: DisclaimerView, state: DisclaimerState) {
            view.applyState(state)
        }

        internal fun applyLabel(view: DisclaimerView, label: String, rating: String) {
            view.showLabel(label, rating)
        }
    }
}
