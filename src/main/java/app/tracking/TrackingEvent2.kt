package app.tracking

import app.analytics.AnalyticsEvent

/** A tracking event whose properties are one JSON payload, as the radio tracker sends them. */
class TrackingEvent2(name: String, payload: String) : AnalyticsEvent(name) {
    init {
        addProperty("payload", payload)
    }
}
