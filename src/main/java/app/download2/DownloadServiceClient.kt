/*
 * Wraps the download service's add and remove calls so that a thrown failure never leaves either
 * method. Instead, it comes back as a failed Result. Each failure is first logged, when a log sink
 * is active, and then reported as an important non-fatal error naming the operation and the asset.
 */
package app.download2

import android.content.Context
import androidx.media3.exoplayer.offline.DownloadRequest
import app.logging.loggerDelegate
import app.nonfatal.NonFatalReportSink
import de.ixviren.mobile.download.JoynDownloadService

class DownloadServiceClient(
    private val context: Context,
    private val nonFatalReporter: NonFatalReportSink,
) {
    private val logger by loggerDelegate()
    /**
     * The assetId is used only for the log line and the report. The service itself receives just
     * the context and the request.
     */
    fun addDownload(downloadRequest: DownloadRequest, assetId: String): Result<Unit> = runCatching {
        JoynDownloadService.addDownload(context, downloadRequest)
    }.onFailure { exception ->
        logger.activeSink()?.logInfo(exception) { "Failed to add download to service for asset: $assetId" }
        // The report is sent even when no log sink is active, because logging is skipped silently
        // on a null sink.
        nonFatalReporter.report(
            DownloadServiceError(
                operation = "addDownload",
                assetId = assetId,
                message = "Failed to add download to service",
                cause = exception,
            ),
        )
    }

    fun removeDownload(assetId: String): Result<Unit> = runCatching {
        JoynDownloadService.removeDownload(context, assetId)
    }.onFailure { exception ->
        logger.activeSink()?.logInfo(exception) { "Failed to remove download from service for asset: $assetId" }
        nonFatalReporter.report(
            DownloadServiceError(
                operation = "removeDownload",
                assetId = assetId,
                message = "Failed to remove download from service",
                cause = exception,
            ),
        )
    }
}
