package errors

import app.analytics.AnalyticsEvent

/**
 * Tracked when an error view is shown in place of a screen's content; [errorType] tells which one.
 */
open class ErrorViewEvent(val errorType: String) : AnalyticsEvent(name = "Error View") {
    init {
        addProperty("errorType", errorType)
    }

    companion object {
        val pageLoadFailed = ErrorViewEvent("page load failed")
        val noConnection = ErrorViewEvent("no connection")
    }
}
