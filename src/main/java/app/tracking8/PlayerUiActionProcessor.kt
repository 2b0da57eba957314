package app.tracking8

import de.ixviren.player.core.models.PlayerUiAction
import playerevents.EventHandlers

/**
 * Adapts a plain callback to ActionHandler so the hub receives UI actions.
 */
internal class PlayerUiActionProcessor(
    private val processorFunction: (PlayerUiAction) -> Unit,
) : EventHandlers.ActionHandler<PlayerUiAction> {

    override suspend fun process(event: PlayerUiAction) {
        processorFunction(event)
    }
}
