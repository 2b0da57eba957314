/*
 * Fetches a video source for a media item by delegating to a PrivoTix data source, and moves that
 * call onto the injected dispatcher.
 */
package app.playout.source

import app.model.FetchResult
import de.ixviren.omniplayer.api.VideoSource
import de.renmezo.omniplayer.soeg.config.model.PrivoTixSevenOneConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import media.playback.payload.MediaInfo2
import source.fetcher.PrivoTix

/**
 * Responsible for fetching the playout source.
 */
class PlayoutPrivoTix(
    private val soegPlayoutDataSource: PrivoTix,
    /**
     * Dispatcher the sources are fetched on.
     */
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * The caller suspends until the fetch finishes. The data source's FetchResult is returned as
     * is, and the dash flag is passed through unchanged.
     */
    suspend fun fetchVideoSource(
        mediaInfo: MediaInfo2,
        config: PrivoTixSevenOneConfig,
        dashSupported: Boolean
    ): FetchResult<VideoSource> = withContext(dispatcher) {
        soegPlayoutDataSource.fetchSources(mediaInfo, config, dashSupported)
    }
}
