package de.ixviren.mobile.app.splash

import app.nonfatal.NonFatalReport

/**
 * A semantic wrapper for causal exceptions in the splash flow.
 */
class WrappedAppStartError(cause: Throwable, message: String?) : NonFatalReport.ImportantReport(
    message,
    cause,
) {
    /**
     * Groups this report under AppStartTag. The message is passed through and may be null.
     */
    override val tag: AppStartTag = AppStartTag
}
