/*
 * Turns the two picture-in-picture requests from the UI into interactions on the player state hub
 * and ignores every other UI action. Each request is logged with the action before it is sent.
 */
package app.player.handlers

import analytics4.PlayerStateHub
import de.ixviren.player.core.js.JsPlayerApi
import de.ixviren.player.core.models.PlayerInteraction
import de.ixviren.player.core.models.PlayerUiAction
import app.player.dispatch.EventHandlers.EventHandler
import app.core.app.LogConfigBuilder

class PictureInPictureActionHandler(
    private val uiActions: JsPlayerApi,
    private val store: PlayerStateHub,
) : EventHandler<PlayerUiAction> {
    override suspend fun handle(event: PlayerUiAction) {
        when (event) {
            PlayerUiAction.UserInteraction.RequestEnterPictureInPicture -> {
                LogConfigBuilder.telemetry().logMessage("Handle UI action: $event")
                store.sendInteraction(PlayerInteraction.RequestEnterPictureInPicture)
                // Only entering hides the non-required JS player elements, and the exit branch
                // does not show them again.
                uiActions.hideNonRequiredElements()
            }

            PlayerUiAction.UserInteraction.RequestExitPictureInPicture -> {
                LogConfigBuilder.telemetry().logMessage("Handle UI action: $event")
                store.sendInteraction(PlayerInteraction.RequestExitPictureInPicture)
            }

            else -> Unit
        }
    }
}
