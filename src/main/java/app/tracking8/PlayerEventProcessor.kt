package app.tracking8

import de.ixviren.player.core.models.PlayerEvent
import playerevents.EventHandlers
import playercore.Player2

/**
 * Adapts a plain callback to EventHandler and ignores the player argument.
 */
internal class PlayerEventProcessor(
    private val processorFunction: (PlayerEvent) -> Unit,
) : EventHandlers.EventHandler<PlayerEvent> {

    override suspend fun process(
        player: Player2,
        event: PlayerEvent,
    ) {
        processorFunction(event)
    }
}
