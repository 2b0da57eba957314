/*
 * Times the JS player startup in laps and reports them as one measurement once video playback is
 * prepared. The laps run from the load-sources-init tracking event through bundle provision, JS
 * init and core API setup. Source events record laps cp1 to cp6 into the shared map.
 * PrepareVideoPlayback adds cp7, stops the stopwatch and tracks the total. PlaybackTimingTracker
 * listens to the same init event but has its own stopwatch, and this tracker's final event is
 * where that tracker takes its first lap.
 */
package player.listeners

import de.ixviren.player.core.models.ContentType
import de.ixviren.player.core.models.PlayerEvent
import app.core.app.LogConfigBuilder
import app.player.handlers.debug
import app.timing.Stopwatch
import player.tracking.AnalyticsSink
import player.events.AnalyticsEvent
import player.events.PlayerEventBase
import player.events.TrackingEvent

/**
 * Measures the time between the startup steps of the JS player and tracks
 * it as [AnalyticsEvent.Measurement] once video playback is prepared.
 */
internal class StartupTimingTracker(
    private val tracker: AnalyticsSink,
    private val contentTypeMapper: (ContentType) -> String,
) : PlayerEventListener {
    private val stopwatch = Stopwatch()
    /**
     * Cleared on init and after tracking; a checkpoint reached twice overwrites its earlier lap.
     */
    private val timings = mutableMapOf<String, Long>()

    override fun onSourceEvent(sourceEvent: PlayerEventBase) {
        when (sourceEvent) {
            TrackingEvent.TRACKING_EVENT_LOAD_SOURCES_INIT -> {
                timings.clear()

                // A failed start is only logged; the map has been cleared either way.
                if (!stopwatch.start()) {
                    LogConfigBuilder.instance.logger().debug()
                }
            }

            TrackingEvent.TRACKING_EVENT_JS_BUNDLE_PROVIDE_START -> {
                // A null lap skips this entry, and a later measurement can still be sent without
                // this key.
                val lapTime = stopwatch.lapTime() ?: return
                LogConfigBuilder.instance.logger().debug()
                timings["cp1_initial_components_setup_ms"] = lapTime
            }

            TrackingEvent.TRACKING_EVENT_JS_INIT_START -> {
                val lapTime = stopwatch.lapTime() ?: return
                LogConfigBuilder.instance.logger().debug()
                timings["cp2_js_bundle_create_evaluate_ms"] = lapTime
            }

            TrackingEvent.TRACKING_EVENT_JS_CORE_API_INIT_START -> {
                val lapTime = stopwatch.lapTime() ?: return
                LogConfigBuilder.instance.logger().debug()
                timings["cp3_time_until_core_api_init_start_ms"] = lapTime
            }

            TrackingEvent.TRACKING_EVENT_JS_CORE_API_AWAIT_SET_UI_ACTIONS_START -> {
                val lapTime = stopwatch.lapTime() ?: return
                LogConfigBuilder.instance.logger().debug()
                timings["cp4_core_api_init_ms"] = lapTime
            }

            TrackingEvent.TRACKING_EVENT_JS_CORE_API_AWAIT_SET_UI_ACTIONS_END -> {
                val lapTime = stopwatch.lapTime() ?: return
                LogConfigBuilder.instance.logger().debug()
                timings["cp5_await_set_ui_actions_ms"] = lapTime
            }

            TrackingEvent.TRACKING_EVENT_JS_INIT_END -> {
                val lapTime = stopwatch.lapTime() ?: return
                LogConfigBuilder.instance.logger().debug()
                timings["cp6_remaining_init_steps_ms"] = lapTime
            }

            else -> {}
        }
    }

    override fun onEvent(event: PlayerEvent) {
        when (event) {
            is PlayerEvent.BeldaToPlayerEvent.PrepareVideoPlayback -> {
                // The last lap is optional; the measurement still goes out as long as stop returns
                // a value.
                stopwatch.lapTime()?.let { lapTime ->
                    LogConfigBuilder.instance.logger().debug()
                    timings["cp7_prep_vid_playback_state_change_ms"] = lapTime
                }

                // A null total drops the measurement and leaves the laps in the map until the next
                // init clears them.
                val completeTime = stopwatch.stop() ?: return
                LogConfigBuilder.instance.logger().debug()

                // The asset type tag comes from this event's asset. With all seven laps present,
                // the map holds eight entries: complete_interaction_ms plus cp1 to cp7.
                tracker.track(
                    AnalyticsEvent.Measurement(
                        name = "nnp_js_player_init_measurement",
                        timings = mapOf("complete_interaction_ms" to completeTime) + timings,
                        tags = mapOf("asset_type" to contentTypeMapper(event.asset.contentType)),
                    ),
                )
                timings.clear()
            }

            else -> {}
        }
    }

    companion object
}
