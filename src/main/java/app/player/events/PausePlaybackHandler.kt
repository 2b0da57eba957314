/*
 * Pauses the media3 player when a PausePlayback event arrives and ignores every other event type;
 * the logger is flushed first, then the pause call is made on the main dispatcher.
 */
package app.player.events

import app.coroutines2.AppDispatchers
import app.core.app.LogConfigBuilder
import app.player.dispatch.EventHandlers
import app.player.handlers.flush
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerEvent.JsToNativePlayerEvent.PausePlayback
import kotlinx.coroutines.withContext
import androidx.media3.common.Player

internal class PausePlaybackHandler(
        private val dispatchers: AppDispatchers,
) : EventHandlers.EventHandler2<PlayerEvent> {
    override suspend fun handle(player: Player, event: PlayerEvent) {
        if (event is PausePlayback) {
            LogConfigBuilder.logger().flush()
            // withContext suspends until pause has run on the main dispatcher, so handle returns
            // only after the player call completes.
            withContext(dispatchers.mainDispatcher()) { player.pause() }
        }
    }
}
