/*
 * Sends subscription failures to the non-fatal report sink with metadata attached, and hands out
 * loggers whose messages become breadcrumbs. reportError wraps a domain error in a
 * SuppressedSubscriptionException and then follows the same path as reportException.
 */
package subscription

import app.nonfatal.EventLogger
import app.nonfatal.NonFatalReportSink
import time.TimeFormatter
import de.ixviren.domain.subscription.SubscriptionError
import java.text.SimpleDateFormat
import java.util.Date

class SubscriptionErrorReporter(
    private val metadataProvider: ErrorMetadataProvider,
    private val nonFatalReporter: NonFatalReportSink,
    private val breadcrumbTracker: EventLogger,
    private val timeFormatter: TimeFormatter
) : SubscriptionErrorHandler {

    override fun reportError(message: String, cause: SubscriptionError) {
        reportException(SuppressedSubscriptionException(message, cause))
    }

    override fun reportException(exception: SubscriptionException) {
        // The provider is queried on every report, not once at construction, so each report gets
        // its own metadata instance.
        nonFatalReporter.report(exception.attachMetadata(metadataProvider.get()))
    }

    override fun createLogger(prefix: String): MessageLogger {
        return SubscriptionLogger(true, { formatTimestamp() }, prefix) { message, mainTag ->
            logBreadcrumb(message, mainTag)
        }
    }

    private fun formatTimestamp(): String {
        // The pattern HH:mm:ss.SSS gives times like 14:05:09.123; a new SimpleDateFormat per call
        // avoids sharing this non-thread-safe class.
        return timeFormatter.format(Date(), SimpleDateFormat("HH:mm:ss.SSS"))
    }

    private fun logBreadcrumb(message: String, mainTag: String) {
        // The order is swapped here: the tracker takes the tag first, then the message.
        breadcrumbTracker.logMessage(mainTag, message)
    }
}
