/*
 * Carries out seek requests: a SeekTo event's seconds are converted to milliseconds and passed to
 * seekTo on the main dispatcher, while other events do nothing.
 */
package events

import app.coroutines2.AppDispatchers
import de.ixviren.player.core.models.PlayerEvent
import app.player.dispatch.EventHandlers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext
import app.core.app.LogConfigBuilder
import androidx.media3.common.Player

class SeekHandler(
  private val dispatchers: AppDispatchers,
) : EventHandlers.EventHandler2<PlayerEvent> {

  override suspend fun handle(player: Player, event: PlayerEvent) {
    if (event is PlayerEvent.JsToNativePlayerEvent.SeekTo) {
      LogConfigBuilder.instance.playerControl().log()
      withContext(dispatchers.mainDispatcher()) {
        // Whole seconds only, for example 12 seconds become 12000 ms.
        player.seekTo(TimeUnit.SECONDS.toMillis(event.seconds))
      }
    }
  }
}
