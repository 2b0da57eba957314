/*
 * Handles mute and unmute user actions. Each one records a user interaction with the shared
 * tracker, switches the JS player's audio, then triggers an immediate interaction attempt. All
 * other actions are ignored.
 */
package app.player.handlers

import app.core.app.LogConfigBuilder
import de.ixviren.player.core.js.JsPlayerApi
import de.ixviren.player.core.models.PlayerUiAction
import app.player.dispatch.EventHandlers.EventHandler

class MuteActionHandler(
    private val uiActions: JsPlayerApi,
) : EventHandler<PlayerUiAction> {
    override suspend fun handle(event: PlayerUiAction) {
        when (event) {
            PlayerUiAction.UserInteraction.Mute -> {
                // The interaction is recorded before the player call, so it is tracked even if
                // mute throws.
                LogConfigBuilder.interactionTracker().onUserInteraction()
                uiActions.mute()
                uiActions.triggerImmediateInteractionAttempt()
            }

            PlayerUiAction.UserInteraction.Unmute -> {
                LogConfigBuilder.interactionTracker().onUserInteraction()
                uiActions.unmute()
                uiActions.triggerImmediateInteractionAttempt()
            }

            else -> Unit
        }
    }
}
