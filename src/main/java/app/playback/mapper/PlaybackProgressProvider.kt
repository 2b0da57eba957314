/*
 * Builds seek-bar models for playback: PlaybackProgress for on-demand and live assets, plus a
 * preview variant fed by a PipCommand. On-demand progress wraps an elapsed-time Flow in
 * RemainingTimeFlow, whose collector turns each elapsed Duration into a fraction plus formatted
 * watched and remaining labels. Live progress, when restart is possible, wraps a once-per-second
 * clock Flow in WatchedTimeFlow, whose collector measures time since the program start. Both
 * wrappers are cold, so nothing runs until they are collected, and their collectors share the
 * provider's formatter and calculateProgress. In every seekable model, onSeeking dispatches
 * SeekingInProgress and onValueChanged dispatches SeekTo.
 */
package app.playback.mapper

import app.download.PlaybackState
import asset.model.PlaybackPosition
import cast.request.LiveChannelPlaybackContent
import de.ixviren.mobile.ui.playback.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import playback2.PlaybackConfiguration
import playback2.PlayerUiEvent
import playback3.PlaybackInputData
import playback4.PlaybackProgress
import player.pip.PipCommand
import text.UiText
import time.TimeProvider
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class PlaybackProgressProvider(
    private val durationMapper: DurationFormatter,
    private val configuration: PlaybackConfiguration,
    private val timeProvider: TimeProvider,
) {

    /**
     * Returns null unless the command's state is Ready. The total length comes from the item's
     * durationSeconds, and the elapsed time comes from the command's progressSource for that Ready
     * state.
     */
    fun buildPreviewProgress(input: PipCommand): PlaybackProgress? {
        val ready = input.playbackState as? PlaybackState.Ready ?: return null
        val remainingTime = remainingTimeFlow(
            duration = ready.item.durationSeconds.seconds,
            elapsedTime = input.progressSource.getDurationForState(ready),
        )
        return PlaybackProgress.OnDemandSeekable(
            progressState = remainingTime,
            onSeeking = { progress: Float -> sendSeekProgress(input, progress) },
            onValueChanged = { progress: Float -> sendSeekStart(input, progress) },
        )
    }

    fun buildPlaybackProgress(inputData: PlaybackInputData): PlaybackProgress? {
        // Picks the model from the player's asset state: OnDemand gets a seekable bar, Live gets
        // either LiveLinear or LiveFixed, and None gets null.
        return when (val playbackState = inputData.playerState.playbackState.asset) {
            is asset.model.PlaybackState.OnDemand -> {
                val remainingTime = remainingTimeFlow(
                    duration = playbackState.duration,
                    elapsedTime = inputData.linearProgressProvider.getDurationForAsset(playbackState),
                )
                PlaybackProgress.OnDemandSeekable(
                    progressState = remainingTime,
                    onSeeking = { progress: Float -> dispatchSeekProgress(inputData, progress) },
                    onValueChanged = { progress: Float -> dispatchSeekStart(inputData, progress) },
                )
            }
            is asset.model.PlaybackState.Live -> {
                // A program is kept only when the content is LiveChannelPlaybackContent with a
                // program, the configuration enables instant restart, and the live state is
                // seekable. If any of these fails, the result falls back to LiveFixed.
                val program = (inputData.content as? LiveChannelPlaybackContent)?.program
                    ?.takeIf { configuration.instantRestartEnabled() && playbackState.isSeekable }
                if (program != null) {
                    val startTime = program.startTime.toEpochMilli()
                    val duration = program.durationMillis.milliseconds
                    PlaybackProgress.LiveLinear(
                        WatchedTimeFlow(
                            // Emits the current time, then waits one second, for as long as it is collected.
                            flow = flow {
                                while (true) {
                                    val time = timeProvider.currentTimeMillis()
                                    emit(time)
                                    delay(1.seconds)
                                }
                            },
                            provider = this,
                            duration = duration,
                            startEpochMillis = startTime,
                            inputData = inputData,
                            liveState = playbackState,
                        )
                    )
                } else {
                    PlaybackProgress.LiveFixed
                }
            }
            asset.model.PlaybackState.None -> null
        }
    }

    private fun dispatchSeekProgress(
        inputData: PlaybackInputData,
        progress: Float,
    ) {
        inputData.dispatch(PlayerUiEvent.SeekingInProgress(progress))
    }

    private fun dispatchSeekStart(
        inputData: PlaybackInputData,
        progress: Float,
    ) {
        inputData.dispatch(PlayerUiEvent.SeekTo(progress))
    }

    private fun sendSeekProgress(input: PipCommand, progress: Float) {
        input.dispatch(PlayerUiEvent.SeekingInProgress(progress))
    }

    private fun sendSeekStart(input: PipCommand, progress: Float) {
        input.dispatch(PlayerUiEvent.SeekTo(progress))
    }

    private fun remainingTimeFlow(
        duration: Duration,
        elapsedTime: Flow<Duration>,
    ): Flow<PlaybackProgress.OnDemandSeekable.ProgressState> {
        // The total is truncated to whole seconds once here, and the collector truncates each
        // elapsed value the same way, so the fraction and both labels work in whole seconds.
        // Example: a 5400.8 s total becomes 5400 s.
        val duration1 = duration.toWholeSecondsDuration()
        return RemainingTimeFlow(elapsedTime, this, duration1)
    }

    private fun calculateProgress(
        duration: Duration,
        elapsedTime: Duration,
    ): Float {
        // A non-positive duration yields 0, which avoids dividing by zero; otherwise the ratio is
        // clamped to 0..1. Example: 900 s of 3600 s gives 0.25, 4000 s of 3600 s gives 1.0, and a
        // negative elapsed time gives 0.
        return if (duration.isPositive())
            (elapsedTime / duration).coerceIn(0.0, 1.0).toFloat()
        else 0f
    }

    // Drops the sub-second part.
    private fun Duration.toWholeSecondsDuration(): Duration = this.inWholeSeconds.seconds

    /**
     * Each collect call subscribes to the elapsed-time flow and routes its values through a fresh
     * RemainingTimeCollector, so no progress state is computed until something collects.
     */
    class RemainingTimeFlow constructor(
        private val flow: Flow<Duration>,
        private val provider: PlaybackProgressProvider,
        private val duration: Duration,
    ) : Flow<PlaybackProgress.OnDemandSeekable.ProgressState> {
        override suspend fun collect(collector: FlowCollector<PlaybackProgress.OnDemandSeekable.ProgressState>) {
            flow.collect(
                RemainingTimeCollector(
                    collector = collector,
                    provider = provider,
                    duration = duration,
                )
            )
        }
    }

    class RemainingTimeCollector constructor(
        private val collector: FlowCollector<PlaybackProgress.OnDemandSeekable.ProgressState>,
        private val provider: PlaybackProgressProvider,
        private val duration: Duration,
    ) : FlowCollector<Duration> {
        /**
         * Example: with duration 3600 s, a value of 900.6 s gives an elapsed time of 900 s and
         * progress 0.25. The labels are then formatted from 900 s watched and 2700 s remaining.
         */
        override suspend fun emit(value: Duration) {
            val elapsedTime = with(provider) { value.toWholeSecondsDuration() }
            val progressFraction = provider.calculateProgress(duration, elapsedTime)
            val watchTimeText = UiText.of(
                R.string.player_already_watch_time_text,
                provider.durationMapper.formatDuration(elapsedTime),
            )
            val remainingTimeText = UiText.of(
                R.string.player_remaining_time_text,
                provider.durationMapper.formatDuration(duration - elapsedTime),
            )
            val progressState = PlaybackProgress.OnDemandSeekable.ProgressState(
                progress = progressFraction,
                alreadyPlayedTime = watchTimeText,
                remainingTime = remainingTimeText,
            )
            collector.emit(progressState)
        }
    }

    /**
     * Follows the same pattern as RemainingTimeFlow, but the upstream values are wall-clock epoch
     * milliseconds. The collector also needs the program start, the input data and the live state.
     */
    class WatchedTimeFlow constructor(
        private val flow: Flow<Long>,
        private val provider: PlaybackProgressProvider,
        private val duration: Duration,
        private val startEpochMillis: Long,
        private val inputData: PlaybackInputData,
        private val liveState: asset.model.PlaybackState.Live,
    ) : Flow<PlaybackProgress.LiveLinear.State> {
        override suspend fun collect(collector: FlowCollector<PlaybackProgress.LiveLinear.State>) {
            flow.collect(
                WatchedTimeCollector(
                    collector = collector,
                    provider = provider,
                    duration = duration,
                    startEpochMillis = startEpochMillis,
                    inputData = inputData,
                    liveState = liveState,
                )
            )
        }
    }

    class WatchedTimeCollector constructor(
        private val collector: FlowCollector<PlaybackProgress.LiveLinear.State>,
        private val provider: PlaybackProgressProvider,
        private val duration: Duration,
        private val startEpochMillis: Long,
        private val inputData: PlaybackInputData,
        private val liveState: asset.model.PlaybackState.Live,
    ) : FlowCollector<Long> {
        override suspend fun emit(value: Long) {
            // Clock time since the program start marks the live edge. Example: for a 60 min
            // program, a value 30 min after the start gives 30 min and a fraction of 0.5; a value
            // before the start clamps to 0.
            val elapsedTime = (value - startEpochMillis).milliseconds
            val progressFraction = provider.calculateProgress(duration, elapsedTime)
            // In restart mode the bar follows the player's own timestamp, while
            // liveEdgeProgress still marks the wall-clock live edge.
            val liveState = if (inputData.isInstantRestartModeActive) {
                // The player's current timestamp is read again on every clock tick, so the restart
                // position refreshes at the clock flow's rate. Example: a player 10 min into a 60
                // min program gives about 0.167, while liveEdgeProgress keeps the clock-based
                // value.
                val currentEpochMillis = liveState.progress.value
                    .currentTimestamp
                    .toEpochMilli()
                val currentElapsedTime = (currentEpochMillis - startEpochMillis).milliseconds
                val watchedTimeLabel = createWatchedTimeLabel(currentElapsedTime)
                val instantRestartProgressFraction = provider.calculateProgress(
                    duration = duration,
                    elapsedTime = currentElapsedTime,
                )
                PlaybackProgress.LiveLinear.State(
                    elapsedTime = watchedTimeLabel,
                    programProgress = instantRestartProgressFraction,
                    liveEdgeProgress = progressFraction,
                )
            } else {
                // Outside restart mode there is no watched-time label, and both fractions carry
                // the same clock-based value.
                PlaybackProgress.LiveLinear.State(
                    elapsedTime = null,
                    programProgress = progressFraction,
                    liveEdgeProgress = progressFraction,
                )
            }
            collector.emit(liveState)
        }

        /**
         * Uses the same watched-time string resource as the on-demand collector, formatted through
         * the provider's durationMapper.
         */
        private fun createWatchedTimeLabel(elapsedTime: Duration): UiText {
            val watchedTime = provider.durationMapper.formatDuration(elapsedTime)
            return UiText.of(
                R.string.player_already_watch_time_text,
                watchedTime,
            )
        }
    }
}
