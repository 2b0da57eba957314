/*
 * Stops the player when the stopped notification arrives, doing the state reads and the stop call
 * on the main dispatcher; every other event is ignored.
 */
package events

import app.coroutines2.AppDispatchers
import de.ixviren.player.core.models.PlayerEvent
import app.player.dispatch.EventHandlers
import kotlinx.coroutines.withContext
import app.core.app.LogConfigBuilder
import androidx.media3.common.Player

class StopHandler(
  private val dispatchers: AppDispatchers,
) : EventHandlers.EventHandler2<PlayerEvent> {

  override suspend fun handle(
    player: Player,
    event: PlayerEvent
  ) {
    if (event == PlayerEvent.JsToNativePlayerEvent.NotifyStopped) {
      // Everything inside runs on the main dispatcher, the same one the other handlers use for
      // player access.
      withContext(dispatchers.mainDispatcher()) {
        // The ad state is only read while the player is not playing.
        if (!player.isPlaying) {
          player.isPlayingAd
        }
        LogConfigBuilder.instance.playerControl().log()
        // stop runs whether or not the player was playing.
        player.stop()
      }
    }
  }
}
