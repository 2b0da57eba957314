/*
 * Every callback has an empty default body, so implementers override only the notifications they
 * need.
 */
package asset.model

import androidx.media3.exoplayer.ExoPlayer

interface PlayerListener {
    fun onEvent(event: PlayerEvent2) {}
    fun onViewState(state: PlayerPlaybackState) {}
    fun onPlayerState(state: PlayerState) {}
    fun onAction(action: PlayerAction) {}

    fun onExoPlayerChanged(
        exoPlayer: ExoPlayer,
    ) {

    }

}
