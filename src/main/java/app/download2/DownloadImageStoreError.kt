/*
 * Minor non-fatal report for a failed image save, with a fixed message, an optional cause, the
 * DownloadButtonLabel tag, and metadata holding the asset id and image type.
 */
package app.download2

import app.nonfatal.NonFatalReport
import app.nonfatal.ReportTag

data class DownloadImageStoreError(
    private val assetId: String,
    private val imageType: String,
    override val cause: Throwable?,
) : NonFatalReport.MinorReport(
    message = "Failed to save download image.",
    cause = cause
) {
    override val tag: ReportTag
        get() = DownloadButtonLabel

    override val metadata: Map<String, String>
        get() = mapOf("asset_id" to assetId, "image_type" to imageType)
}
