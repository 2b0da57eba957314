/*
 * Shows a tooltip that fades in on request and fades itself out five seconds after it was shown,
 * telling an optional listener about each dismissal. setShouldBeVisible records the show time,
 * starts the fade-in and schedules a timer. The timer or a hide request runs fadeOut, whose
 * animation end hides the view and calls the listener with isTimeoutCall true, while the dismiss
 * button calls it with false. The show timestamp, visibility and alpha go into the saved state, so
 * after a restore, or when the window shows again, only the time left from the original timestamp
 * is waited.
 */
package de.renmezo.pluggable.player.ui

import android.animation.Animator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ui.animation.AnimatorAdapter
import app.core2.DateUtils2
import common.readBooleanCompat
import common.writeBooleanCompat
import databinding.TooltipBinding
import de.ixviren.ui.image.view.GradientImageView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import logging.Logger
import java.util.concurrent.TimeUnit

class HighlightsTooltipView @JvmOverloads
constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
        ConstraintLayout(context, attributeSet, defStyle) {

    interface DismissListener {
        fun onDismiss(view: View, isTimeoutCall: Boolean)
    }

    private val binding = TooltipBinding.inflate(LayoutInflater.from(context), this, true)

    // Starts as an empty disposable so cancelTimer can dispose it before any timer was ever
    // subscribed.
    private var timerSubscription: Disposable = Disposables.empty()
    // Stays null until the first show, and scheduleAutoHide does nothing while it is null.
    private var shownAtMillis: Long? = null
    private var dismissListener: DismissListener? = null
    // True from fadeOut until the next fadeIn, so a view that is still fading out counts as hidden
    // and is not rescheduled.
    private var hiding = false

    // Emits once after the delay, and observeOn moves that emission to the main thread because
    // fadeOut touches the view.
    private fun timerObservable(delaySeconds: Long): Observable<Long> {
        return Observable.timer(delaySeconds, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
    }

    private fun logVisibility(visibility: Boolean, timeStamp: Long) {
        Logger.instance
            .tag("simpleName")
            .log("Highlight Tooltip value:${binding.tooltipText.text}, visibility: $visibility, timeStamp: $timeStamp")
    }

    // Fades the tooltip out once five seconds have passed since it was shown.
    private fun scheduleAutoHide() {
        cancelTimer()
        shownAtMillis?.also { shownAt ->
            val delaySeconds = TimeUnit.MILLISECONDS.toSeconds(DateUtils2.now().time - shownAt)
            // The elapsed seconds are truncated, so a tooltip shown 2.7 s ago gives 2 and a
            // 3-second timer, about 5.7 s in all.
            if (delaySeconds < 5) {
                timerSubscription = timerObservable(5L - delaySeconds).subscribe { fadeOut() }
            } else {
                // Five seconds or more have already passed, as after restoring a saved 0
                // timestamp, so the view is hidden at once without a fade or a listener call.
                visibility = GONE
            }
        }
    }

    private fun cancelTimer() {
        timerSubscription.dispose()
    }

    private fun fadeIn() {
        // animate() returns the view's shared animator, so the fade-out listener must be cleared
        // before alpha() cancels a running fade-out. Otherwise it would still end by hiding the view.
        hiding = false
        animate().setListener(null).alpha(1f).setDuration(500L).start()
    }

    private fun fadeOut() {
        // Stops any pending timer so a manual hide is not followed by a second fade-out.
        cancelTimer()
        hiding = true
        animate().alpha(0f).setDuration(500L).setListener(
            object : AnimatorAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = GONE
                    // Passes true because this end is reached through the timer or
                    // setShouldBeVisible(false), never through the dismiss button.
                    dismissListener?.onDismiss(this@HighlightsTooltipView, true)
                    // Always logs false, since the view was just set to GONE.
                    logVisibility((visibility == VISIBLE), System.currentTimeMillis())
                }
            }
        ).start()
    }

    fun setLabel(label: String): HighlightsTooltipView = apply {
        binding.label.text = label
    }

    fun setDismissListener(listener: DismissListener): HighlightsTooltipView = apply {
        dismissListener = listener
        // The button calls the listener once and then clears it, so a later fade-out end does not
        // report the dismissal again; the view passed is the button itself.
        binding.dismiss.setOnClickListener {
            dismissListener?.onDismiss(it, false)
            dismissListener = null
        }
    }

    fun setTooltipText(tooltipText: String): HighlightsTooltipView = apply {
        binding.tooltipText.text = tooltipText
    }

    fun setVibrantColor(vibrantColor: Int?): HighlightsTooltipView = apply {
        // A null color leaves the current gradient unchanged.
        vibrantColor?.let {
            binding.gradientImage.setGradient(GradientImageView.GradientPosition.BOTTOM_TO_TOP, it, 0.4f)
            binding.gradientImage.updateGradient()
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only this class's own state is unpacked; any other state goes straight to the
        // superclass.
        if (state is TooltipSavedState) {
            super.onRestoreInstanceState(state.superState)
            shownAtMillis = state.savedTimestamp
            visibility = if (state.savedVisible) VISIBLE else GONE
            // Alpha is set directly, without animation, so a restored tooltip looks as it did when
            // saved.
            alpha = state.savedAlpha
            scheduleAutoHide()
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable =
        TooltipSavedState(super.onSaveInstanceState()).apply {
            // Stops the pending fade; restore, or the window becoming visible again, reschedules it
            // from the timestamp.
            cancelTimer()
            // A tooltip that was never shown is saved as 0, which on restore counts as long
            // expired.
            savedTimestamp = shownAtMillis ?: 0L
            savedVisible = visibility == VISIBLE
            savedAlpha = alpha
        }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Reschedules only when both the window and this view are visible and no fade-out is
        // running, since onSaveInstanceState may have stopped the timer.
        if (visibility == VISIBLE && this.visibility == VISIBLE && !hiding) {
            scheduleAutoHide()
        }
    }

    fun setShouldBeVisible(shouldBeVisible: Boolean): HighlightsTooltipView = apply {
        // Acts only when the requested state differs from the current one, so repeated show calls
        // do not reset the timestamp or restart the timer.
        if ((visibility == VISIBLE && !hiding) != shouldBeVisible) {
            if (shouldBeVisible) {
                visibility = VISIBLE
                // Set before scheduleAutoHide, which computes from it; zero elapsed time gives the
                // full five-second timer.
                shownAtMillis = System.currentTimeMillis()
                fadeIn()
                scheduleAutoHide()
                logVisibility((visibility == VISIBLE), shownAtMillis ?: -1L)
            } else {
                fadeOut()
            }
        }
    }

    // writeToParcel and the Parcel constructor must handle the three fields in the same order, or
    // restored values are read from the wrong positions.
    private class TooltipSavedState : BaseSavedState {

        var savedTimestamp = 0L
        var savedVisible = false
        var savedAlpha = 0f

        constructor(superState: Parcelable?) : super(superState)

        constructor(parcel: Parcel) : super(parcel) {
            savedTimestamp = parcel.readLong()
            savedVisible = parcel.readBooleanCompat()
            savedAlpha = parcel.readFloat()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeLong(savedTimestamp)
            parcel.writeBooleanCompat(savedVisible)
            parcel.writeFloat(savedAlpha)
        }

        /**
         * The platform uses this CREATOR to rebuild the saved state from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<TooltipSavedState> {
            override fun createFromParcel(parcel: Parcel): TooltipSavedState = TooltipSavedState(parcel)

            override fun newArray(size: Int): Array<TooltipSavedState?> = arrayOfNulls(size)
        }
    }

}
