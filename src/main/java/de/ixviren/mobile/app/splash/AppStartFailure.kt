package de.ixviren.mobile.app.splash

import app.nonfatal.NonFatalReport

/**
 * Reports a failure of the app initialization flow.
 */
class AppStartFailure(cause: Throwable) : NonFatalReport.ImportantReport(
    cause = cause
) {
    /**
     * Reported under AppStartTag and built from a cause alone, so it carries no explicit message.
     */
    override val tag: AppStartTag = AppStartTag
}
