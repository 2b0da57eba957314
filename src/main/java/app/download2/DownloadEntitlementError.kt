package app.download2

import app.nonfatal.NonFatalReport
import app.nonfatal.ReportTag

/**
 * Important non-fatal report for a failed entitlement check, tagged DownloadButtonLabel, with the
 * asset id under "asset_id".
 */
data class DownloadEntitlementError(
    private val assetId: String,
    override val cause: Throwable,
    override val message: String? = null,
) : NonFatalReport.ImportantReport(message, cause) {
    override val metadata: Map<String, String>
        get() = mapOf(
            "asset_id" to assetId,
        )

    override val tag: ReportTag
        get() = DownloadButtonLabel
}
