/*
 * Contract for turning player callbacks into overlay items, which are published through
 * overlayEvents, with teardown to clear its state.
 */
package info.countdown

import app.player2.PlayerState
import io.reactivex.ObservableSource

interface OverlayController {
    fun onPause()

    fun onPlayStateChanged(currentPlayerState: PlayerState)

    fun onVideoChanged(currentPlayerState: PlayerState)

    fun onPlayerStateChanged(currentPlayerState: PlayerState)

    fun teardown()
    val overlayEvents: ObservableSource<OverlayInfo>
}
