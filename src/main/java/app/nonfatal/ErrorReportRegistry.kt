/*
 * Routes non-fatal reports from one shared object to registered reporters, keyed by ReporterType.
 * report drops network failures when the report allows it, and drops cancellations. It logs the
 * rest, samples them by the report's rate, then passes them to each registered reporter the report
 * names. Types that are not registered are skipped without notice. Every read and write of the
 * reporter map is synchronized on the map.
 */
package app.nonfatal

import app.logging.delegateFor
import java.util.concurrent.CancellationException

@Deprecated("Please inject NonFatalReporter as a parameter and use it. Don't use ErrorReportRegistry directly")
object ErrorReportRegistry : NonFatalReportSink {
    private val registeredReporters = mutableMapOf<ReporterType, NonFatalReporter>()
    private val logger by delegateFor("ErrorReporter")

    val instance: ErrorReportRegistry get() = this

    /**
     * Writes an "Untracked exception" message to the event logger of each registered reporter
     * named by the report; unregistered types and reporters without a logger get nothing.
     */
    private fun logUntrackedException(report: NonFatalReport) {
        val reporters = report.reporters
        synchronized(registeredReporters) {
            reporters.forEach { reporterType ->
                registeredReporters[reporterType]?.eventLogger?.logMessage(
                    "Untracked exception",
                    "JobCancellationException, message: ${report.message}"
                )
            }
        }
    }

    private fun randomThroughput(): Float = (1..1000).random().toFloat()

    // Pure function for percentage calculation
    private val Float.asPercentage: Float get() = this / 100.0f
    private val Int.asPercentage: Float get() = this.toFloat().asPercentage
    /**
     * Turns a number into a fraction, e.g. 100 gives 1.0f and 25 gives 0.25f; Long or any other
     * Number type throws IllegalStateException.
     */
    private fun Number.toPercentage(): Float = when (this) {
        is Int -> this.asPercentage
        is Double -> this.toFloat().asPercentage
        is Float -> this.asPercentage
        else -> error("Cannot cast to percentage")
    }

    /**
     * Network errors end a report only when skipInternetErrors is true; a CancellationException as
     * the direct cause always ends it, after the untracked message is logged.
     */
    private fun shouldSkipReport(report: NonFatalReport): Boolean {
        return if (report.skipInternetErrors() && (
                    NetworkErrorChecker.isNetworkError(report.cause) ||
                            NetworkErrorChecker.isNetworkError(report.rootCause())
                    )
        ) {
            true
        } else if (report.cause is CancellationException) {
            logUntrackedException(report)
            true
        } else {
            false
        }
    }

    override fun report(report: NonFatalReport) {
        if (shouldSkipReport(report)) {
            logger.activeSink()?.logWarning(null) { "Skipping report: $report" }
        } else {
            val rateControlActiveSink = logger.activeSink()
            when (report) {
                is NonFatalReport.ImportantReport ->
                    rateControlActiveSink?.logInfo(report) {
                        "Reporting important non fatal: $report, ${report.metadata}"
                    }

                else ->
                    rateControlActiveSink?.logError(report) {
                        "Reporting minor non fatal: $report"
                    }
            }

            val reporters = report.reporters
            // Samples are whole numbers 1 to 1000 divided by 1000. With ratePercentage 25 the
            // limit is 0.25, so only samples up to 250 pass. 100 lets every sample through and 0
            // blocks all. Logging happens before this line, so sampled-out reports are still
            // logged.
            if (randomThroughput() / 1000 > report.ratePercentage / 100.0f) return // Inline percentage calculation

            synchronized(registeredReporters) {
                reporters.forEach { reporterType ->
                    registeredReporters[reporterType]?.report(report)
                }
            }
        }
    }

    fun register(errorReporter: NonFatalReporter, predicate: Boolean = true) {
        if (predicate)
            synchronized(registeredReporters) {
                // Only one reporter is kept per type; a later register with the same type replaces
                // the earlier one.
                registeredReporters[errorReporter.type] = errorReporter
            }
    }

    @Deprecated("Replace with report with a specific NonFatalReport.Minor or NonFatalReport.Important")
    fun reportNonFatal(
        error: Throwable,
        message: String? = null,
        reporters: Array<ReporterType> = arrayOf(ReporterType.CRASHLYTICS),
        reportingThroughputRate: Float = 100.toPercentage()
    ) {
        logger.activeSink()?.logInfo(error) { "Reporting non fatal: ${message ?: error.message}" }

        val throughput = randomThroughput() / 1000
        // Here the rate is compared directly as a fraction, so the default 1.0 always passes and
        // 0.5 passes samples up to 500 of 1000.
        if (throughput > reportingThroughputRate) return // Inline percentage calculation

        synchronized(registeredReporters) {
            reporters.forEach { reporterType ->
                val reporter = registeredReporters[reporterType]
                if (reporter != null && !reporter.shouldIgnore(error)) {
                    reporter.reportError(error, message)
                }
            }
        }
    }
}
