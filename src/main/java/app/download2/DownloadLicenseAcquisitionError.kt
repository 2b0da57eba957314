/*
 * Wraps a failed license acquisition as an important non-fatal report, keyed by the asset id and
 * the license URL.
 */
package app.download2

import app.nonfatal.NonFatalReport
import app.nonfatal.ReportTag

data class DownloadLicenseAcquisitionError(
    private val assetId: String,
    private val licenseUrl: String,
    override val cause: Throwable,
) : NonFatalReport.ImportantReport(cause = cause) {

    override val tag: ReportTag
        get() = DownloadButtonLabel

    /**
     * Rebuilt on each read from the constructor values.
     */
    override val metadata: Map<String, String>
        get() = mapOf(
            "asset_id" to assetId,
            "license_url" to licenseUrl,
        )
}
