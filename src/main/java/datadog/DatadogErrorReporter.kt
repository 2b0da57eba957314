/*
 * Forwards non-fatal reports to the given logger and, by default, exposes BreadcrumbTracker as its
 * event logger. Both report paths end in one call with a message, a cause and a metadata map, and
 * a null message is sent as an empty string.
 */
package datadog

import app.nonfatal.EventLogger
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReporter
import app.nonfatal.ReportTarget
import app.nonfatal.ReporterType

class DatadogErrorReporter(
    private val logger: jg.a_2,
    override val type: ReporterType = ReporterType.DATADOG,
    private val breadcrumbTracker: EventLogger = BreadcrumbTracker,
) : NonFatalReporter {
    override val eventLogger: EventLogger get() = breadcrumbTracker

    override fun report(report: NonFatalReport) {
        // A tag adds a "Category" entry. Because report.metadata is added second, a metadata key
        // named "Category" overrides the tag value.
        val mergedMetadata: Map<String, Any> =
            when (val tag = report.tag) {
                null -> report.metadata
                else -> mapOf("Category" to tag.value) + report.metadata
            }
        logger.a(
            report.message ?: "",
            report.cause,
            mergedMetadata,
        )
    }

    @Suppress("CyclomaticComplexMethod")
    @Deprecated("Use report(NonFatalReport)")
    override fun reportError(
        error: Throwable,
        message: String?,
    ) {
        // A ReportTarget sends its majorError, or the error itself when majorError is null, along
        // with its details. Any other error is sent with empty metadata.
        when (error) {
            is ReportTarget -> {
                val errorDetail = error.errorDetail
                logger.a(
                    message ?: "",
                    errorDetail.majorError ?: error,
                    errorDetail.details,
                )
            }

            else ->
                logger.a(message ?: "", error, emptyMap())
        }
    }
}
