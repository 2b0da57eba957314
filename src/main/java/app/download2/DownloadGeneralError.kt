package app.download2

import app.nonfatal.NonFatalReport
import app.nonfatal.ReportTag

/**
 * Important report tagged DownloadButtonLabel; the message comes from the caller, and the metadata holds
 * only the asset id.
 */
data class DownloadGeneralError(
    private val assetId: String,
    override val cause: Throwable,
    override val message: String,
) : NonFatalReport.ImportantReport(
    message = message,
    cause = cause
) {
    override val tag: ReportTag
        get() = DownloadButtonLabel

    override val metadata: Map<String, String>
        get() = mapOf("asset_id" to assetId)
}
