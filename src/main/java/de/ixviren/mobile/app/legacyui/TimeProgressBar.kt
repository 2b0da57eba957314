/*
 * Shows how far the current time is through a start-to-end range as a 0 to 100 progress value,
 * hiding itself while progress is zero or below. While attached to a window, an Rx interval
 * recomputes progress every second on the main thread, and the ticker stops once the end time
 * passes or the view detaches.
 */
package de.ixviren.mobile.app.legacyui

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.Observable
import logging.Logger
import io.reactivex.android.schedulers.AndroidSchedulers as Schedulers
import app.ui.util.setGone
import app.ui.util.show
import java.util.concurrent.TimeUnit

class TimeProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ProgressBar(context, attrs, defStyleAttr) {
    /**
     * Starts as an already-disposed handle so dispose() is harmless before the first subscription.
     */
    private var disposable: Disposable = Disposables.disposed()
    private var endTime: Long? = null
    private var startTime: Long? = null

    private fun calculateProgress(startDate: Long?, endDate: Long?): Int {
        var progress = 0
        if (startDate != null && endDate != null) {
            try {
                val currentTime = getCurrentTime()
                // E.g. start 1000, end 5000, now 2000 gives 1000 / 4000 * 100 = 25; times outside
                // the range clamp to 0 or 100.
                progress = ((currentTime - startDate).toFloat() / (endDate - startDate) * 100).toInt().coerceIn(0..100)
            } catch (error: Exception) {
                // progress stays at 0
            }
        }
        return progress
    }

    private fun startTicking() {
        // Disposing first keeps only one ticker running when this is called again.
        disposable.dispose()
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(Schedulers.mainThread())
            .subscribe({ updateProgress() }, { logError(it) })
    }

    private fun getCurrentTime(): Long {
        return System.currentTimeMillis()
    }

    private fun logError(e: Throwable) {
        Logger.e(e, "Exception while updating TimeProgressBar")
    }

    private fun stopTicking() {
        disposable.dispose()
    }

    private fun updateProgress() {
        progress = calculateProgress(startTime, endTime)
        if (progress <= 0) {
            setGone()
        }

        // A null end time compares as 0, so the ticker stops at once.
        if (getCurrentTime() > endTime as? Long ?: 0L) {
            stopTicking()
        }
    }

    fun setTimeRange(startDate: Long, endDate: Long) {
        startTime = startDate
        endTime = endDate
        show()
        updateProgress()
        // Restarts a ticker that an earlier update stopped.
        if (isAttachedToWindow) startTicking()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startTicking()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopTicking()
    }
}
