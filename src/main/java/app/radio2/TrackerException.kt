/*
 * A minor non-fatal report with an optional message and cause.
 */
package app.radio2

import app.nonfatal.NonFatalReport

class TrackerException(
    message: String?,
    cause: Throwable?
): NonFatalReport.MinorReport(
    message = message,
    cause = cause
)
