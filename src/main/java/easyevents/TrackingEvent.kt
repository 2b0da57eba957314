package easyevents

/** Any event the tracking engine takes: the app's [app.analytics.AnalyticsEvent]. */
typealias TrackingEvent = app.analytics.AnalyticsEvent
