package perf

import app.metrics3.MetricTracker
import app.metrics3.registry
import metrics.MetricResult

/**
 * The trace calls of [MetricTracker] by the names HomeActivity uses: a trace is named by the key its
 * metric was registered under.
 */
fun isTraceRunning(key: String): Boolean = MetricTracker.isActive(key)

/** Drops the times of a running trace without reporting it. */
fun cancelTrace(key: String): MetricResult = MetricTracker.abort(key)

/**
 * Adds [attribute] to the tracking info the trace of [key] reports; a key that is not registered is
 * left alone.
 */
fun putTraceAttribute(key: String, attribute: Pair<String, Any>) {
    val metric = registry[key] ?: return
    metric.report.additionalTrackingInfo += attribute
}
