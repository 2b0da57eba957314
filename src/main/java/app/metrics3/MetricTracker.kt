package app.metrics3

import metrics.Metric
import metrics.MetricReport
import metrics.MetricResult
import metrics.MetricResult.Aborted
import metrics.MetricResult.AlreadyInProgress
import metrics.MetricResult.NotFound
import metrics.MetricResult.Pending
import metrics.MetricResult.Reported
import metrics.MetricResult.Started
import timesheet.durationOf
import timesheet.hasStartAndEndTimes
import timesheet.hasStartTime
import timesheet.logToStopWatch
import timesheet.resetTimes
import timesheet.TimeSheet
import timesheet.withTimes as withOptionalTimes

public object MetricTracker {
  /**
   * Metrics removed after a single-capture report are no longer found, so every public call then
   * returns NotFound or false.
   */
  private fun findMetric(key: String): Metric<TimeSheet>? = registry[key]

  private fun logToStopWatch(source: Any, message: String) = source.logToStopWatch(message)

    public fun abort(key: String): MetricResult {
        val metric = findMetric(key)

        // Abort clears the times but keeps the metric registered, so it can be started again.
        return when {
            metric != null -> {
                logToStopWatch(
                    metric.resetTimes(),
                    "$key Metric was aborted."
                )
                Aborted
            }
            else -> NotFound.also {
                logToStopWatch(
                    it,
                    "$key Metric was not found. Did you register it using `registerMetrics(varargs metric: Metric)` ??"
                )
            }
        }
    }

    public var reporter: ((MetricReport) -> Unit)? = null
      set(value) {
        logToStopWatch(
                  this,
                  "A reporter has been assigned. All pending Metrics will be reported."
              )
        // The field is set before the pending metrics are reported so reportMetric sees the new
        // reporter. Assigning null leaves each of them Pending.
        field = value
        // getPendingMetrics returns a separate list, so removing single-capture metrics from
        // registry during this loop is allowed.
        getPendingMetrics().map {
          it.reportMetric()
        }
      }


    public fun isActive(key: String): Boolean = findMetric(key)?.let {
        // True once a start time exists, even if the trace has already ended and is waiting to be
        // reported.
        it.hasStartAndEndTimes() || it.hasStartTime()
    } ?: false

    public fun Metric<TimeSheet>.reportMetric(): MetricResult {
        when (val assignedReporter = reporter) {
            null -> return Pending.also {
                logToStopWatch(
                    it,
                    "No reporter was found, the ${this.key} metric is pending reporting."
                )
            }
            else -> {
                assignedReporter(this.report)
                logToStopWatch(
                    Unit,
                    "${this.key} Metric was reported to the registered tracker."
                )
                // The duration is read before resetTimes, which clears the times. A missing
                // duration is reported as 0.
                val duration: Long = this.durationOf() ?: 0
                this.resetTimes()
                // A single-capture metric leaves the registry after its first report, so later
                // traces of its key return NotFound.
                if (this.report.singleCapture) {
                    registry.remove(
                        this.key
                    )?.let {
                        logToStopWatch(
                            it,
                            "${this.key} Metric was sealed. You cannot trace this Metric again until next application launch"
                        )
                    }

                }
                return Reported(duration)
            }
        }

    }

/**
 * Tracks an instance of a Metric and depending on how that Metric was registered,
 * enforces a clear cut start and end time for that Metric
 *
 * @param key the key of the metric to start tracing
 * @param trackingInfo additional info about this Metric
 *
 * @return [Started] if properly began, [AlreadyInProgress] if tracing has already started,
 * the result of reporting the Metric if its start and end times are already set,
 * [NotFound] if the key to be traced has not been registered in the [registry]
 * */
    public fun startTrace(key: String, trackingInfo: Map<String, Any>): MetricResult {
        val timeStamp = System.currentTimeMillis()
        return findMetric(key)?.run {
            // The tracking info is merged before the state check, so it is kept even when the
            // result is AlreadyInProgress. A repeated key keeps the newer value.
            this.report.additionalTrackingInfo += trackingInfo
            when {
                // If start and end are both set, the finished trace is reported and no new trace
                // is started by this call.
                this.hasStartAndEndTimes() -> this.reportMetric()
                this.hasStartTime() -> AlreadyInProgress.also {
                    logToStopWatch(
                        it,
                        "Tracing $key Metric cannot be started because its already in progress!"
                    )
                }
                else -> {
                    // The timestamp was taken before the lookup and is passed as the first
                    // argument, while stopTrace passes it as endTime.
                    this.withOptionalTimes(timeStamp)
                    Started.also {
                        if (this.report.additionalTrackingInfo.isEmpty())
                            logToStopWatch(
                                it,
                                "Tracing $key Metric has started."
                            )
                        else
                            logToStopWatch(
                                it,
                                "Tracing $key Metric has started with params: ${this.report.additionalTrackingInfo}"
                            )
                    }
                }
            }
        } ?: NotFound.also {
            logToStopWatch(
                it,
                "$key Metric was not found. Did you register it using `registerMetrics(varargs metric: Metric)` ??"
            )
        }
    }

/**
 * Tracks an instance of a Metric and depending on how that Metric was registered,
 * enforces a clear cut start and end time for that Metric
 *
 * @param key the key of the Metric to end tracing
 * @param trackingInfo additional information about this trace
 *
 * @return the result of reporting the Metric if properly ended, [AlreadyInProgress] if tracing never started,
 * [NotFound] if the key to be traced has not been registered in the [registry]
 * */
    public fun stopTrace(key: String, trackingInfo: Map<String, Any>): MetricResult {

        val timeStamp = System.currentTimeMillis()
        return findMetric(key)?.run {

            this.report.additionalTrackingInfo += trackingInfo
            when {
                // A trace that already has both times is reported again without a new end time.
                this.hasStartAndEndTimes() -> this.reportMetric()
                this.hasStartTime() -> this.withOptionalTimes(
                    endTime = timeStamp
                ).let { endedMetric ->
                    logToStopWatch(
                        endedMetric,
                        "Tracing has ended for metric: $key ${durationOf()} ms, trackingInfo:$trackingInfo"
                    )
                    // Reporting happens only after the end time is set, so durationOf can measure
                    // from start to end.
                    endedMetric.reportMetric()
                }
                else -> {

                    // Stopping a trace that never started returns the same result as starting one
                    // twice, so callers cannot tell the two apart by result alone.
                    AlreadyInProgress.also {
                        logToStopWatch(
                            it,
                            "Tracing $key Metric cannot be stopped because it never started!"
                        )
                    }
                }
            }
        } ?: NotFound.also {
            logToStopWatch(
                it,
                "$key Metric was not found. Did you register it using `registerMetrics(varargs metric: Metric)` ??"
            )
        }
    }
}
