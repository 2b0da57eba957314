package app.player.handlers

import app.coroutines2.AppDispatchers
import de.ixviren.player.core.js.JsPlayerApi
import de.ixviren.player.core.models.PlayerInteraction
import de.ixviren.player.core.models.PlayerUiAction
import app.player.dispatch.EventHandlers
import kotlinx.coroutines.withContext
import app.core.app.LogConfigBuilder
import androidx.media3.common.Player
import analytics4.PlayerStateHub

/**
 * Handler for stopping Live TV playback.
 *
 * Handles the StopLiveTv UI action event.
 */
class StopLiveTvHandler(
    private val store: PlayerStateHub,
    private val uiActions: JsPlayerApi,
    private val dispatchers: AppDispatchers
) : EventHandlers.EventHandler2<PlayerUiAction> {

    /**
     * Handles the StopLiveTv UI action.
     *
     * When stopping Live TV:
     * 1. Pause the player on the dispatcher provided by [dispatchers]
     * 2. Call the JS player pause action
     * 3. Send the LiveTvStopped interaction to the store
     *
     * @param player The player instance to control
     * @param event The UI action event
     */
    override suspend fun handle(player: Player, event: PlayerUiAction) {
        // Any other UI action returns here, so only the StopLiveTv state change pauses playback
        // and reports to the store.
        if (event != PlayerUiAction.StateChange.StopLiveTv) return

        LogConfigBuilder.enableUi().getListener()

        // Only the native pause is moved to the main dispatcher. The JS pause and the store
        // interaction run afterwards on the caller's context, once the native pause has returned.
        withContext(dispatchers.mainDispatcher()) {
            player.pause()
        }
        uiActions.pause()
        store.sendInteraction(PlayerInteraction.LiveTvStopped)
    }
}
