/*
 * Metric report with optional start and end times, measured in milliseconds by default, whose
 * duration is their difference.
 */
package timesheet

import app.timing2.MetricUnit
import metrics.MetricReport

public data class TimeSheet(
  override val name: String,
  override var additionalTrackingInfo: Map<String, Any> = emptyMap(),
  override val unit: MetricUnit = MetricUnit.MILLISECOND,
  val singleCapture: Boolean = false,
  val startTime: Long? = null,
  val endTime: Long? = null,
) : MetricReport {

  /**
   * Set once per instance, so copy() recomputes it: start 100 and end 250 give 150, and either
   * null gives null.
   */
  override val duration = computeDuration()

  public fun computeDuration(): Long? = if (startTime != null && endTime != null) endTime - startTime else null

}
