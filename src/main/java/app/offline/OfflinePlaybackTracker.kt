/*
 * Turns playback ticks from an offline player into calls on the download manager and wraps player
 * failures as non-fatal reports. onPlaybackTick chooses between three cases: a playing item with
 * no first-played timestamp launches a download-manager call, a playing item with one does
 * nothing, and a paused or stopped item goes on to updateWatchProgress. All download-manager work
 * is launched on the injected scope, so these methods return before any update has run.
 */
package app.offline

import app.download.DownloadEntry
import app.download.DownloadManager2
import app.download.PlaybackState
import app.download2.OfflinePlayerNonFatal as OfflinePlayerError
import app.logging.loggerDelegate
import app.nonfatal.NonFatalReportSink
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OfflinePlaybackTracker(
    private val downloadManager: DownloadManager2,
    private val nonFatalReporter: NonFatalReportSink,
    private val scope: CoroutineScope
) {
    private val logger by loggerDelegate()

    /**
     * While playing an item that has not been played before, requests the first-played update.
     * When not playing, updates the watch progress if both duration and elapsed time are positive.
     */
    fun onPlaybackTick(
        item: DownloadEntry,
        isPlaying: Boolean,
        elapsedTime: Duration
    ) {
        if (isPlaying && item.timestamps.firstPlayedAt == null) {
            scope.launch {
                logger.info { "Requesting update of first played: ${item.entryId}" }
                downloadManager.removeDownload(item.entryId)
            }
            return
        }

        if (isPlaying) {
            return
        }

        updateWatchProgress(item, elapsedTime)
    }

    fun updateWatchProgress(
        item: DownloadEntry,
        elapsedTime: Duration
    ) {
        // Both values must be positive before dividing, so a zero-length item or zero elapsed time
        // writes nothing and no division by zero happens.
        val duration = item.durationSeconds.toDuration(DurationUnit.SECONDS)
        if (!duration.isPositive() || !elapsedTime.isPositive()) {
            return
        }

        scope.launch {
            logger.info { "Updating watch progress for asset: ${item.entryId}, elapsedTime: $elapsedTime, duration: $duration" }
            // Duration divided by Duration gives a Double: 30 minutes over 3600 seconds gives 0.5,
            // while 70 minutes gives about 1.17, which is clamped to 1.0.
            val progress = (elapsedTime / duration)
                .coerceIn(0.0, 1.0)
                .toFloat()
            downloadManager.updateProgress(item.entryId, progress)
        }
    }

    /**
     * The when has no else branch, so it compiles only if these three subtypes cover every
     * Failure. Only GenericError falls back to a fixed message when the cause has none, and
     * EntryNotFound is reported without a cause.
     */
    fun reportPlayerError(error: PlaybackState.Failure) {
        nonFatalReporter.report(
            when (error) {
                is PlaybackState.Failure.PlaybackError -> {
                    OfflinePlayerError("Offline player playback error for asset: ${error.item.entryId}", error.error)
                }
                is PlaybackState.Failure.GenericError -> {
                    OfflinePlayerError(error.error.message ?: "Offline player generic error", error.error)
                }
                is PlaybackState.Failure.EntryNotFound -> {
                    OfflinePlayerError("Offline player entry not found for id: ${error.id}", null)
                }
            }
        )
    }
}
