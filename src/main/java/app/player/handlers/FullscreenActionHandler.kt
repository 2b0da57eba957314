/*
 * Maps the enter and exit fullscreen UI actions onto the JS player API, logging each one first;
 * any other action is ignored.
 */
package app.player.handlers

import app.core.app.LogConfigBuilder
import app.player.dispatch.EventHandlers.EventHandler
import de.ixviren.player.core.js.JsPlayerApi
import de.ixviren.player.core.models.PlayerUiAction

/**
 * Handles actions for entering and exiting fullscreen mode.
 */
internal class FullscreenActionHandler(
    private val uiActions: JsPlayerApi,
) : EventHandler<PlayerUiAction> {
    
    override suspend fun handle(event: PlayerUiAction) {
        when (event) {
            PlayerUiAction.UserInteraction.EnterFullScreen -> {
                LogConfigBuilder.uiActionLogger().log()
                uiActions.enterFullscreen()
                // The immediate interaction attempt is triggered after the fullscreen switch, and
                // the exit branch follows the same order.
                uiActions.triggerImmediateInteractionAttempt()
            }
            
            PlayerUiAction.UserInteraction.ExitFullScreen -> {
                LogConfigBuilder.uiActionLogger().log()
                uiActions.exitFullscreen()
                uiActions.triggerImmediateInteractionAttempt()
            }
            
            else -> { /* Ignore any other action */
            }
        }
    }
}
