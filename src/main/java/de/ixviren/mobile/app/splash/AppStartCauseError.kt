package de.ixviren.mobile.app.splash

import app.nonfatal.NonFatalReport

/**
 * Wraps the root cause of a splash flow failure for reporting purposes.
 */
internal class AppStartCauseError(cause: Throwable) : NonFatalReport.ImportantReport(
    cause = cause,
) {
    /**
     * Shares AppStartTag with the other splash reports and passes only a cause, with no message.
     */
    override val tag: AppStartTag = AppStartTag
}
