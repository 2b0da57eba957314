/*
 * Contract for controlling playback: three StateFlows let collectors read the latest cast, player
 * and view states, while methods start content, open, create or release sessions, and receive a
 * PlaybackOwner's start, stop and destroy calls.
 */
package playback2

import app.radio.PlaybackState
import app.radio.RadioPlaybackContent
import cast.player.CastState
import cast.request.PlaybackContent
import cast.request.PlaybackIdentifier
import kotlinx.coroutines.flow.StateFlow

interface PlaybackController {

    val playbackState: StateFlow<CastState>

    val effects: StateFlow<PlayerState>
    val viewState: StateFlow<PlaybackState>

    /**
     * Callers may pass only the identifier; args then falls back to PlaybackRequestArgs.build().
     */
    fun startPlayback(
        request: PlaybackIdentifier,
        args: PlaybackRequestArgs = PlaybackRequestArgs.build()
    )

    /**
     * Open player session from the [owner].
     */
    fun openSession(owner: PlaybackOwner, initialContent: PlaybackContent): PlayerView2

    /**
     * Open player session from the [owner].
     */
    fun createSession(owner: ScreenDefaults, initialContent: PlaybackContent): PlayerController

    /**
     * Releases the session with the given [id].
     */
    fun releaseSession(id: String)

    fun onStart(owner: PlaybackOwner)

    fun onStop(owner: PlaybackOwner)

    fun onDestroy(owner: PlaybackOwner)

    /**
     * The only suspending member, so it must be called from a coroutine.
     */
    suspend fun release()

    fun getCurrentContent(includeCurrentPosition: Boolean): PlaybackContent?
    fun playRadio(radioPlaybackContent: RadioPlaybackContent)
}
