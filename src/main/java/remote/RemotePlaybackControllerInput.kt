package remote

import cast.player.PlaybackState
import playback2.PlayerUiEvent

/**
 * The input of the remote (cast) player's controls: the cast device's playback state and the sink
 * for the controls' events.
 */
interface RemotePlaybackControllerInput {
    val playbackState: PlaybackState

    fun send(event: PlayerUiEvent)
}
