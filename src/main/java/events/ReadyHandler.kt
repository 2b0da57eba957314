/*
 * Reacts to the ready playback state by reading the media duration on the main dispatcher and
 * forwarding a seekable range, from 0 up to that duration in seconds, through the native state
 * emitter; every other event is ignored.
 */
package events

import app.coroutines2.AppDispatchers
import de.ixviren.player.core.js.NativeStateEventEmitter
import de.ixviren.player.core.models.NativeStateEvent
import de.ixviren.player.core.models.PlayerEvent
import app.player.dispatch.EventHandlers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext
import app.core.app.LogConfigBuilder
import androidx.media3.common.Player

class ReadyHandler(
  private val nativeStateEmitter: NativeStateEventEmitter,
  private val dispatchers: AppDispatchers,
) : EventHandlers.EventHandler2<PlayerEvent> {

  override suspend fun handle(
    player: Player,
    event: PlayerEvent
  ) {
    when (event) {
      PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsReady -> {
        val duration = withContext(dispatchers.mainDispatcher()) { player.duration }

        // toSeconds truncates, so a duration of 90900 ms gives the range [0, 90].
        val updateEvent = NativeStateEvent.SeekableRangeUpdate(
          listOf(0L, TimeUnit.MILLISECONDS.toSeconds(duration))
        )
        LogConfigBuilder.instance.playerControl().log()
        nativeStateEmitter.forward(updateEvent)
      }
      else -> Unit
    }
  }
}
