package easyevents

import app.analytics.AnalyticsEvent

/**
 * An event of the tracking engine made from a name and its properties at once.
 */
class NamedEvent(name: String, properties: Map<String, Any?>) : AnalyticsEvent(name) {
    init {
        properties.forEach { (key, value) -> addProperty(key, value) }
    }
}
