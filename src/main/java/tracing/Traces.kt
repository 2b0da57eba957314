package tracing

import app.metrics3.MetricTracker
import metrics.MetricResult

/**
 * Starts timing the registered metric of [key]; see [MetricTracker.startTrace].
 */
fun startTrace(key: String, trackingInfo: Map<String, Any> = emptyMap()): MetricResult =
    MetricTracker.startTrace(key, trackingInfo)

/**
 * Stops timing the registered metric of [key] and reports it; see [MetricTracker.stopTrace].
 */
fun stopTrace(key: String, trackingInfo: Map<String, Any> = emptyMap()): MetricResult =
    MetricTracker.stopTrace(key, trackingInfo)
