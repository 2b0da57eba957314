/*
 * Reports a download manager failure as an important non-fatal report. It passes the cause, which
 * may be null, and an optional message to the base, and exposes download progress as string
 * metadata.
 */
package app.download2

import android.net.Uri
import app.nonfatal.NonFatalReport
import app.nonfatal.ReportTag

data class DownloadManagerError(
    private val assetId: String,
    private val reason: Int,
    private val uri: Uri,
    private val percentDownloaded: Float,
    private val bytesDownloaded: Long,
    private val startTimeMillis: Long,
    override val cause: Throwable?,
    override val message: String? = null,
) : NonFatalReport.ImportantReport(cause = cause, message = message) {

    override val tag: ReportTag
        get() = DownloadButtonLabel

    /**
     * Numbers are turned into strings with toString, so a percent of 42.5f is sent as "42.5" and
     * the Uri as its string form.
     */
    override val metadata: Map<String, String>
        get() = mapOf(
            "asset_id" to assetId,
            "uri" to uri.toString(),
            "failure_reason" to reason.toString(),
            "percent_downloaded" to percentDownloaded.toString(),
            "bytes_downloaded" to bytesDownloaded.toString(),
            "start_time_millis" to startTimeMillis.toString(),
        )
}
