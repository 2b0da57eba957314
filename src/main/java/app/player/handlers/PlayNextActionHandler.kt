/*
 * Handles the PlayNext UI action by sending a PlayNextVideo event to the state hub and then asking
 * the JS player to skip to the next playlist item.
 */
package app.player.handlers

import analytics4.PlayerStateHub
import de.ixviren.player.core.js.JsPlayerApi
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerUiAction
import app.player.dispatch.EventHandlers.EventHandler
import app.core.app.LogConfigBuilder

class PlayNextActionHandler(
    private val uiActions: JsPlayerApi,
    private val store: PlayerStateHub,
) : EventHandler<PlayerUiAction> {
    override suspend fun handle(event: PlayerUiAction) {
        if (event == PlayerUiAction.UserInteraction.PlayNext) {
            // While the hub reports that it is preparing, the request is dropped after a flush and
            // is not queued, so the skip never happens.
            if (store.isPreparing) {
                LogConfigBuilder.telemetry().flush()
                return
            }

            LogConfigBuilder.telemetry().flush()
            store.sendEvent(PlayerEvent.BeldaToPlayerEvent.PlayNextVideo)
            uiActions.skipToNextPlaylistItem()
        }
    }
}
