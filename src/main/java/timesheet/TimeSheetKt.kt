/*
 * Extension helpers that read a Metric's TimeSheet report; because TimeSheet is immutable, each
 * update assigns a new copy to the metric's report.
 */
package timesheet

import logging.Logger
import metrics.Metric

/**
 * Recomputes from the current times instead of reading the stored duration.
 */
public fun Metric<TimeSheet>.durationOf(): Long? = report.computeDuration()

public fun Metric<TimeSheet>.hasStartTime(): Boolean = report.startTime != null

public fun Metric<TimeSheet>.hasStartAndEndTimes(): Boolean = report.startTime != null && report.endTime != null

public fun Any.logToStopWatch(message: String) {
  Logger.tag("StopWatch").log(message)
}

/**
 * A null argument keeps the existing time, so this cannot clear times; returns the same metric for
 * chaining.
 */
public fun Metric<TimeSheet>.withTimes(startTime: Long? = null, endTime: Long? = null): Metric<TimeSheet> {
  startTime?.let { report = report.copy(startTime = it) }
  endTime?.let { report = report.copy(endTime = it) }
  return this
}

/**
 * Clears both times, so the new report's duration is null.
 */
public fun Metric<TimeSheet>.resetTimes(): Metric<TimeSheet> {
  report = report.copy(startTime = null, endTime = null)
  return this
}
