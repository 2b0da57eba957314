package de.renmezo.pluggable.player.ui.player

import interactor.PlayerIntent
import interactor.PlayerState
import app.orientation2.ScreenModeViewModel
import app.rx.SinkTransformer

/**
 * JvmSuppressWildcards keeps the store's Java-facing type free of wildcards, so it matches the
 * declared generic type exactly.
 */
class PlayerComponentImpl(
    override val viewStateProvider: PlayerViewModel,
    private val playerStore: @JvmSuppressWildcards SinkTransformer<PlayerIntent, PlayerState>,
    override val playerWindowInteractor: ScreenModeViewModel
) : PlayerComponent {

    /**
     * Disposes only the two exposed view models; the player store is held but not disposed here.
     */
    override fun dispose() {
        viewStateProvider.dispose()
        playerWindowInteractor.dispose()
    }
}
