/*
 * Replays playback through the JS player API when the user asks to restart; every other UI action
 * is ignored.
 */
package app.player.handlers

import app.core.app.LogConfigBuilder
import de.ixviren.player.core.js.JsPlayerApi
import de.ixviren.player.core.models.PlayerUiAction
import app.player.dispatch.EventHandlers

class RestartPlaybackHandler(private val uiActions: JsPlayerApi):
    EventHandlers.EventHandler<PlayerUiAction> {

    override suspend fun handle(event: PlayerUiAction) {
        if (event == PlayerUiAction.UserInteraction.RestartPlayback) {
            LogConfigBuilder.enableUi().flush()
            uiActions.replay()
        }
    }
}
