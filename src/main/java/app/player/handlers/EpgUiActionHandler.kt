/*
 * Routes the EPG open and close UI actions to the JS player API. Opening also dispatches a native
 * DisplayEpgEvent, closing dispatches nothing, and every other action falls through to the empty
 * else branch.
 */
package app.player.handlers

import dispatch.EventDispatcher
import app.player.dispatch.EventHandlers
import app.core.app.LogConfigBuilder
import de.ixviren.player.core.js.JsPlayerApi
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerUiAction

/**
 * Takes the UI's [PlayerUiAction.UserInteraction.OpenEpgList] and [PlayerUiAction.UserInteraction.CloseEpgList]
 * actions, and pass them to the JS bundle.
 */
internal class EpgUiActionHandler(
    private val uiActions: JsPlayerApi,
    private val eventDispatcher: EventDispatcher
) : EventHandlers.EventHandler<PlayerUiAction> {

    override suspend fun handle(event: PlayerUiAction) {
        when (event) {
            PlayerUiAction.UserInteraction.OpenEpgList -> {
                LogConfigBuilder.enableUi().debug()
                uiActions.showElectronicProgramGuide()
                // Only the open path tells native listeners, and only after
                // showElectronicProgramGuide returns.
                eventDispatcher.dispatchEvent(PlayerEvent.NativeToNativePlayerEvent.DisplayEpgEvent)
            }

            // Closing makes no dispatch, so native handlers see only the open side of the EPG
            // toggle.
            PlayerUiAction.UserInteraction.CloseEpgList -> {
                LogConfigBuilder.enableUi().debug()
                uiActions.hideElectronicProgramGuide()
            }

            else -> {
            }
        }
    }

}
