/*
 * Backs PlayerComponent with a PlayerViewModel as the view-state provider and the screen-mode view
 * model; dispose releases both.
 */
package de.renmezo.pluggable.player.ui.player

import app.player2.PlaybackIcon as PlayerIntent
import app.player2.PlayerState
import app.orientation2.ScreenModeViewModel
import app.rx.SinkTransformer

internal class PlayerComponentImpl(
    override val viewStateProvider: PlayerViewModel,
    private val playerStore: @JvmSuppressWildcards SinkTransformer<PlayerIntent, PlayerState>,
    override val playerWindowInteractor: ScreenModeViewModel
) : PlayerComponent {

    /**
     * Disposes the view model first, then the window interactor.
     */
    override fun dispose() {
        viewStateProvider.dispose()
        playerWindowInteractor.dispose()
    }
}
