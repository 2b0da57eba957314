package tracking

import app.analytics.AnalyticsEvent

/**
 * The app's analytics tracker: screens and events are handed to it as [AnalyticsEvent]s.
 */
interface EventTracker {
    fun track(event: AnalyticsEvent)
}
