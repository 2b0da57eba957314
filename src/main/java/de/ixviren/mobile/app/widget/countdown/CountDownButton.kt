/*
 * Shows a countdown on a button toward a start time, then a finished label and, if asked, a
 * progress bar over a time range. startCountDown stores the times and subscribes to
 * CountDownSource on the main thread, and each emitted state goes to applyState, which updates the
 * bound views and redraws. Becoming invisible only disposes the subscription, so becoming visible
 * again restarts from the stored times. Detaching or reaching the finished state also clears the
 * stored times, so no later restart happens.
 */
package de.ixviren.mobile.app.widget.countdown

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.t_2
import databinding.CountDownButtonBinding
import disposable.Subscription
import disposable.SubscriptionFactory
import extensions.getFormattedString
import extensions.getString
import extensions.goneView
import extensions.visibleView
import layouts.BaseLayout
import schedulers.SchedulerProvider
import viewbinding.BindingHolder
import viewbinding.BindingOwner

class CountDownButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLayout(context, attrs, defStyleAttr), t_2, BindingOwner<CountDownButtonBinding> {

    private val bindingDelegate: BindingHolder<CountDownButtonBinding> = BindingHolder()
    private val countDownSource: CountDownSource = CountDownSource()
    /**
     * Holds the one active countdown subscription; it starts as an empty subscription so it can
     * always be disposed without a null check.
     */
    private var timerSubscription: Subscription = SubscriptionFactory.empty()

    /**
     * Marks "no countdown stored"; restoreProgress restarts only when both times are above zero,
     * so this value never triggers a restart.
     */
    private val defaultTime: Long = -1
    private var displayProgress: Boolean = false
    private var showStartTime: Long = defaultTime
    private var showEndTime: Long = defaultTime

    init {
        bindView(CountDownButtonBinding.inflate(LayoutInflater.from(context), this, true))
    }

    override val BindingOwner<CountDownButtonBinding>.binding: CountDownButtonBinding
        get() = bindingDelegate[this]

    fun BindingOwner<CountDownButtonBinding>.bindView(viewBinding: CountDownButtonBinding): CountDownButtonBinding =
        bindingDelegate.bind(this, viewBinding)

    /**
     * @param showStartTime the time the count down runs to
     * @param showEndTime the end of the range shown by the progress bar
     * @param displayProgress if true, the progress bar is shown once the count down has finished
     **/
    fun startCountDown(showStartTime: Long, showEndTime: Long, displayProgress: Boolean = false) {
        this.showStartTime = showStartTime
        this.showEndTime = showEndTime
        this.displayProgress = displayProgress

        // Disposes any earlier countdown first, so two timers never write to the same views.
        timerSubscription.dispose()
        timerSubscription =
            countDownSource
                .countDown(showStartTime)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(this::applyState)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetCountDown()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // Only VISIBLE and INVISIBLE are handled; for any other visibility value the timer keeps
        // running.
        when (visibility) {
            View.VISIBLE -> restoreProgress()
            View.INVISIBLE -> cancelTimer()
        }
    }

    fun setButtonBackgroundColor(color: Int) {
        setBackgroundColor(color)
    }

    /**
     * Both branches update the bound views, and the trailing also block redraws the button after
     * either state.
     */
    private fun applyState(state: CountDownSource.State) = when (state) {
        is CountDownSource.State.Counting -> with(binding) {
            eventCountDown.text =
                this@CountDownButton.getFormattedString(2132083018, state.remaining)
            liveProgressBarInButton.goneView()
        }

        is CountDownSource.State.Finished -> with(binding) {
            eventCountDown.text =
                this@CountDownButton.getString(2132083017)
            if (displayProgress) {
                liveProgressBarInButton.visibleView()
                liveProgressBarInButton.setTimeRange(showStartTime, showEndTime)
            } else {
                liveProgressBarInButton.goneView()
            }
            // Clearing the times here means a later VISIBLE change will not restart a countdown
            // that has already finished.
            resetCountDown()
        }
    }.also {
        invalidate()
    }

    private fun invokeClickListener(function: (() -> Unit)?, view: View) {
        function?.invoke()
    }

    private fun resetCountDown() {
        showStartTime = defaultTime
        showEndTime = defaultTime
        timerSubscription.dispose()
    }

    private fun restoreProgress() {
        // Example: after startCountDown(1000, 5000, true), hiding and then showing calls
        // startCountDown(1000, 5000, true) again; after a finish or a detach both times are -1, so
        // nothing restarts.
        if (showStartTime > 0 && showEndTime > 0) {
            startCountDown(showStartTime, showEndTime, displayProgress)
        }
    }

    /**
     * Unlike resetCountDown, this keeps the stored times so restoreProgress can resume.
     */
    private fun cancelTimer() {
        timerSubscription.dispose()
    }

    fun setClickListener(listener: (() -> Unit)?) {
        // A null listener still sets a click listener, and clicks then do nothing.
        setOnClickListener { view -> invokeClickListener(listener, view) }
    }
}
