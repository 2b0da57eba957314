/*
 * Shows the time-limit interstitial by setting the player UI state to a TimeLimit required action.
 * The action carries the event's background image and colour.
 */
package app.player.handlers

import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.PlayerUiAction.UserInteraction
import de.ixviren.player.core.models.PlayerUiState
import app.player.dispatch.EventHandlers.EventHandler
import player.state.PlayerStateMachine

internal class TimeLimitInterstitialHandler(
    private val stateManager: PlayerStateMachine,
) : EventHandler<PlayerUiAction> {
    override suspend fun handle(event: PlayerUiAction) {
        if (event is UserInteraction.ShowTimeLimitInterstitial) {
            // The timestamp is taken from the wall clock when the event is handled, not when the
            // interaction was created.
            stateManager.setPlayerUiState(
                PlayerUiState.RequiredAction.TimeLimit(
                    event.backgroundImageUrl, event.vibrantColor, System.currentTimeMillis()
                )
            )
        }
    }
}
