/*
 * Shows how far the current time has moved through a start-end range as progress from 0 to 100,
 * refreshed once a second. setTimeRange stores the range and shows the bar. An Rx interval ticker,
 * running only while attached, recomputes progress on the main thread and stops itself once the
 * end time has passed.
 */
package de.ixviren.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import extensions.hide
import extensions.show
import logging.Logger
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import schedulers.SchedulerProvider
import disposables.DisposableFactory
import disposables.Subscription

class TimeProgressBar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

  private var startTime: Long? = null
  private var endTime: Long? = null
  /**
   * Starts out disposed, so startTicker can dispose it first on every call.
   */
  private var subscription: Subscription = DisposableFactory.disposed()

  private val currentTime: Long
    get() = System.currentTimeMillis()

  /**
   * Elapsed share of the range as a percentage, clamped to 0..100: start 1000, end 3000 and now
   * 2000 give 1000/2000*100 = 50. A missing bound gives 0.
   */
  private fun computeProgress(startDate: Long?, endDate: Long?): Int =
    if (startDate == null || endDate == null) {
      0
    } else try {
      ((currentTime - startDate).toFloat() / (endDate - startDate) * 100).toInt().coerceIn(0..100)
    } catch (e: Exception) {
      0
    }

  private fun startTicker() {
    subscription.dispose()
    subscription = Observable
      .interval(0, 1, TimeUnit.SECONDS)
      .observeOn(SchedulerProvider.mainThread())
      .subscribe(
        { updateProgress() },
        { e -> Logger.e(e, "Exception while updating TimeProgressBar") }
      )
  }

  private fun stopTicker() {
    subscription.dispose()
  }

  private fun updateProgress() {
    progress = computeProgress(startTime, endTime)
    // Hides the bar when progress is 0, for example before the start or with no range set; only
    // setTimeRange shows it again.
    if (progress <= 0) hide()
    // With no end time set, the comparison is against 0, so the ticker stops at once.
    if (currentTime > (endTime ?: 0L)) {
      stopTicker()
    }
  }

  fun setTimeRange(startDate: Long, endDate: Long) {
    startTime = startDate
    endTime = endDate
    show()
    updateProgress()
    // When the view is detached, onAttachedToWindow starts the ticker later instead.
    if (isAttachedToWindow) startTicker()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    startTicker()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    stopTicker()
  }
}
