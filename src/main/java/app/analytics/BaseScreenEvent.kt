package app.analytics

/**
 * A screen view: the event's name is the screen's name, and screen properties are added like
 * those of any other event.
 */
open class BaseScreenEvent(name: String) : AnalyticsEvent(name) {
    /** The screen's path, as its "path" property holds it (null when it has none). */
    val path: Any?
        get() = properties["path"]
}
