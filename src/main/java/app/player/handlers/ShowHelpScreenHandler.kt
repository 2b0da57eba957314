/*
 * Turns the ShowHelpScreen user interaction into a ShowHelpScreen player interaction sent through
 * PlayerStateHub; other actions are ignored.
 */
package app.player.handlers

import analytics4.PlayerStateHub
import de.ixviren.player.core.models.PlayerInteraction
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.PlayerUiAction.UserInteraction
import app.player.dispatch.EventHandlers.EventHandler
import app.core.app.LogConfigBuilder

internal class ShowHelpScreenHandler(
    private val store: PlayerStateHub,
) : EventHandler<PlayerUiAction> {
    override suspend fun handle(event: PlayerUiAction) {
        if (event == UserInteraction.ShowHelpScreen) {
            LogConfigBuilder.enableUi().message()
            // The help screen is requested through the store, not the JS player API.
            store.sendInteraction(PlayerInteraction.ShowHelpScreen)
        }
    }
}
