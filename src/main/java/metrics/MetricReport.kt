package metrics

import app.timing2.MetricUnit

/**
 * What a traced metric hands to the reporter: its name, the extra tracking info gathered by
 * start and stop, the unit and the measured duration (null until both times are set).
 */
interface MetricReport {
    val name: String
    var additionalTrackingInfo: Map<String, Any>
    val unit: MetricUnit
    val duration: Long?
}
