/*
 * Event under a name the caller gives, always tagged with bookmark type GENRE and with the label
 * sent as elementLabel.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent

data class UnifiedGenreEvent(
    private val eventName: String,
    private val label: String,
) : AnalyticsEvent(
    eventName,
) {
    init {
        addProperty("bookmarkType", "GENRE")
        addProperty("elementLabel", label)
    }
}
