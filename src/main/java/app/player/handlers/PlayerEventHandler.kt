/*
 * Translates a JS request for user action into a request on the state hub. Setting a user token
 * asks for a token update. A login asks for a token update on a livestream, or for a VOD login
 * otherwise.
 */
package app.player.handlers

import analytics4.PlayerStateHub
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.js.ActionType
import app.player.dispatch.EventHandlers.EventHandler

class PlayerEventHandler(private val store: PlayerStateHub) : EventHandler<PlayerEvent> {
    override suspend fun handle(event: PlayerEvent) {
        if (event is PlayerEvent.JsToNativePlayerEvent.UserActionRequired) {
            when (event.actionType) {
                ActionType.SET_USER_TOKEN,
                -> {
                    store.sendRequest(PlayerEvent.JsToNativePlayerEvent.UpdateTokenRequest)
                }

                // When isLivestream is null, no request is sent.
                ActionType.LOGIN -> event.isLivestream?.let { isStream ->
                    when (isStream) {
                        true -> store.sendRequest(PlayerEvent.JsToNativePlayerEvent.UpdateTokenRequest)
                        false -> store.sendRequest(PlayerEvent.JsToNativePlayerEvent.VodLoginRequest)
                    }
                }

                else -> Unit
            }
        }
    }
}
