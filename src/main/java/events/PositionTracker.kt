/*
 * Polls the player's position every 500 ms while playback is playing and pushes each reading into
 * the state hub. handle starts the loop on the playing event and cancels it on pause, buffering,
 * end, next video, seeking, source loading, destroy, playlist end or error; all other events are
 * ignored. The loop runs in a scope built from the coroutine context of the first start call. At
 * most one loop is kept, because each start cancels the previous job before launching a new one.
 * Each tick reads the player on the main dispatcher and sends either a wall-clock timestamp or a
 * content position in seconds.
 */
package events

import app.coroutines2.AppDispatchers
import de.ixviren.player.core.models.PlayerEvent
import app.player.dispatch.EventHandlers
import java.time.Instant
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.app.LogConfigBuilder
import androidx.media3.common.Player
import analytics4.PlayerStateHub

class PositionTracker(
  private val store: PlayerStateHub,
  private val dispatchers: AppDispatchers,
) : EventHandlers.EventHandler2<PlayerEvent> {

  /**
   * The single poll job; it is null until the first start and is replaced by every later start.
   */
  private var positionJob: Job? = null
  /**
   * Created only once, on the first start, from the context of that handle call, so every later
   * loop also runs in that first caller's context.
   */
  private lateinit var scope: CoroutineScope

  override suspend fun handle(
    player: Player,
    event: PlayerEvent
  ) {
    when (event) {
      is PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsPlaying ->
        startPositionJob(player)

      PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsPaused,
      PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsBuffering,
      PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsEnded,
      PlayerEvent.BeldaToPlayerEvent.PlayNextVideo,
      PlayerEvent.BeldaToPlayerEvent.UserStartSeeking,
      is PlayerEvent.JsToNativePlayerEvent.SeekTo,
      is PlayerEvent.JsToNativePlayerEvent.LoadSources,
      PlayerEvent.JsToNativePlayerEvent.Destroy,
      PlayerEvent.JsToNativePlayerEvent.PlaylistEnd,
      is PlayerEvent.BeldaToPlayerEvent.Error -> {
        cancelPositionJob()
      }

      else -> Unit
    }
  }

  private suspend fun startPositionJob(player: Player) {
    if (!::scope.isInitialized) {
      scope = CoroutineScope(coroutineContext)
    }

    LogConfigBuilder.instance.positionUpdates().log()

    // Cancelling first keeps one loop alive when playing is reported twice in a row.
    positionJob?.cancel()
    positionJob = scope.launch {
      positionLoop(player, UPDATE_INTERVAL_MILLIS)
    }
  }

  private fun cancelPositionJob() {
    val currentJob = positionJob

    // Only an active job is cancelled; a null or finished job is left alone, and positionJob keeps
    // its old reference either way.
    if (currentJob != null && currentJob.isActive) {
      LogConfigBuilder.instance.positionUpdates().log()
      positionJob?.cancel()
    }
  }

  private suspend fun positionLoop(
    player: Player,
    updateIntervalMillis: Long,
  ) {
    // The loop stops once this job is cancelled; delay also throws on cancellation, so a cancel
    // during the wait ends it without one more emit.
    while (coroutineContext[Job]?.isActive == true) {
      emitPosition(player)
      delay(updateIntervalMillis)
    }
  }

  private suspend fun emitPosition(player: Player) {
    val positionUpdate = withContext(dispatchers.mainDispatcher()) {
      // Live items report the current epoch time in milliseconds instead of an offset into the
      // content.
      if (player.isCurrentMediaItemLive) {
        val nowMillis = Instant.now().toEpochMilli()
        PlayerEvent.BeldaToPlayerEvent.PositionUpdate.Timestamp(nowMillis)
      } else {
        // A negative content position is reported as 0 seconds.
        val contentPosition = player.contentPosition.takeIf { it >= 0L }
        // Milliseconds become fractional seconds, for example 1500 ms gives 1.5f.
        val positionSec = if (contentPosition != null) contentPosition / 1000.0f else 0.0f
        PlayerEvent.BeldaToPlayerEvent.PositionUpdate.Content(positionSec)
      }
    }

    LogConfigBuilder.instance.positionUpdates().log()

    store.updatePosition(positionUpdate)
  }

  companion object {
    const val MAX_SIZE = 8
    /**
     * Poll period of two updates per second.
     */
    private const val UPDATE_INTERVAL_MILLIS = 500L
  }
}
