/*
 * Logs each tracker exception and then hands a ReportedError to ErrorReportRegistry. Unknown
 * exceptions report only their cause. Unsupported-payload and queue-full exceptions are each
 * reported at most once per ErrorReporter instance, through two flags that are set and never
 * reset. Every other exception is reported as it is. Each report carries the cause's message and a
 * fixed tracker tag.
 */
package app.errors

import app.easytracker.TrackerException
import app.logging.loggerFor
import app.nonfatal.ErrorReportRegistry
import app.nonfatal.NonFatalReport
import app.nonfatal.ReportTag

class ErrorReporter {

    /**
     * Wraps a throwable as an ImportantReport whose message is taken from the cause and whose tag
     * is always TrackerTag.
     */
    class ReportedError(
        cause: Throwable,
    ) : NonFatalReport.ImportantReport(cause.message, cause) {
        override val tag: ReportTag
            get() = TrackerTag
    }

    private val logger by loggerFor("EasyTracker")

    private fun report(error: Throwable) {
        ErrorReportRegistry.report(ReportedError(error))
    }

    fun reportError(error: TrackerException) {
        // This may be null; the log line below still records the exception's message either way.
        val throwable = error.cause

        logger.logInfo(throwable) { "Error: ${error.message}" }

        when (error) {
            is TrackerException.UnknownException -> throwable?.let {
                // The wrapper itself is not reported, and an UnknownException without a cause is
                // logged but never reported.
                report(it)
            }

            is TrackerException.UnsupportedPayloadException -> {
                // only report the given error once
                if (loggedErrorType.not()) {
                    // The flag is set before reporting, so any later UnsupportedPayloadException
                    // on this instance is only logged.
                    loggedErrorType = true
                    report(error)
                }
            }

            is TrackerException.QueueFullException -> {
                // only report the given error once
                if (loggedQueueOverflow.not()) {
                    loggedQueueOverflow = true
                    // The incoming exception is not forwarded; a new QueueFullException with a
                    // fixed message is reported in its place.
                    report(TrackerException.QueueFullException("EasyTracker has exceeded its queue size and is now losing events"))
                }
            }

            else -> report(error)
        }
    }

    private object TrackerTag : ReportTag {
        private const val TAG = "EasyTracker"
        override val value: String
            get() = TAG
    }

    /**
     * Both flags start false for each instance and nothing shown resets them.
     */
    private var loggedQueueOverflow = false
    private var loggedErrorType = false
}
