/*
 * Handles the RestartLiveTv state change, which PlayerErrorHandler sends on the first code 1002
 * error. It replays through the JS player API only when the Media3 player is not playing.
 */
package app.player.handlers

import app.core.app.LogConfigBuilder
import app.coroutines2.AppDispatchers
import de.ixviren.player.core.js.JsPlayerApi
import de.ixviren.player.core.models.PlayerUiAction
import app.player.dispatch.EventHandlers
import kotlinx.coroutines.withContext
import androidx.media3.common.Player

class RestartLiveTvHandler(
    private val uiActions: JsPlayerApi,
    private val dispatchers: AppDispatchers,
) : EventHandlers.EventHandler2<PlayerUiAction> {

    override suspend fun handle(
        player: Player,
        event: PlayerUiAction
    ) {
        // If nothing is playing, replay the LiveTV stream
        if (event == PlayerUiAction.StateChange.RestartLiveTv) {
            // isPlaying is read on the main dispatcher, so the player is queried on that thread
            // rather than the caller's.
            val isPlaying = withContext(dispatchers.mainDispatcher()) {
                player.isPlaying
            }
            if (!isPlaying) {
                LogConfigBuilder.enableUi().flush()
                uiActions.replay()
            }

        }
    }
}
