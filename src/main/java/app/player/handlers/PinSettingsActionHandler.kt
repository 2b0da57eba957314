/*
 * Forwards the OpenPinSettings UI action to the player state hub as an OpenPinSettings interaction
 * after flushing telemetry. Every other UI action is ignored.
 */
package app.player.handlers

import analytics4.PlayerStateHub
import de.ixviren.player.core.models.PlayerInteraction
import de.ixviren.player.core.models.PlayerUiAction
import app.player.dispatch.EventHandlers.EventHandler
import app.core.app.LogConfigBuilder

class PinSettingsActionHandler(
    private val store: PlayerStateHub,
) : EventHandler<PlayerUiAction> {
    override suspend fun handle(event: PlayerUiAction) {
        if (event == PlayerUiAction.UserInteraction.OpenPinSettings) {
            LogConfigBuilder.telemetry().flush()
            store.sendInteraction(PlayerInteraction.OpenPinSettings)
        }
    }
}
