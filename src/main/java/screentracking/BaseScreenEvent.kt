package screentracking

/** A screen view handed to the legacy tracker: the app's [app.analytics.BaseScreenEvent]. */
typealias BaseScreenEvent = app.analytics.BaseScreenEvent
