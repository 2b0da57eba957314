/*
 * Maps auth-related UI state changes onto the JS player. Login and subscribe requests open the
 * matching flow, while logged-in and subscribed notices store the new user token and then replay.
 * Each case first records a user interaction, and other actions are ignored.
 */
package app.player.handlers

import app.core.app.LogConfigBuilder
import de.ixviren.player.core.js.JsAuthHandler
import de.ixviren.player.core.js.JsPlayerApi
import de.ixviren.player.core.models.PlayerUiAction
import app.player.dispatch.EventHandlers.EventHandler

class UiActionAuthHandler(
    private val jsAuthHandler: JsAuthHandler,
    private val uiActions: JsPlayerApi,
) : EventHandler<PlayerUiAction> {
    override suspend fun handle(event: PlayerUiAction) {
        when (event) {
            PlayerUiAction.StateChange.Login -> {
                LogConfigBuilder.interactionTracker().onUserInteraction()
                uiActions.login()
            }

            PlayerUiAction.StateChange.Subscribe -> {
                LogConfigBuilder.interactionTracker().onUserInteraction()
                uiActions.subscribe()
            }

            is PlayerUiAction.StateChange.NotifyUserLoggedIn -> {
                LogConfigBuilder.interactionTracker().onUserInteraction()
                // The token is set before replay, so replay runs only after the auth handler holds
                // the new token.
                jsAuthHandler.setUserToken(event.userToken)
                uiActions.replay()
            }

            is PlayerUiAction.StateChange.NotifyUserSubscribed -> {
                LogConfigBuilder.interactionTracker().onUserInteraction()
                jsAuthHandler.setUserToken(event.userToken)
                uiActions.replay()
            }

            else -> Unit
        }
    }
}
