/*
 * Resolves a video source by calling the resolver on the injected dispatcher and returns its
 * FetchResult unchanged.
 */
package app.talvefen

import app.model.FetchResult
import de.ixviren.omniplayer.api.VideoSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import media.playback.payload.MediaInfo2
import joyn.playback.VideoSourceResolver

class VideoSourceLoader(
    private val joynPlayoutDataSource: VideoSourceResolver,
    private val dispatcher: CoroutineDispatcher
) {

    suspend fun loadVideoSource(
        mediaInfo: MediaInfo2,
        streamingFormat: String?,
        drmSystem: String?
    ): FetchResult<VideoSource> {
        // withContext suspends the caller, runs the resolver on the dispatcher, then resumes the
        // caller on its original context.
        return withContext(dispatcher) {
            joynPlayoutDataSource.resolveVideoSource(mediaInfo, streamingFormat, drmSystem)
        }
    }

}
