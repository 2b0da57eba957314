/*
 * Bridges media3 DownloadManager callbacks into the app. Each change or removal launches a
 * coroutine in the supplied scope, which updates the repository and the status updater. Changes
 * are mapped to a DownloadState, with failures also sent to the non-fatal reporter, and then
 * re-emitted on downloadFlow. A queued download that already has progress while the network
 * requirement is unmet also yields a no-network message on stateEventsFlow. Removals delete the
 * repository entry and the asset's local images.
 */
package app.download2

import android.content.Context
import androidx.media3.common.C
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.scheduler.Requirements
import app.download.DownloadError
import app.download.DownloadEvent
import app.download.DownloadRepository
import app.download.DownloadState
import app.logging.untaggedLogger
import app.nonfatal.NonFatalReportSink
import text.UiText
import de.ixviren.mobile.download.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Listener for ExoPlayer DownloadManager events.
 *
 * Handles download state changes by updating persistent state
 * and cleaning up resources on download removal.
 */
class DownloadListener(
    private val context: Context,
    private val scope: CoroutineScope,
    private val downloadDataSource: DownloadRepository,
    private val localImageStorage: ImageDownloader,
    private val progressMonitor: DownloadStatusUpdater,
    private val nonFatalReporter: NonFatalReportSink,
) : DownloadManager.Listener {

    private val logger by untaggedLogger()
    /**
     * With no replay, one buffered slot and DROP_OLDEST, emit never suspends, a slow collector
     * sees only the newest event, and events sent while nobody collects are lost.
     */
    private val stateEvents = MutableSharedFlow<DownloadEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * SUSPEND makes emit wait for a slow collector once its single buffered slot is full, so
     * active collectors miss no change, but the launched coroutine can stay blocked meanwhile.
     */
    private val downloadChanges = MutableSharedFlow<Download>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )

    /** Flow emitting every ExoPlayer download change passed to this listener. */
    val downloadFlow: Flow<Download> = downloadChanges.asSharedFlow()

    val stateEventsFlow: SharedFlow<DownloadEvent> = stateEvents.asSharedFlow()

    override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
        // A repository failure is only logged, so the status update, network check and emission
        // still run, all after the callback itself has returned.
        scope.launch {
            val updateState = toDownloadState(download, finalException)
            downloadDataSource.updateState(download.request.id, updateState)
                .onFailure { logger.info(it) { "Failed to update download state for asset: ${download.request.id}" } }
            progressMonitor.updateStatus(this)
            emitNoNetworkError(downloadManager, download)
            downloadChanges.emit(download)
        }
    }

    private suspend fun emitNoNetworkError(downloadManager: DownloadManager, download: Download) {
        // For example, a queued download at 42% qualifies, while one at 0% or with an unset
        // percentage of -1 does not.
        val queuedWithProgress = download.state == Download.STATE_QUEUED && !(download.percentDownloaded <= 0)
        if (!queuedWithProgress) return

        val notMetRequirements = downloadManager.requirements.getNotMetRequirements(context)
        // Only the network bit of the unmet-requirements mask is tested, so other unmet
        // requirements produce no message.
        if (notMetRequirements and Requirements.NETWORK != 0) {
            stateEvents.emit(DownloadEvent.Message(UiText.fromResource(R.string.download_error_no_network)))
        }
    }

    override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
        // Use scope to handle suspending operations
        scope.launch {
            // A failed database removal is logged and does not stop the image deletion below.
            progressMonitor.updateStatus(this)
            // Remove item in database
            downloadDataSource.remove(download.request.id).onFailure {
                logger.info(it) { "Failed to remove download from database for asset: ${download.request.id}" }
            }

            // Remove local images related to the asset
            localImageStorage.deleteImages(download.request.id)
        }
    }

    private fun toDownloadState(download: Download, exception: Exception?) = when (download.state) {
        Download.STATE_COMPLETED -> DownloadState.CompletedState
        // The report is sent inside the mapping, so it fires once for every failed change passed
        // to onDownloadChanged.
        Download.STATE_FAILED -> {
            // The exception itself is attached here, together with its stack trace.
            nonFatalReporter.report(
                DownloadManagerError(
                    assetId = download.request.id,
                    reason = download.failureReason,
                    uri = download.request.uri,
                    percentDownloaded = download.percentDownloaded,
                    bytesDownloaded = download.bytesDownloaded,
                    startTimeMillis = download.startTimeMs,
                    cause = exception,
                ),
            )
            // When no exception is given, a Throwable naming failureReason keeps the error
            // non-null.
            DownloadState.FailedState2(DownloadError.GeneralError(exception ?: Throwable("Unknown download error, cause: ${download.failureReason}")))
        }
        else -> {
            // Every state other than completed or failed lands here; for example, 42.5 percent
            // becomes 0.425 and InProgressState, while an unset or zero percentage becomes
            // QueuedState.
            val progress = if (download.percentDownloaded == C.PERCENTAGE_UNSET.toFloat()) 0f else download.percentDownloaded / 100f
            if (progress > 0) DownloadState.InProgressState(progress) else DownloadState.QueuedState
        }
    }
}
