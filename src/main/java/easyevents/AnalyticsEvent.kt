package easyevents

/**
 * An event of the tracking engine under a given name, whose properties are added after it is made.
 */
class AnalyticsEvent(name: String) : app.analytics.AnalyticsEvent(name) {
    fun addProperties(properties: Map<String, Any?>) {
        properties.forEach { (key, value) -> addProperty(key, value) }
    }
}
