/*
 * Polls the Media3 download manager once a second and writes each downloading item's progress into
 * the download repository. updateStatus decides whether polling should run or stop. At most one
 * polling job is kept in updateJob, and the loop ends on its own once nothing is downloading.
 */
package app.download2

import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import app.download.DownloadRepository
import app.download.DownloadState
import app.logging.loggerDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DownloadStatusUpdater(
    private val downloadManager: DownloadManager,
    private val downloadDataSource: DownloadRepository,
) {
    private val logger by loggerDelegate()
    /**
     * Holds the current polling coroutine. A null or inactive job means a new one may be launched.
     */
    private var updateJob: Job? = null

    /**
     * Starts polling download progress from the Media3 DownloadManager while any download
     * is downloading or restarting, and stops polling otherwise.
     */
    fun updateStatus(scope: CoroutineScope) {
        val hasActiveDownloads = downloadManager.currentDownloads.any { download ->
            download.state == Download.STATE_DOWNLOADING ||
                download.state == Download.STATE_RESTARTING
        }

        if (hasActiveDownloads) {
            startUpdates(scope)
        } else {
            stopUpdates()
        }
    }

    private fun startUpdates(scope: CoroutineScope) {
        // A running job is kept, so repeated calls do not start parallel polling loops.
        if (updateJob?.isActive == true) return

        updateJob = scope.launch {
            while (isActive) {
                val activeDownloads = downloadManager.currentDownloads
                    .filter { it.state == Download.STATE_DOWNLOADING }

                // Restarting downloads start polling in updateStatus, but only downloading ones
                // are counted here. A loop started for restarting downloads alone therefore exits
                // on its first pass.
                if (activeDownloads.isEmpty()) break

                activeDownloads.forEach { download ->
                    downloadDataSource.updateState(
                        assetId = download.request.id,
                        state = DownloadState.InProgressState(
                            progress = download.percentDownloaded / 100f,
                        ),
                    ).onFailure { error ->
                        logger.activeSink()?.logError(error) {
                            "Failed to update download state for ${download.request.id}"
                        }
                    }
                }

                delay(1000)
            }
        }
    }

    private fun stopUpdates() {
        updateJob?.cancel()
        updateJob = null
    }

    private companion object
}
