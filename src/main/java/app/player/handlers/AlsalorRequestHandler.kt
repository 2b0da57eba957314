package app.player.handlers

import analytics4.PlayerStateHub
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerInteraction
import app.player.dispatch.EventHandlers.EventHandler

class AlsalorRequestHandler(private val store: PlayerStateHub) : EventHandler<PlayerEvent> {
    override suspend fun handle(event: PlayerEvent) {
        // Other events are ignored. Each request shows the alsalor screen once.
        if (event is PlayerEvent.JsToNativePlayerEvent.AlsalorRequest) {
            store.interact(PlayerInteraction.ShowAlsalorScreen)
        }
    }
}
