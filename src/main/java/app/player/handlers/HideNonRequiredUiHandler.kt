/*
 * Reacts only to HideNonRequiredUi by asking the JS player to hide non-required elements; all
 * other UI actions pass through untouched.
 */
package app.player.handlers

import de.ixviren.player.core.js.JsPlayerApi
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.PlayerUiAction.UserInteraction
import app.player.dispatch.EventHandlers.EventHandler
import app.core.app.LogConfigBuilder

internal class HideNonRequiredUiHandler(
    private val uiActions: JsPlayerApi,
) : EventHandler<PlayerUiAction> {
    override suspend fun handle(event: PlayerUiAction) {
        if (event == UserInteraction.HideNonRequiredUi) {
            LogConfigBuilder.enableUi().message()
            uiActions.hideNonRequiredElements()
        }
    }
}
