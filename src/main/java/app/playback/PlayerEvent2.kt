/*
 * Closed set of player events: payload-free states as data objects, and data classes carrying a
 * playlist index with its list, a playback position, seek endpoints as positions or instants, and
 * a player error. A when over it can be exhaustive without an else branch.
 */
package app.playback

import de.ixviren.omniplayer.error.PlayerError
import java.time.Instant
import media.playback.payload.ContentPlaybackRequest

sealed interface PlayerEvent2 {
    data object Idle: PlayerEvent2
    data object ContentBuffering: PlayerEvent2

    data object ContentPrepared: PlayerEvent2
    data object ContentPreparing: PlayerEvent2

    data object PlaybackEnded: PlayerEvent2
    data object PlaybackPaused: PlayerEvent2
    data object PlaybackStarted: PlayerEvent2
    data object PlaybackReleased: PlayerEvent2

    data class PlaylistIndexChanged(val playlistIndex: Int, val playlist: List<ContentPlaybackRequest?>): PlayerEvent2

    data class PositionChange(val position: Long): PlayerEvent2
    data class SeekToPosition(val from: Long, val to: Long): PlayerEvent2
    data class SeekToInstant(val from: Instant, val to: Instant): PlayerEvent2

    data class Error(val playerError: PlayerError): PlayerEvent2
}
