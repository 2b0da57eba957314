package app.analytics

/**
 * A screen view: the event's name is the screen's name, and screen properties are added like
 * those of any other event.
 */
open class BaseScreenEvent(name: String) : AnalyticsEvent(name) {
    fun putProperty(key: String, value: Any?) = addProperty(key, value)
}
