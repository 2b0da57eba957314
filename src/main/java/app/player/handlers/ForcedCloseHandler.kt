/*
 * Turns a forced-close UI state change into a ClosePlayer interaction sent to the state hub; every
 * other UI action is ignored.
 */
package app.player.handlers

import analytics4.PlayerStateHub
import de.ixviren.player.core.models.PlayerInteraction
import de.ixviren.player.core.models.PlayerUiAction
import app.player.dispatch.EventHandlers.EventHandler

internal class ForcedCloseHandler(private val store: PlayerStateHub) : EventHandler<PlayerUiAction> {
    override suspend fun handle(event: PlayerUiAction) {
        if (event is PlayerUiAction.StateChange.ForcedClosePlayer) {
            store.sendInteraction(PlayerInteraction.ClosePlayer)
        }
    }
}
