/*
 * Turns the Forward user interaction into a forward seek jump on the JS player; every other action
 * is ignored.
 */
package app.player.handlers

import de.ixviren.player.core.js.JsPlayerApi
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.PlayerUiAction.UserInteraction
import app.player.dispatch.EventHandlers.EventHandler
import app.core.app.LogConfigBuilder

internal class ForwardJumpHandler(
    private val uiActions: JsPlayerApi,
) : EventHandler<PlayerUiAction> {
    override suspend fun handle(event: PlayerUiAction) {
        if (event == UserInteraction.Forward) {
            LogConfigBuilder.enableUi().message()
            // Calls the JS player once for each Forward event, with no debounce here.
            uiActions.seekForwardJump()
        }
    }
}
