package de.ixviren.mobile.app.live

import app.player.AudioFocusController
import de.renmezo.pluggable.player.ui.player.PlayerAction
import de.renmezo.pluggable.player.ui.player.PlayerViewStateProvider

/**
 * A screen that holds the audio focus for its player and hands its player views their view model
 * ([providePlayerViewModel]): losing the focus pauses the player.
 */
interface AudioFocusOwner : AudioFocusController.Callback, PlayerViewStateProvider.Factory {
    fun providePlayerViewModel(): PlayerViewStateProvider

    override val presenter: PlayerViewStateProvider get() = providePlayerViewModel()

    override fun onGainFocus() = Unit

    override fun onLoseFocus() = presenter.sendIntent(PlayerAction.Pause)
}
