/*
 * Starts or stops a coroutine that, once a second, reads the player's current and buffered
 * positions and sends a BufferedIntervalUpdate to the store when that pair has changed. Playing,
 * paused and buffering events start it. Errors, end, next video, seek, source loads, destroy,
 * playlist end, stop and backgrounding stop it. While the inBackground flag is set, start requests
 * are ignored. The scope is built lazily from the context of the first startPolling call, so every
 * polling job runs in that context.
 */
package app.player.events

import analytics4.PlayerStateHub
import app.coroutines2.AppDispatchers
import app.coroutines2.isAd
import app.core.app.LogConfigBuilder
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerEvent.JsToNativePlayerEvent
import de.ixviren.player.core.models.PlayerEvent.BeldaToPlayerEvent
import de.ixviren.player.core.models.PlayerEvent.BeldaToPlayerEvent.BufferedIntervalUpdate
import eventhandlers.EventHandlers
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ql.l3_2
import ql.t_2

class BufferedIntervalTracker(
    private val store: PlayerStateHub,
    private val dispatchers: AppDispatchers,
) : EventHandlers.EventHandler<PlayerEvent> {

    /**
     * At most one job polls at a time. It is replaced only after it stops being active.
     */
    private var pollingJob: Job? = null
    /**
     * This is created once, from the first caller's coroutine context, including its Job, so each
     * polling job is a child of that Job.
     */
    private lateinit var scope: CoroutineScope
    /**
     * This is the last update sent. stopPolling does not clear it, so after a restart at unchanged
     * positions nothing is sent until a value changes.
     */
    @Volatile private var lastBufferedUpdate: BufferedIntervalUpdate? = null

    private val inBackground = AtomicBoolean(false)

    override suspend fun onPlayerEvent(player: t_2, event: PlayerEvent) {
        when {
            // Paused also starts polling, so buffer growth is still reported while playback is
            // paused.
            event is BeldaToPlayerEvent.PlaybackStateIsPlaying ||
                event == BeldaToPlayerEvent.PlaybackStateIsPaused -> {
                startPolling(player)
            }
            event == BeldaToPlayerEvent.PlaybackStateIsBuffering -> {
                startPolling(player)
            }
            event is BeldaToPlayerEvent.Error ||
                event == BeldaToPlayerEvent.PlaybackStateIsEnded ||
                event == BeldaToPlayerEvent.PlayNextVideo -> {
                stopPolling()
            }
            // A seek stops polling; the next playing, paused or buffering event starts it again.
            event is JsToNativePlayerEvent.SeekTo -> {
                stopPolling()
            }
            event is JsToNativePlayerEvent.LoadSources -> {
                stopPolling()
            }
            event == JsToNativePlayerEvent.Destroy -> {
                stopPolling()
            }
            event == JsToNativePlayerEvent.PlaylistEnd -> {
                stopPolling()
            }
            event == JsToNativePlayerEvent.NotifyStopped -> {
                stopPolling()
            }
            event == BeldaToPlayerEvent.AppForegrounded -> {
                // This only clears the flag. Polling resumes on the next event that starts it.
                inBackground.set(false)
            }
            event == BeldaToPlayerEvent.AppBackgrounded -> {
                inBackground.set(true)
                stopPolling()
            }
        }
    }

    private suspend fun startPolling(player: l3_2) {
        if (inBackground.get()) return

        // The return exits startPolling itself, because let is inline, so ad items never start
        // polling.
        player.currentMediaItem?.let { mediaItem ->
            if (mediaItem.isAd()) return
        }
        if (!this::scope.isInitialized) {
            scope = CoroutineScope(coroutineContext)
        }
        // A job that is still running is kept, so repeated start events don't launch duplicates. A
        // null job also fails this test.
        if (pollingJob?.isActive != true) {
            pollingJob = scope.launch {
                // The check reads this coroutine's own Job, so cancel() from stopPolling ends the
                // loop at the delay or at this check.
                while (coroutineContext[Job]?.isActive == true) {
                    emitBufferedInterval(player)
                    delay(1000) // Use this delay to determine emit cadence
                }
            }
        }
    }

    private fun stopPolling() {
        // The inactive job reference stays in place, and the next startPolling sees it as not
        // active and launches a new one.
        if (pollingJob?.isActive == true) {
            LogConfigBuilder.instance.logger().log()
            pollingJob?.cancel()
        }
    }

    private suspend fun emitBufferedInterval(player: l3_2) {
        // Example: 12500 and 30000 become 12.5f and 30.0f below.
        val (currPos, bufferedPos) = player.currentPosition to player.bufferedPosition

        // Positions are reported in seconds
        val bufferedIntervalEvent = BufferedIntervalUpdate(
            currPos / 1000.0f,
            bufferedPos / 1000.0f,
        )

        // For a paused player with a full buffer, one update is sent and then nothing more until a
        // position changes.
        if (bufferedIntervalEvent != lastBufferedUpdate) {
            LogConfigBuilder.instance.logger().log()
            store.sendEvent(bufferedIntervalEvent)
            lastBufferedUpdate = bufferedIntervalEvent
        }
    }

    companion object
}
