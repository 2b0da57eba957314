package app.tracking

import app.analytics.AnalyticsEvent

/** The blocks' name for the app's analytics event. */
typealias TrackingEvent = AnalyticsEvent
