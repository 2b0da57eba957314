package app.metrics3

import metrics.Metric
import timesheet.TimeSheet
import timesheet.durationOf

/**
 * Registry which incorporates all the metrics that can be traced in the application,
 * a metric can only be traced if it was previously registered in this place
 *
 * */
public val registry: MutableMap<String, Metric<TimeSheet>> by lazy { createRegistry() }

/**
 * The result is a fresh list, so callers may change registry while iterating it. The order follows
 * mutableMapOf's insertion order.
 */
internal fun getPendingMetrics(): List<Metric<TimeSheet>> {
  val pendingTraces = mutableListOf<Metric<TimeSheet>>()
  // metrics with a recorded, non-zero duration are still waiting to be reported
  registry.values.map { t ->
    if (t.durationOf() != null && t.durationOf() != 0L)
      pendingTraces.add(t)
  }
  return pendingTraces
}

/**
 * The map is created on first access of registry, through lazy.
 */
private fun createRegistry(): MutableMap<String, Metric<TimeSheet>> {
    return mutableMapOf()
}
