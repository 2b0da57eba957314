/*
 * Adapts a plain callback to EventHandler for UI actions, passing each handled action straight to
 * processorFunction.
 */
package app.tracking8

import de.ixviren.player.core.models.PlayerUiAction
import app.player.dispatch.EventHandlers

class PlayerUiActionProcessor(
    private val processorFunction: (PlayerUiAction) -> Unit,
) : EventHandlers.EventHandler<PlayerUiAction> {

    override suspend fun handle(event: PlayerUiAction) {
        processorFunction(event)
    }
}
