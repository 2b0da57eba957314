/*
 * A tooltip view that fades in when shown, fades itself out five seconds after it was shown, and
 * reports dismissal to a DismissListener. setVisibleState drives it: showing records
 * shownAtMillis, runs fadeIn and starts a one-shot timer through scheduleAutoHide, and that
 * timer's tick calls fadeOut. When fadeOut's animation ends, the view is set GONE and the listener
 * is notified. Shown time, visibility and alpha travel in SavedState, and the timer is rebuilt
 * from elapsed time on restore or when the window becomes visible. The setters return the view for
 * chaining.
 */
package de.ixviren.ui.tooltip

import android.animation.Animator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import animation.FadeOutListener
import databinding.TooltipBinding
import de.ixviren.ui.tv.GradientImageView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit
import schedulers.MainThreadScheduler
import timber.log.Timber
import utils.DateUtils2
import utils.readBooleanCompat
import utils.writeBooleanCompat
import viewbinding.BindingHolder
import viewbinding.BindingOwner

class HighlightsTooltipView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), BindingOwner<TooltipBinding> {

    private val bindingHolder: BindingHolder<TooltipBinding> = BindingHolder()

    private var listener: DismissListener? = null

    /**
     * Wall-clock time of the last show; it is null until the view is shown or restored, and
     * scheduleAutoHide does nothing while it is null.
     */
    private var shownAtMillis: Long? = null

    /**
     * Set when a fade-out starts and cleared only by fadeIn, so it stays true after the view is
     * gone.
     */
    private var hiding = false

    private var timeoutSubscription: Disposable

    init {
        timeoutSubscription = Disposables.empty()
        initBinding(TooltipBinding.inflate(LayoutInflater.from(context), this, true))
    }

    fun BindingOwner<TooltipBinding>.initBinding(viewBinding: TooltipBinding): TooltipBinding =
        bindingHolder.bind(this, viewBinding)

    override val BindingOwner<TooltipBinding>.binding: TooltipBinding
        get() = bindingHolder.getBinding(this)

    private fun delayedTick(delaySeconds: Long): Observable<Long> {
        return Observable.timer(delaySeconds, TimeUnit.SECONDS).observeOn(MainThreadScheduler.get())
    }

    private fun logVisibility(state: Boolean, timeStamp: Long) {
        Timber.tag("simpleName").d("Highlight Tooltip value:" + this.binding.tooltipTextView.text + ", visibility: " + state + ", timeStamp: " + timeStamp)
    }

    // Fades the tooltip out once it has been shown for 5 seconds
    private fun scheduleAutoHide() {
        // Disposing first keeps repeated calls from restore and from window visibility from
        // stacking timers.
        cancelTimeout()
        this.shownAtMillis?.also {
            val duration = DateUtils2.currentDate().time - it
            if (TimeUnit.MILLISECONDS.toSeconds(duration) < 5) {
                // Seconds are truncated: a view shown 2300 ms ago gives 2, so the timer waits 3 s
                // more.
                timeoutSubscription = delayedTick(5 - TimeUnit.MILLISECONDS.toSeconds(duration)).subscribe {
                    fadeOut()
                }
            } else {
                // Once 5 s have passed, the view is hidden at once, with no fade and no listener
                // call.
                visibility = GONE
            }
        }
    }

    private fun cancelTimeout() {
        timeoutSubscription.dispose()
    }

    private fun fadeIn() {
        hiding = false
        // animate() returns the view's shared animator, whose listener persists, so the listener
        // is cleared here; otherwise the end of this fade-in would run the fade-out callback.
        this.animate()
            .setListener(null)
            .alpha(1f)
            .setDuration(500)
            .start()
    }

    private fun fadeOut() {
        // Cancelling keeps a pending timer from starting a second fade-out.
        cancelTimeout()
        hiding = true
        this.animate()
            .alpha(0f)
            .setDuration(500)
            .setListener(object : FadeOutListener() {
                override fun onAnimationEnd(animation: Animator) {
                    this@HighlightsTooltipView.visibility = GONE
                    // The listener gets true for every fade-out, whether the timer or
                    // setVisibleState(false) started it.
                    listener?.onDismiss(this@HighlightsTooltipView, true)
                    logVisibility(this@HighlightsTooltipView.visibility == VISIBLE, System.currentTimeMillis())
                }
            })
            .start()
    }

