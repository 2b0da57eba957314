package easyevents

/** A screen view of the tracking engine: the app's [app.analytics.BaseScreenEvent]. */
typealias BaseScreenEvent = app.analytics.BaseScreenEvent
