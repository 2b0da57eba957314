package app.nonfatal

/**
 * Default breadcrumb logger of a reporter that keeps no trail: every message and event is dropped.
 */
object NoOpBreadcrumbTracker : EventLogger {
    override fun logMessage(category: String, event: String) = Unit

    override fun logEvent(category: String, event: String) = Unit
}
