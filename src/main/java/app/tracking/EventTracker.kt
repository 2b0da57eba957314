package app.tracking

import app.metrics3.MetricTracker
import app.metrics3.registry
import metrics.MetricResult
import tracking.Metric

/**
 * The application's stopwatch for performance metrics: metrics are registered once at start-up
 * and then traced by key through [MetricTracker]. A key that was never registered is not traced.
 */
object EventTracker {
    fun register(vararg metrics: Metric) {
        metrics.forEach { metric -> registry[metric.key] = metric }
    }

    fun start(key: String, trackingInfo: Map<String, Any> = emptyMap()): MetricResult =
        MetricTracker.startTrace(key, trackingInfo)

    fun stop(key: String, trackingInfo: Map<String, Any> = emptyMap()): MetricResult =
        MetricTracker.stopTrace(key, trackingInfo)

    fun isRunning(key: String): Boolean = MetricTracker.isActive(key)
}
