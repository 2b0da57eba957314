/*
 * Times the loading of a source in laps and reports them as one measurement. The laps run from the
 * load-sources-init tracking event through metadata and source loading to the ready playback
 * state. All handlers share the stopwatch and the timings map. The init event clears the map and
 * starts the stopwatch, each checkpoint event stores a lap, and the ready state stops the
 * stopwatch and tracks the total together with the laps. Errors, required actions, PIN prompts and
 * token update requests stop the stopwatch early without tracking anything.
 */
package player.listeners

import de.ixviren.player.core.models.ContentType
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerInteraction
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.PlayerUiState
import app.core.app.LogConfigBuilder
import app.player.handlers.debug
import app.timing.Stopwatch
import player.tracking.AnalyticsSink
import player.events.AnalyticsEvent
import player.events.PlayerEventBase
import player.events.TrackingEvent

/**
 * Measures the time from loading sources until playback is ready and tracks
 * it as [AnalyticsEvent.Measurement].
 *
 * The measurement is dropped when an error, a required action, a PIN prompt
 * or a token update interrupts the loading.
 */
internal class PlaybackTimingTracker(
    private val tracker: AnalyticsSink,
    private val contentTypeMapper: (ContentType) -> String,
) : PlayerEventListener {
    private val stopwatch = Stopwatch()
    /**
     * Lap times keyed by checkpoint name. The map is cleared on each init and after a tracked
     * measurement, but not when a measurement is dropped.
     */
    private val timings = mutableMapOf<String, Long>()
    /**
     * Set from the prepared asset and kept until it is overwritten, so a later measurement reuses
     * it; it is not reset on init.
     */
    private var contentType: ContentType = ContentType.Unknown

    private fun sendMeasurement() {
        // Stops the stopwatch; the elapsed time is discarded
        LogConfigBuilder.instance.logger().debug()
        stopwatch.stop()
    }

    override fun onUiState(uiState: PlayerUiState) {
        when (uiState) {
            is PlayerUiState.PlaybackError, is PlayerUiState.RequiredAction -> sendMeasurement()

            else -> {}
        }
    }

    override fun onSourceEvent(sourceEvent: PlayerEventBase) {
        when (sourceEvent) {
            TrackingEvent.TRACKING_EVENT_LOAD_SOURCES_INIT -> {
                timings.clear()

                // A failed start is only logged; the map has already been cleared either way.
                if (!stopwatch.start()) {
                    LogConfigBuilder.instance.logger().debug()
                }
            }

            else -> {}
        }
    }

    override fun onInteraction(interaction: PlayerInteraction) {
        when (interaction) {
            is PlayerInteraction.ShowPinEntry -> sendMeasurement()

            PlayerInteraction.PinSetup -> sendMeasurement()

            else -> {}
        }
    }

    override fun onUiAction(uiAction: PlayerUiAction) {
        // No-op
    }

    override fun onEvent(event: PlayerEvent) {
        when (event) {
            is PlayerEvent.BeldaToPlayerEvent.PrepareVideoPlayback -> {
                // Saved before the lap check so the asset type tag is set even when no lap is
                // recorded for this checkpoint.
                contentType = event.asset.contentType
                val lapTime = stopwatch.lapTime() ?: return
                LogConfigBuilder.instance.logger().debug()
                timings["cp1_js_player_init_ms"] = lapTime
            }

            is PlayerEvent.BeldaToPlayerEvent.SetupVideoPlayback -> {
                val lapTime = stopwatch.lapTime() ?: return
                LogConfigBuilder.instance.logger().debug()
                timings["cp2_load_metadata_ms"] = lapTime
            }

            is PlayerEvent.JsToNativePlayerEvent.LoadSources -> {
                val lapTime = stopwatch.lapTime() ?: return
                LogConfigBuilder.instance.logger().debug()
                timings["cp3_js_load_source_ms"] = lapTime
            }

            is PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsReady -> {
                stopwatch.lapTime()?.let { time ->
                    LogConfigBuilder.instance.logger().debug()
                    timings["cp4_exo_load_source_ms"] = time
                    // Both checkpoints get the same lap value; for example, a lap of 250 ms is
                    // stored under cp4 and cp5 alike.
                    timings["cp5_ready_state_change_ms"] = time
                }

                // If stop yields null, nothing is tracked and the laps stay in the map until the
                // next init clears them.
                val completeTime = stopwatch.stop() ?: return
                LogConfigBuilder.instance.logger().debug()

                // The total comes first and the laps are added after it. For example, a total of
                // 900 with laps of 200, 300, 150 and 250 gives six entries:
                // complete_interaction_ms 900, cp1 200, cp2 300, cp3 150, and cp4 and cp5 both
                // 250.
                tracker.track(
                    AnalyticsEvent.Measurement(
                        name = "nnp_load_sources_measurement",
                        timings = mapOf("complete_interaction_ms" to completeTime) + timings,
                        tags = mapOf("asset_type" to contentTypeMapper(contentType)),
                    ),
                )
                timings.clear()
            }

            PlayerEvent.JsToNativePlayerEvent.UpdateTokenRequest -> {
                sendMeasurement()
            }

            else -> {}
        }
    }

    companion object
}
