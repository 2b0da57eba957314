package easyevents

import app.analytics.AnalyticsEvent

/**
 * A media event of the tracking engine: its type is the event's name and [payload] its properties,
 * already written as JSON.
 */
class MediaEvent(type: String, properties: String) : AnalyticsEvent(type) {
    val payload: String = properties
}
