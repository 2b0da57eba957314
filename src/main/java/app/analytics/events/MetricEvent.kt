/*
 * Wraps a list of metric items into one Metric event, with each item turned into a map of key,
 * value and unit name.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent
import app.serialization.JsonSerializer

class MetricEvent(metricItems: List<MetricItem>) : AnalyticsEvent("Metric") {

    data class MetricItem(
        val key: String,
        val value: String,
        val unit: MetricUnit
    )

    init {
        addProperty("metricItems", metricItems.map { it.toMetricMap() })
    }

    /**
     * The unit is sent as its lowercase unitName, such as millisecond.
     */
    private fun MetricItem.toMetricMap() = mapOf(
        "key" to key,
        "value" to value,
        "unit" to unit.unitName,
    )

    /**
     * Prints the properties as JSON, or as null when the serializer produces no value.
     */
    override fun toString(): String {
        return "${MetricEvent::class.simpleName}(name='$name', properties=${JsonSerializer.toJson(properties).getOrNull()})"
    }
}
