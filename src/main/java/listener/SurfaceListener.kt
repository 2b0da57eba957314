package listener

import de.renmezo.oasisplayer.widget.video.PlayerView

/**
 * The listener a PlayerView registers with its player: while the player plays, the screen stays
 * on if the view asks for that (keepScreenOnDuringPlayback).
 */
class SurfaceListener(private val playerView: PlayerView) {

    fun onPlayingChanged(playing: Boolean) {
        if (playerView.keepScreenOnDuringPlayback) {
            playerView.keepScreenOn = playing
        }
    }
}
