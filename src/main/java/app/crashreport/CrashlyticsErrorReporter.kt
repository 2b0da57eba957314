/*
 * Sends non-fatal errors to Firebase Crashlytics: each call sets a message and any key-value
 * context as custom keys on the shared Crashlytics instance, then records the throwable, so those
 * keys go with that record. shouldIgnore filters errors before reporting, by error code and by
 * which reporter types a ReportTarget names.
 */
package app.crashreport

import app.nonfatal.EventLogger
import app.nonfatal.NoOpBreadcrumbTracker
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReporter
import app.nonfatal.ReportTarget
import app.nonfatal.ReporterType
import app.nonfatal.errorCodeOf
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale

class CrashlyticsErrorReporter(
    private val nonReportableErrors: Set<String> = setOf("gql_error"),
    override val type: ReporterType = ReporterType.CRASHLYTICS,
    private val breadcrumbTracker: EventLogger = NoOpBreadcrumbTracker
) : NonFatalReporter {

    override val eventLogger get() = breadcrumbTracker

    override fun report(report: NonFatalReport) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        // A null message is written as an empty string, so a message key from an earlier report is
        // always overwritten.
        crashlytics.setCustomKey("message", report.message.orEmpty())
        for ((key, value) in report.metadata) {
            crashlytics.setCustomKey(key, value)
        }

        // Category is only set when a tag exists.
        report.tag?.let { tag ->
            crashlytics.setCustomKey("Category", tag.value)
        }

        crashlytics.recordException(report)
    }

    /**
     * Returns true if the lowercased error code is in nonReportableErrors, or if a ReportTarget
     * does not list this reporter's type; any other throwable is reported.
     */
    override fun shouldIgnore(error: Throwable): Boolean {
        // skip errors whose error code is listed as non-reportable
        if (isNonReportableMessage(error)) {
            return true
        }

        return when (error) {
            is ReportTarget -> !error.reporters.contains(type)
            else -> false
        }
    }

    override fun reportError(error: Throwable, message: String?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCustomKey("message", message.orEmpty())

        if (error is ReportTarget) {
            val errorDetail = error.errorDetail
            for ((key, value) in errorDetail.details) {
                crashlytics.setCustomKey(key, value)
            }
            // Records majorError when present, otherwise the error itself.
            crashlytics.recordException(errorDetail.majorError ?: error)
        } else {
            crashlytics.recordException(error)
        }
    }

    /**
     * A null code gives false, and set entries must be lowercase: "GQL_ERROR" becomes "gql_error"
     * and matches the default set.
     */
    private fun isNonReportableMessage(throwable: Throwable): Boolean = throwable.errorCodeOf()
        ?.lowercase(Locale.getDefault())
        ?.let(nonReportableErrors::contains)
        ?: false
}
