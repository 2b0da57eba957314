/*
 * Describes the receiver's activity: idle, resolving a request, failed, or holding content. Every
 * `ContentState` exposes `content`, so callers read the current item without checking whether it
 * is loading, ready or ended. `ErrorState` splits failures on resolved content from failures tied
 * only to a request identifier.
 */
package cast.player

import cast.request.PlaybackContent
import cast.request.PlaybackIdentifier
import kotlinx.coroutines.flow.StateFlow

sealed interface PlaybackState {
    data object Idle : PlaybackState

    /**
     * Unlike `Loading`, this state carries no content.
     */
    data object LoadingRequest : PlaybackState

    sealed interface ErrorState : PlaybackState {
        data class EntitlementError(
            val content: PlaybackContent,
            val type: PlaybackError
        ) : ErrorState
        data class RequestLoadingError(
            val request: PlaybackIdentifier,
            val type: LoadingErrorType
        ) : ErrorState
    }

    sealed interface ContentState : PlaybackState {
        val content: PlaybackContent
    }

    data class Loading(
        override val content: PlaybackContent
    ) : ContentState

    data class Ready(
        override val content: PlaybackContent,
        val queue: Set<PlaybackContent>,
        val isBuffering: Boolean,
        val isPlaying: Boolean,
        val positionMillis: StateFlow<Long?>
    ) : ContentState

    data class Ended(
        override val content: PlaybackContent
    ) : ContentState
}
