/*
 * Reacts only to VOD login requests from the JS side, turning each one into a single reg-wall
 * interaction on the state hub. Every other event returns early.
 */
package app.player.handlers

import analytics4.PlayerStateHub
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerInteraction
import app.player.dispatch.EventHandlers.EventHandler

class VodLoginRequestHandler(private val store: PlayerStateHub) : EventHandler<PlayerEvent> {
    override suspend fun handle(event: PlayerEvent) {
        if (event !is PlayerEvent.JsToNativePlayerEvent.VodLoginRequest) return
        store.interact(PlayerInteraction.ShowRegWall)
    }
}
