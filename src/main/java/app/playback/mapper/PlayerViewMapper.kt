/*
 * Builds video layouts whose specs come from cold flows. createLivePlayerView merges the UI and
 * player state flows, and createOfflinePlayerView wraps the offline state flow. Each is wrapped in
 * a private Flow whose collector turns every upstream emission into PlaybackVideoLayout.Specs.
 * Controls are enabled for active screen states and hidden in PiP mode, and the overlay action
 * comes from subtitleOverlayMapper. Surface callbacks send actions to the input, and each mapper
 * takes the next number from a companion counter, used in tags only in debug mode.
 */
package app.playback.mapper

import android.view.SurfaceView
import asset.model.isEmpty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.merge
import player.pip.PipPlaybackInput
import playback2.PlaybackConfiguration
import playback2.PlaybackController
import playback2.VolumeAction
import playback3.PlaybackVideoInput
import playback3.ScreenState
import playback4.PlaybackVideoLayout

/**
 * Maps player inputs to [PlaybackVideoLayout] UI models.
 */
class PlayerViewMapper(
    private val playbackConfiguration: PlaybackConfiguration,
    private val subtitleOverlayMapper: ActionBarMapper
) {

    /** Sequential id of this mapper, appended to the debug tag of emitted specs. */
    private val instanceId = ++instanceCount

    /** Build playback specs with live player attached. */
    fun createLivePlayerView(input: PlaybackVideoInput): PlaybackVideoLayout {
        // collect all player flows into one
        val liveFlow = LivePlayerFlow(
            flow = merge(input.uiState, input.playerState),
            input = input,
            mapper = this
        )
        // The live layout gets both attach and detach callbacks, while the offline layout below
        // passes only an attach callback.
        return PlaybackVideoLayout(
            videoToken = liveFlow,
            onSurfaceAttached = { view -> attachSurface(input, view) },
            onSurfaceDetached = { detachSurface(input) }
        )
    }

    /** Build playback specs with offline player attached. */
    fun createOfflinePlayerView(input: PipPlaybackInput): PlaybackVideoLayout {
        val offlineFlow = OfflinePlayerFlow(
            flow = input.state,
            mapper = this,
            input = input
        )
        return PlaybackVideoLayout(
            videoToken = offlineFlow,
            onSurfaceAttached = { view -> attachOfflineSurface(input, view) },
        )
    }

    /**
     * Returns null outside debug mode, so specs carry a tag only when debugging. For example, the
     * third mapper constructed yields "OmniPlayer[3]", because the counter starts at 0 and is
     * pre-incremented.
     */
    private fun appendInstanceId(type: String) =
        "$type[$instanceId]".takeIf { playbackConfiguration.isDebugMode }

    private class OfflinePlayerFlow(
        private val flow: Flow<ScreenState>,
        private val mapper: PlayerViewMapper,
        private val input: PipPlaybackInput
    ) : Flow<PlaybackVideoLayout.Specs> {

        /**
         * Nothing is computed until the layout collects videoToken. Each collect call subscribes
         * to the upstream flow again with a fresh collector.
         */
        override suspend fun collect(collector: FlowCollector<PlaybackVideoLayout.Specs>) {
            flow.collect(
                OfflinePlayerCollector(
                    collector = collector,
                    mapper = mapper,
                    input = input
                )
            )
        }

        class OfflinePlayerCollector(
            private val collector: FlowCollector<PlaybackVideoLayout.Specs>,
            private val mapper: PlayerViewMapper,
            private val input: PipPlaybackInput
        ) : FlowCollector<ScreenState> {
            override suspend fun emit(value: ScreenState) {
                // Offline specs always use a fixed ratio of 16 / 9F (about 1.78) and take the
                // secondary overlay action rather than the primary one.
                val specs = PlaybackVideoLayout.Specs(
                    tag = mapper.appendInstanceId("OfflinePlayer"),
                    areControlsEnabled = value is ScreenState.ActiveScreenState,
                    areControlsVisible = value !is ScreenState.ActiveScreenState.PipModeState,
                    overlayActionAction = mapper.subtitleOverlayMapper.createSecondaryAction(input),
                    aspectRatio = 16 / 9F
                )
                collector.emit(specs)
            }
        }
    }

    private class LivePlayerFlow(
        private val flow: Flow<Any?>,
        private val input: PlaybackVideoInput,
        private val mapper: PlayerViewMapper
    ) : Flow<PlaybackVideoLayout.Specs> {

        override suspend fun collect(collector: FlowCollector<PlaybackVideoLayout.Specs>) {
            flow.collect(
                LivePlayerCollector(
                    collector = collector, input = input, mapper = mapper
                )
            )
        }

        /** Emits specs built from the current player and UI state on every upstream emission. */
        class LivePlayerCollector<in T>(
            private val collector: FlowCollector<PlaybackVideoLayout.Specs>,
            private val input: PlaybackVideoInput,
            private val mapper: PlayerViewMapper
        ) : FlowCollector<T> {

            /**
             * The emitted value itself is ignored. Both states are re-read from their current
             * values, so an emission from either merged flow yields specs that reflect the latest
             * of both.
             */
            override suspend fun emit(value: T) {
                val currentDimensions =
                    input.playerState.value.playbackState.dimensions
                val uiState = input.uiState.value
                // The aspect ratio falls back to 16:9 when the dimensions are empty and is
                // otherwise width / height. For example, 1280x720 gives 1280f / 720 ≈ 1.78.
                val specs = PlaybackVideoLayout.Specs(
                    tag = mapper.appendInstanceId("OmniPlayer"),
                    areControlsEnabled = uiState is ScreenState.ActiveScreenState,
                    areControlsVisible = uiState !is ScreenState.ActiveScreenState.PipModeState,
                    overlayActionAction = mapper.subtitleOverlayMapper.createPrimaryAction(input),
                    aspectRatio = if (currentDimensions.isEmpty()) 16 / 9F
                        else currentDimensions.width.toFloat() / currentDimensions.height
                )
                collector.emit(specs)
            }
        }
    }

    private companion object {
        /**
         * Shared by all PlayerViewMapper instances and incremented once per construction through
         * instanceId.
         */
        private var instanceCount: Int = 0

        /** Sync surface with controller instance. */
        fun attachSurface(input: PlaybackVideoInput, view: SurfaceView) {
            input.sendAction(VolumeAction(view))
        }

        /** Sends the surface detached action to the controller. */
        fun detachSurface(input: PlaybackVideoInput) {
            input.sendAction(PlaybackController)
        }

        fun attachOfflineSurface(input: PipPlaybackInput, view: SurfaceView) {
            input.sendAction(VolumeAction(view))
        }
    }
}
