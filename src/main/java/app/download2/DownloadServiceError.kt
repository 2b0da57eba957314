/*
 * Defines an important non-fatal report for a failed download service call, keeping the message
 * and cause.
 */
package app.download2

import app.nonfatal.NonFatalReport
import app.nonfatal.ReportTag

data class DownloadServiceError(
    private val operation: String,
    private val assetId: String?,
    override val message: String,
    override val cause: Throwable,
) : NonFatalReport.ImportantReport(
    message = message,
    cause = cause,
) {
    override val metadata: Map<String, String>
        get() {
            val map = mutableMapOf("operation" to operation)
            // A null asset id leaves the key out entirely, so the metadata may hold only the
            // operation.
            assetId?.let { map["asset_id"] = it }
            return map.toMap()
        }

    override val tag: ReportTag
        get() = DownloadButtonLabel
}
