/*
 * Jumps playback backward through the JS player API when the user rewinds; every other UI action
 * is ignored.
 */
package app.player.handlers

import app.core.app.LogConfigBuilder
import de.ixviren.player.core.js.JsPlayerApi
import de.ixviren.player.core.models.PlayerUiAction
import app.player.dispatch.EventHandlers

class RewindHandler(private val uiActions: JsPlayerApi):
    EventHandlers.EventHandler<PlayerUiAction> {

    override suspend fun handle(event: PlayerUiAction) {
        if (event == PlayerUiAction.UserInteraction.Rewind) {
            LogConfigBuilder.enableUi().flush()
            uiActions.seekBackwardJump()
        }
    }

}
