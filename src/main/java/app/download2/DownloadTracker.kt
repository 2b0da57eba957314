package app.download2

import androidx.media3.exoplayer.offline.Download
import tracking.EventTracker
import app.analytics.events.ActionHappened
import app.download.DownloadEntry
import app.logging.Logger
import app.logging.untaggedLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A listener for download changes that handles tracking download completed events.
 *
 * This class is responsible for:
 * 1. Listening to download state changes
 * 2. Tracking when downloads complete (state == STATE_COMPLETED)
 * 3. Sending analytics events: download_button_completed, download_videoviewed
 */
class DownloadTracker(
    private val downloadStateListener: DownloadListener,
    private val tracker: EventTracker,
) {

    /**
     * Observes downloads and tracks completed events.
     *
     * The observation runs for as long as the given scope is active.
     *
     * @param scope The coroutine scope in which to run the observation (e.g., viewModelScope)
     * @param entryProvider A function that retrieves a DownloadEntry by ID, returns null if not found
     */
    fun observeDownloads(scope: CoroutineScope, entryProvider: (String) -> DownloadEntry?) {
        // Only completed downloads pass the filter. distinctUntilChanged then drops a completion
        // equal to the one just before it, so a repeated emission is not tracked twice. A
        // completion for another id in between lets the same one through again. If the provider
        // finds no entry, an error is logged and no events are sent.
        downloadStateListener.downloadFlow
            .filter { it.state == Download.STATE_COMPLETED }
            .distinctUntilChanged()
            .onEach { download ->
                entryProvider(download.request.id)?.let { entry ->
                    trackDownloadCompleted(entry)
                } ?: run { logger.error { "Download completed for ${download.request.id} but entry not found for tracking." } }
            }
            .launchIn(scope)
    }

    /**
     * Tracks a download started event.
     */
    fun trackDownloadStarted(entry: DownloadEntry) {
        logger.info { "Tracking download_started for ${entry.entryId}" }

        tracker.track(
            ActionHappened(
                actionType = "download_button_started",
                actionPayload = mapOf(
                    "asset_id" to entry.entryId,
                    "asset_title" to resolveTitle(entry),
                    "media_id" to entry.mediaId,
                    "media_title" to entry.title,
                ),
            ),
        )
    }

    /**
     * A completion always sends two events back to back with identical extras.
     */
    private fun trackDownloadCompleted(entry: DownloadEntry) {
        logger.info { "Tracking download_completed for ${entry.entryId}" }

        // Event 1: DownloadButtonCompleted
        tracker.track(
            ActionHappened(
                actionType = "download_button_completed",
                actionPayload = mapOf(
                    "asset_id" to entry.entryId,
                    "asset_title" to resolveTitle(entry),
                    "media_id" to entry.mediaId,
                    "media_title" to entry.title,
                ),
            ),
        )

        // Event 2: DownloadVideoViewed
        tracker.track(
            ActionHappened(
                actionType = "download_videoviewed",
                actionPayload = mapOf(
                    "asset_id" to entry.entryId,
                    "asset_title" to resolveTitle(entry),
                    "media_id" to entry.mediaId,
                    "media_title" to entry.title,
                ),
            ),
        )
    }

    private val logger: Logger by untaggedLogger()

    /**
     * Episodes and compilation items report the parent's title as asset_title while media_title
     * keeps the entry's own title. Movies use their own title for both. The when has no else, so a
     * new metadata subtype must be handled here before this compiles.
     */
    private fun resolveTitle(entry: DownloadEntry): String {
        return when (val m = entry.metadata) {
            is DownloadEntry.EntryMetadata.NoEntryMetadata -> entry.title
            is DownloadEntry.EntryMetadata.EpisodeInfo -> m.parentTitle
            is DownloadEntry.EntryMetadata.CompilationItemInfo -> m.parentTitle
        }
    }
}
