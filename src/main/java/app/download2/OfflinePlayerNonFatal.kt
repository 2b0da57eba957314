/*
 * Important non-fatal report with a caller-supplied message and an optional cause, tagged
 * DownloadButtonLabel, with no metadata override.
 */
package app.download2

import app.nonfatal.NonFatalReport
import app.nonfatal.ReportTag

data class OfflinePlayerNonFatal(
    override val message: String,
    override val cause: Throwable?,
) : NonFatalReport.ImportantReport(
    message = message,
    cause = cause
) {
    override val tag: ReportTag
        get() = DownloadButtonLabel
}
