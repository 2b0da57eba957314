/*
 * Shows how much of a time window, given in epoch milliseconds, has elapsed, as a progress value
 * from 0 to 100. setRange stores the window and shows the bar. A one-second ticker, started on
 * attach and stopped on detach, recomputes the progress on the main thread. Each refresh hides the
 * bar while progress is zero or below, and stops the ticker once the current time passes the end.
 */
package de.ixviren.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import extensions.hide
import extensions.show
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit
import scheduling.MainThreadScheduler
import timber.log.Timber

class TimeProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    private var startTime: Long? = null
    private var endTime: Long? = null

    private val currentTime: Long get() = System.currentTimeMillis()

    private fun computeProgress(startDate: Long?, endDate: Long?): Int {
        return if (startDate == null || endDate == null) 0
        else try {
            val totalRange = (endDate - startDate).toFloat()
            // For a window from 1000 to 3000 at time 2500, 1500 / 2000 gives 75. When both bounds
            // are equal, the float division by zero yields infinity or NaN, which ends at 100 or 0
            // after clamping.
            val progressSinceStart = (currentTime - startDate).toFloat()
            ((progressSinceStart / totalRange) * 100).toInt().coerceIn(0..100)
        } catch (e: Exception) {
            0
        }
    }

    private fun startUpdates() {
        // Disposing first keeps a repeated start from leaving a second ticker running.
        updateSubscription.dispose()
        updateSubscription = Observable
            .interval(0L, 1L, TimeUnit.SECONDS)
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe(
                { refreshProgress() },
                { Timber.e(it, "Exception while updating TimeProgressBar") }
            )
    }

    private fun stopUpdates() {
        updateSubscription.dispose()
    }

    private var updateSubscription: Disposable = Disposables.disposed()

    private fun refreshProgress() {
        progress = computeProgress(startTime, endTime)

        if (progress <= 0) {
            this.hide()
        }

        // With no end time set, the comparison uses 0, so the ticker stops on the first refresh.
        if (currentTime > endTime ?: 0L) {
            stopUpdates()
        }
    }

    /**
     * Restarts a stopped ticker while attached; attaching to the window starts it too.
     */
    fun setRange(startDate: Long, endDate: Long) {
        startTime = startDate
        endTime = endDate

        this.show()

        refreshProgress()

        if (isAttachedToWindow) startUpdates()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        startUpdates()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        stopUpdates()
    }

}
