/*
 * Adapts a plain callback to EventHandler2: each handled event goes to processorFunction, and the
 * Player argument is ignored.
 */
package app.tracking8

import de.ixviren.player.core.models.PlayerEvent
import androidx.media3.common.Player
import app.player.dispatch.EventHandlers

class PlayerEventProcessor(
    private val processorFunction: (PlayerEvent) -> Unit,
) : EventHandlers.EventHandler2<PlayerEvent> {

    override suspend fun handle(
        player: Player,
        event: PlayerEvent,
    ) {
        processorFunction(event)
    }
}
