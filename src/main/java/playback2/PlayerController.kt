package playback2

import android.view.SurfaceView
import cast.request.PlaybackContent
import kotlinx.coroutines.flow.Flow

/** Controls playback of content rendered onto a surface. */
interface PlayerController {
    fun destroy()

    fun setSurface(surfaceView: SurfaceView)

    fun clearSurface()

    fun toggleMute()

    /**
     * Suspends while loading; the returned flow reports playing and muted state.
     */
    suspend fun loadContent(content: PlaybackContent): Flow<AutoPlaybackState>
}