    fun setLabel(label: String) = apply {
        this.binding.labelView.text = label
    }

    fun setListener(listener: DismissListener) = apply {
        this.listener = listener
        this.binding.closeButton.setOnClickListener {
            // The close button only reports the dismissal and clears the listener, so a later
            // fade-out notifies nobody; it does not hide the view itself.
            this.listener?.onDismiss(it, false)
            this.listener = null
        }
    }

    fun setTooltipText(tooltipText: String) = apply {
        this.binding.tooltipTextView.text = tooltipText
    }

    fun setVibrantColor(@ColorInt vibrantColor: Int?) = apply {
        vibrantColor?.also {
            binding.gradientView.apply {
                setGradient(GradientImageView.GradientPosition.BOTTOM_TO_TOP, it, 0.4f)
                updateGradient()
            }
        }
    }

    fun setVisibleState(shouldBeVisible: Boolean) = apply {
        // No-op when the view is already in the requested state. INVISIBLE or fading out counts as
        // not visible.
        if ((visibility == VISIBLE && !hiding) == shouldBeVisible) {
            return@apply
        }
        if (!shouldBeVisible) {
            fadeOut()
            return@apply
        }
        this.visibility = if (shouldBeVisible) VISIBLE else GONE
        // Recorded before scheduleAutoHide, which measures elapsed time from it; a view shown
        // again in mid fade-out also lands here and restarts both the fade and the timer.
        shownAtMillis = System.currentTimeMillis()
        fadeIn()
        scheduleAutoHide()
        logVisibility(this.visibility == VISIBLE, shownAtMillis ?: -1)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        val savedState = state
        super.onRestoreInstanceState(savedState.superState)
        // Visibility and alpha are applied without animation, and hiding stays false. A view saved
        // without ever being shown restores shownAt 0, so scheduleAutoHide sees far more than 5 s
        // elapsed and sets GONE.
        this.shownAtMillis = savedState.getShownAt()
        this.visibility = if (savedState.isVisibleState()) VISIBLE else GONE
        alpha = savedState.getAlphaValue()
        scheduleAutoHide()
    }

    override fun onSaveInstanceState(): Parcelable? {
        // The timer cannot be parceled, so it is disposed here and rebuilt from shownAt in
        // onRestoreInstanceState, or when the window becomes visible again.
        cancelTimeout()
        val parcelable = super.onSaveInstanceState()
        val savedState = SavedState(parcelable)
        savedState.setShownAt(shownAtMillis ?: 0)
        savedState.setVisibleState(visibility == VISIBLE)
        savedState.setAlphaValue(alpha)
        return savedState
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Time spent in the background counts toward the 5 s, so a tooltip shown long enough ago
        // is hidden here.
        if (visibility == VISIBLE && this.visibility == VISIBLE && !hiding) {
            scheduleAutoHide()
        }
    }

    fun interface DismissListener {

        /**
         * isTimeoutCall is true from the end of a fade-out and false from the close button.
         */
        fun onDismiss(view: View, isTimeoutCall: Boolean)
    }

    /**
     * Writes its fields after the superclass state in the order long, boolean, float, and the
     * Parcel constructor must read them in that same order.
     */
    private class SavedState : BaseSavedState {

        constructor(superState: Parcelable?) : super(superState)

        private var shownAt: Long = 0
        private var visibleState: Boolean = false
        private var alphaValue: Float = 0.0f

        fun getAlphaValue(): Float {
            return alphaValue
        }

        fun getShownAt(): Long {
            return shownAt
        }

        fun isVisibleState(): Boolean {
            return visibleState
        }

        fun setAlphaValue(alphaValue: Float) {
            this.alphaValue = alphaValue
        }

        fun setShownAt(shownAt: Long) {
            this.shownAt = shownAt
        }

        fun setVisibleState(visibleState: Boolean) {
            this.visibleState = visibleState
        }

        constructor(parcel: Parcel) : super(parcel) {
            shownAt = parcel.readLong()
            visibleState = parcel.readBooleanCompat()
            alphaValue = parcel.readFloat()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeLong(shownAt)
            out.writeBooleanCompat(visibleState)
            out.writeFloat(alphaValue)
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android
         * uses to rebuild this state from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {

            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

}
