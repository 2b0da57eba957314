/*
 * Turns show-controls and hide-controls actions into start and stop interaction-attempt calls on
 * the JS player API. Each first records a user interaction with the shared tracker. Any other
 * PlayerUiAction passes through with no effect.
 */
package app.player.handlers

import de.ixviren.player.core.js.JsPlayerApi
import de.ixviren.player.core.models.PlayerUiAction
import app.core.app.LogConfigBuilder
import app.player.dispatch.EventHandlers

class ControlsVisibilityHandler(private val uiActions: JsPlayerApi) : EventHandlers.EventHandler<PlayerUiAction> {

    override suspend fun handle(event: PlayerUiAction) {
        when (event) {
            PlayerUiAction.UserInteraction.ShowControls -> {
                // The interaction is recorded before the player call, so it is still recorded if
                // that call fails.
                LogConfigBuilder.interactionTracker().onUserInteraction()
                uiActions.startInteractionAttempt()
            }
            PlayerUiAction.UserInteraction.HideControls -> {
                LogConfigBuilder.interactionTracker().onUserInteraction()
                uiActions.stopInteractionAttempt()
            }
            else -> {
                // Not a controls visibility event - ignore
            }
        }
    }
}
