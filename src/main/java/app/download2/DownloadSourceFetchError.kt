/*
 * Wraps a failed download-source fetch as an important non-fatal report, tagged
 * DownloadButtonLabel, with the asset id as metadata.
 */
package app.download2

import app.nonfatal.NonFatalReport
import app.nonfatal.ReportTag

data class DownloadSourceFetchError(
    val assetId: String,
    override val cause: Throwable,
    override val message: String? = null,
) : NonFatalReport.ImportantReport(message, cause) {
    override val metadata: Map<String, String>
        get() = mapOf("asset_id" to assetId)
    override val tag: ReportTag
        get() = DownloadButtonLabel
}
