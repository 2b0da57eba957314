/*
 * Describes playback as none, live or on-demand. Only on-demand derives a progress fraction and a
 * remaining-seconds stream from its duration and position flow.
 */
package asset.model

import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

sealed interface PlaybackState {

    val asset: MediaAsset?

    data object None : PlaybackState {
        override val asset: MediaAsset? = null
    }

    data class Live(
        override val asset: MediaAsset,
        val isSeekable: Boolean,
        val windowDuration: Duration,
        val progress: StateFlow<PlaybackPosition.Live>,
    ) : PlaybackState

    data class OnDemand(
        override val asset: MediaAsset,
        val duration: Duration,
        val progress: StateFlow<PlaybackPosition.Linear>,
    ) : PlaybackState {

        fun getProgressFraction(): Float {
            if (duration.isPositive()) {
                // Elapsed divided by duration, clamped to 0..1; for example, 30s of 120s gives
                // 0.25, and 150s gives 1.0.
                return (progress.value.elapsedTime / duration).coerceIn(0.0, 1.0).toFloat()
            }
            return 0.0f
        }

        /**
         * Emits only when the whole-second remainder changes; the value becomes negative once
         * elapsed time exceeds duration.
         */
        fun observeRemainingSeconds(): Flow<Long> =
            progress
                .map { (duration - it.elapsedTime).inWholeSeconds }
                .distinctUntilChanged()
    }
}
