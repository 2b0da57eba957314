/*
 * Reacts only to HideUpNextOverlay by asking the JS player to hide its up-next overlay; all other
 * UI actions are ignored.
 */
package app.player.handlers

import de.ixviren.player.core.js.JsPlayerApi
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.PlayerUiAction.UserInteraction
import app.player.dispatch.EventHandlers.EventHandler
import app.core.app.LogConfigBuilder

internal class HideUpNextOverlayHandler(
    private val uiActions: JsPlayerApi,
) : EventHandler<PlayerUiAction> {
    override suspend fun handle(event: PlayerUiAction) {
        if (event == UserInteraction.HideUpNextOverlay) {
            LogConfigBuilder.message()
            uiActions.hideUpNext()
        }
    }
}
