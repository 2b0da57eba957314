package info.countdown

import app.player2.PlayerState
import io.reactivex.h_2

/**
 * Player callbacks drive it. overlayEvents streams the OverlayInfo items to show.
 */
interface OverlayController {
    fun onPause()

    fun onPlayStateChanged(currentPlayerState: PlayerState)

    fun onVideoChanged(currentPlayerState: PlayerState)

    fun onPlayerStateChanged(currentPlayerState: PlayerState)

    fun teardown()
    val overlayEvents: h_2<OverlayInfo>
}
