/*
 * Wraps a failed download database operation as a minor non-fatal report, tagged with
 * DatabaseNameProvider, carrying the asset id as metadata when one is known.
 */
package app.download3

import app.nonfatal.NonFatalReport
import app.nonfatal.ReportTag

data class DownloadDatabaseError(
    private val assetId: String?,
    override val cause: Throwable?,
    override val message: String?,
) : NonFatalReport.MinorReport(cause = cause) {

    override val tag: ReportTag
        get() = DatabaseNameProvider

    override val metadata: Map<String, String>
        get() = assetId
            ?.let { mapOf("asset_id" to it) }
            .orEmpty()
}
