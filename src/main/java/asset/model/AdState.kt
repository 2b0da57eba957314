/*
 * Models whether an ad is playing; a running ad exposes its duration and state flows for progress
 * and links.
 */
package asset.model

import kotlin.time.Duration
import kotlinx.coroutines.flow.StateFlow

sealed interface AdState {

    data object AdNotRunning : AdState

    data class AdRunning(
        val duration: Duration,
        val progress: StateFlow<PlaybackPosition.Linear>,
        val adLinks: StateFlow<AdLinks>,
    ) : AdState
}
