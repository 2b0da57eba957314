/*
 * Models a playback session as a sealed state hierarchy: idle, loading by id, ready with a
 * DownloadEntry and live player flags, ended, destroyed, or one of three failures, so a `when`
 * over it can be exhaustive.
 */
package app.download

import kotlin.time.Duration
import kotlinx.coroutines.flow.StateFlow

sealed interface PlaybackState {

    object Idle : PlaybackState

    data class Loading(val id: String) : PlaybackState

    data class Ready(
        val item: DownloadEntry,
        val isBuffering: Boolean,
        val isPlaying: Boolean,
        val playWhenReady: Boolean,
        val elapsedTime: StateFlow<Duration>,
        val isMuted: Boolean,
        val trackInfo: TrackInfo?,
    ) : PlaybackState

    data class Ended(val item: DownloadEntry) : PlaybackState

    data object Destroyed : PlaybackState

    /**
     * Some failures carry a DownloadEntry, while others carry only an id or a Throwable.
     */
    sealed interface Failure : PlaybackState {

        data class PlaybackError(val item: DownloadEntry, val error: Throwable) : Failure

        data class EntryNotFound(val id: String) : Failure

        data class GenericError(val error: Throwable) : Failure
    }
}
