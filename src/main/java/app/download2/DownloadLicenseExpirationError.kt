/*
 * Reports a license expiration failure as a minor non-fatal report that carries only the asset id.
 */
package app.download2

import app.nonfatal.NonFatalReport
import app.nonfatal.ReportTag

data class DownloadLicenseExpirationError(
    private val assetId: String,
    override val cause: Throwable,
) : NonFatalReport.MinorReport(cause = cause) {

    /**
     * Same tag as the other download error reports.
     */
    override val tag: ReportTag
        get() = DownloadButtonLabel

    override val metadata: Map<String, String>
        get() = mapOf(
            "asset_id" to assetId,
        )
}
