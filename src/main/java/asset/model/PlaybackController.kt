/*
 * Exposes playback state and player info as StateFlows, and takes player actions through dispatch.
 */
package asset.model

import kotlinx.coroutines.flow.StateFlow

interface PlaybackController {
    val playbackState : StateFlow<PlayerPlaybackState>
    val playbackInfo: StateFlow<PlayerState>
    fun dispatch(action: PlayerAction)
}
