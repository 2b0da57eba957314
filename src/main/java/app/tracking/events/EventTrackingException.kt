/*
 * Wraps any tracking failure as an important non-fatal report with a fixed message.
 */
package app.tracking.events

import app.nonfatal.NonFatalReport

internal class EventTrackingException(cause: Throwable) : NonFatalReport.ImportantReport(
    message = "Failed to track event to event collector.",
    cause = cause
)
