/*
 * A count-down button that shows the time left until a start time, then a live label with an
 * optional progress bar spanning start to end. start stores the times and replaces any running
 * CountDownSource subscription with a new one observed on the main thread, and renderState draws
 * each emitted state. Reaching the live state or detaching from the window resets both times to -1
 * and disposes the subscription. Becoming invisible only disposes it, so becoming visible again
 * restarts the count-down from the kept times.
 */
package de.renmezo.playerpluggable.testapp.widget.countdown

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.t_2

import schedulers.MainThreadScheduler

import de.ixviren.ui.mobile.view.ProgressButtonBase

import extensions.getFormattedString
import extensions.getString
import extensions.hide
import extensions.show

import io.reactivex.disposables.Disposables

import databinding.CountDownButtonBinding

import viewbinding.BindingHolder
import viewbinding.BindingOwner

import de.renmezo.prirodor.R

class CountDownButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressButtonBase(context, attrs, defStyleAttr), t_2, BindingOwner<CountDownButtonBinding> {

    private val bindingHolder = BindingHolder<CountDownButtonBinding>()

    private val countDownSource = CountDownSource()
    private var displayProgress = false
    /**
     * Sentinel meaning no times are set; resumeProgress restarts only when both times are above
     * zero.
     */
    private val initialTime = -1L
    private var showStartTime: Long = initialTime
    private var showEndTime: Long = initialTime
    private var subscription = Disposables.empty()

    init {
        // Inflates the layout into this view and attaches the binding before anything reads
        // binding.
        bind(CountDownButtonBinding.inflate(LayoutInflater.from(context), this, true))
    }

    fun BindingOwner<CountDownButtonBinding>.bind(viewBinding: CountDownButtonBinding): CountDownButtonBinding =
        bindingHolder.attach(this, viewBinding)

    override val BindingOwner<CountDownButtonBinding>.binding: CountDownButtonBinding
        get() = bindingHolder.getBinding(this)

    fun start(showStartTime: Long, showEndTime: Long, displayProgress: Boolean = false) {
        this.showStartTime = showStartTime
        this.showEndTime = showEndTime
        this.displayProgress = displayProgress
        // Disposing first means repeated calls never leave two subscriptions updating the same
        // views.
        subscription.dispose()
        subscription = countDownSource.observeCountDown(showStartTime)
            .observeOn(MainThreadScheduler.get())
            .subscribe { state -> renderState(state) }
    }

    private fun renderState(countDownState: CountDownSource.CountDownState) {
        when (countDownState) {
            is CountDownSource.CountDownState.Remaining -> {
                binding.countDownText.text = getFormattedString(
                    R.string.count_down_text,
                    countDownState.remainingTime()
                )
                hide(binding.liveProgressBarInButton)
            }
            is CountDownSource.CountDownState.Live -> {
                binding.countDownText.text = getString(R.string.count_down_now_live)
                if (displayProgress) {
                    show(binding.liveProgressBarInButton)
                    // Must run before resetTimes below, which overwrites both times with -1.
                    binding.liveProgressBarInButton.setRange(showStartTime, showEndTime)
                } else {
                    hide(binding.liveProgressBarInButton)
                }
                // After this, a later VISIBLE change does not restart the count-down until start
                // is called again.
                resetTimes()
            }
        }
        invalidate()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        when (visibility) {
            View.VISIBLE -> resumeProgress()
            // GONE matches neither branch, so the subscription keeps running.
            View.INVISIBLE -> cancelSubscription()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetTimes()
    }

    fun setButtonBackgroundColor(color: Int) {
        this.setBackgroundColor(color)
    }

    fun setClickListener(listener: (() -> Unit)?) {
        this.setOnClickListener {
            listener?.invoke()
        }
    }

    private fun resumeProgress() {
        if (showStartTime > 0 && showEndTime > 0) {
            start(showStartTime, showEndTime, displayProgress)
        }
    }

    private fun cancelSubscription() {
        subscription.dispose()
    }

    private fun resetTimes() {
        showStartTime = initialTime
        showEndTime = initialTime
        subscription.dispose()
    }
}
