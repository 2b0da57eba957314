/*
 * Checks three rules of OfflinePlaybackTracker against a recording DownloadManager2 and an
 * in-memory report sink. First, watch progress is clamped to one. Second, a paused tick at zero
 * elapsed time writes nothing. Third, a missing entry is reported with its id in the message.
 * Every write goes through the manager's updateProgress on the scope given to the tracker.
 */
package app.offline

import app.download.DownloadEntry
import app.download.DownloadManager2
import app.download.DownloadState
import app.download.DownloadTimestamps
import app.download.PlaybackState
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import app.result.Result2
import de.ixviren.domain.asset.MediaAgeRating
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class OfflinePlaybackTrackerTest {

    /**
     * Only updateProgress records anything. Every other member answers with empty flows or
     * success, so the tracker never sees a failing manager.
     */
    private class RecordingManager : DownloadManager2 {
        val progress = mutableListOf<Pair<String, Float>>()
        override fun observeEvents(): Flow<app.download.DownloadEvent> = emptyFlow()
        /**
         * Each call returns a new state flow holding an empty list.
         */
        override fun observeDownloads(): StateFlow<List<DownloadEntry>> = MutableStateFlow(emptyList())
        override suspend fun updateProgress(assetId: String, progress: Float): Result2<Unit> {
            this.progress += assetId to progress
            return Result2.success(Unit)
        }
        override fun observeCompletions(): Flow<Unit> = emptyFlow()
        override suspend fun startDownload(assetId: String): Result2<Unit> = Result2.success(Unit)
        override suspend fun authorizeDownload(assetId: String, pin: String): Result2<Unit> = Result2.success(Unit)
        override suspend fun removeDownload(assetId: String): Result2<Unit> = Result2.success(Unit)
    }

    // Unconfined runs each launched block at once, so the writes are done when the call returns.
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    /**
     * JUnit 4 creates a new instance for each test, so every test starts with an empty list.
     */
    private val reports = mutableListOf<NonFatalReport>()
    private val sink = object : NonFatalReportSink {
        override fun report(report: NonFatalReport) {
            reports += report
        }
    }

    /**
     * A completed download whose length in seconds is the only value that varies.
     */
    private fun entry(durationSeconds: Int) = DownloadEntry(
        entryId = "asset-1",
        image = "",
        title = "Title",
        durationSeconds = durationSeconds,
        state = DownloadState.CompletedState,
        watchProgress = 0f,
        timestamps = DownloadTimestamps(insertedAt = 0, updatedAt = 0, expiresAt = 0, firstPlayedAt = 1),
        ageRating = MediaAgeRating("0", 0, MediaAgeRating.RatingSystem.FSK, MediaAgeRating.Type.FSK0, emptyList()),
        productPlacement = false,
        brandLogo = "",
        mediaId = "media-1",
        licenseUrl = null,
        keySetId = null,
        metadata = DownloadEntry.EntryMetadata.NoEntryMetadata,
    )

    @Test
    fun `watch progress past the end is clamped to one`() {
        val manager = RecordingManager()
        // 90 s watched on a 60 s entry would be 1.5, so the clamp must store exactly 1.
        OfflinePlaybackTracker(manager, sink, scope).updateWatchProgress(entry(60), 90.seconds)
        assertEquals(listOf("asset-1" to 1f), manager.progress)
    }

    @Test
    fun `a paused tick at zero elapsed time writes no progress`() {
        val manager = RecordingManager()
        // Not playing and no elapsed time, so updateProgress must not be called at all.
        OfflinePlaybackTracker(manager, sink, scope).onPlaybackTick(entry(60), isPlaying = false, elapsedTime = 0.seconds)
        assertTrue(manager.progress.isEmpty())
    }

    @Test
    fun `a missing entry is reported with its id`() {
        OfflinePlaybackTracker(RecordingManager(), sink, scope)
            .reportPlayerError(PlaybackState.Failure.EntryNotFound("x-7"))
        // single() also checks that exactly one report was sent.
        assertEquals("Offline player entry not found for id: x-7", reports.single().message)
    }
}
