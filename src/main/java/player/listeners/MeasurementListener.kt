/*
 * Times a play/pause interaction from the user's input to the UI state that shows the new playing
 * state, and reports it as one analytics measurement with intermediate checkpoints. onUiAction
 * clears old checkpoints and starts the stopwatch. onEvent stores stopwatch.lapTime() values when
 * the JS layer requests play or pause and when the player reports its state. onUiState, on a flip
 * of the playing state, stores a final lap, stops the stopwatch and sends the event tagged with
 * the content type from the last PlaylistIndexChanged. The stopwatch and pendingMeasurements are
 * shared by all three callbacks.
 */
package player.listeners

import android.view.KeyEvent.ACTION_UP
import android.view.KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
import app.core.app.LogConfigBuilder
import de.ixviren.player.core.models.ContentType
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.PlayerUiState
import player.events.AnalyticsEvent
import app.timing.Stopwatch
import player.tracking.AnalyticsSink

class MeasurementListener(
    private val tracker: AnalyticsSink,
    private val contentTypeMapper: (ContentType) -> String,
) : PlayerEventListener {

    companion object {
        const val bufferSize = 8
    }

    /**
     * Started in onUiAction, lapped in onEvent and onUiState, and stopped only in onUiState.
     */
    private val stopwatch: Stopwatch = Stopwatch()
    /**
     * Insertion order keeps checkpoints in arrival order in the sent map, and a repeated key
     * overwrites the earlier value.
     */
    private val pendingMeasurements = LinkedHashMap<String, Long>()
    /**
     * Starts true, so a Playing state arriving first is ignored and only a Paused state counts as
     * the first flip.
     */
    private var playing: Boolean = true
    /**
     * Stays Unknown until a PlaylistIndexChanged event arrives, and that is what asset_type
     * reports until then.
     */
    private var contentType: ContentType = ContentType.Unknown

    override fun onUiState(uiState: PlayerUiState) {
        when (uiState) {
            is PlayerUiState.PlaybackControls.Playing, is PlayerUiState.NoPlaybackControls.Playing -> {
                // Repeated states of the same kind return here without touching the stopwatch, so
                // only a change of playing state completes a measurement.
                if (playing) return
                playing = true
            }

            is PlayerUiState.PlaybackControls.Paused -> {
                if (!playing) return
                playing = false
            }
            else -> return
        }

        // Taken before stop() so the UI-state checkpoint is recorded and included in the event
        // sent below.
        val uiStateUpdateMs = stopwatch.lapTime()
        when (uiStateUpdateMs) {
            null -> {}
            else -> {
                LogConfigBuilder
                    .enableDiagnostics()
                    .send()

                pendingMeasurements["cp3_js_uistate_update_ms"] = uiStateUpdateMs
            }
        }

        // When stop() returns null, no event is sent and the pending checkpoints stay until the
        // next start clears them.
        val completeInteractionMs = stopwatch.stop()
        when (completeInteractionMs) {
            null -> {}
            else -> {
                LogConfigBuilder
                    .enableDiagnostics()
                    .send()

                // complete_interaction_ms comes first, followed by the cp1, cp2 and cp3
                // checkpoints that arrived during this interaction.
                tracker.track(
                    AnalyticsEvent.Measurement(
                        "nnp_play_pause_measurement",
                        mapOf("complete_interaction_ms" to completeInteractionMs) + pendingMeasurements,
                        mapOf("asset_type" to contentTypeMapper(contentType)),
                    ),
                )
                // Cleared after sending, so nothing carries over into the next interaction.
                pendingMeasurements.clear()
            }
        }
    }

    override fun onUiAction(uiAction: PlayerUiAction) {
        when (uiAction) {

            PlayerUiAction.UserInteraction.TogglePlayPause,
            is PlayerUiAction.UserInteraction.PausePlayback,
            is PlayerUiAction.UserInteraction.ResumePlayback,
            -> {
                // Cleared before starting so checkpoints from an interaction that never completed
                // are not mixed into this one.
                pendingMeasurements.clear()
                // A false result only triggers the diagnostics call, and the handler otherwise
                // goes on as usual.
                if (!stopwatch.start()) {
                    LogConfigBuilder
                        .enableDiagnostics()
                        .send()
                }
            }

            is PlayerUiAction.UserInteraction.RemoteControlInput -> {
                // Only the release of the media play/pause key counts, so key-down events do not
                // restart the timing.
                if (uiAction.key.keyCode == KEYCODE_MEDIA_PLAY_PAUSE && uiAction.key.action == ACTION_UP) {
                    pendingMeasurements.clear()
                    if (!stopwatch.start()) {
                        LogConfigBuilder
                            .enableDiagnostics()
                            .send()
                    }
                }
            }

            else -> {
                return
            }
        }
    }

    override fun onEvent(event: PlayerEvent) {
        when (event) {
            is PlayerEvent.JsToNativePlayerEvent.PlaylistIndexChanged -> {
                // Used for asset_type in every measurement sent after this point.
                contentType = event.contentType
            }

            is PlayerEvent.JsToNativePlayerEvent.PlayPlayback,
            is PlayerEvent.JsToNativePlayerEvent.PausePlayback,
            -> {
                stopwatch.lapTime()?.let {
                    LogConfigBuilder
                        .enableDiagnostics()
                        .send()

                    pendingMeasurements["cp1_js_request_play_pause_ms"] = it
                }
            }

            is PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsPlaying,
            is PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsPaused,
            -> {
                stopwatch.lapTime()?.let {
                    LogConfigBuilder
                        .enableDiagnostics()
                        .send()

                    pendingMeasurements["cp2_exoplayer_play_pause_ms"] = it
                }
            }

            else -> return
        }
    }
}
