/*
 * Implements PlaybackControls by passing play and pause straight to the wrapped Player2, and the
 * nested factory builds one per player.
 */
package app.playback

import app.model.Player2

class OmniPlaybackControls(
    private val omniPlayer: Player2
) : PlaybackControls {
    interface PlaybackControlsFactory {
        fun create(omniPlayer: Player2): OmniPlaybackControls
    }

    override fun pause() {
        omniPlayer.pause()
    }

    override fun play() {
        omniPlayer.play()
    }
}
