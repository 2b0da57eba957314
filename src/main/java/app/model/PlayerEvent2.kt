/*
 * Models player events as a sealed set: plain lifecycle markers are data objects, while events
 * that carry data, such as errors, progress, seeks, volume and playlist changes, are data classes.
 */
package app.model

import de.ixviren.omniplayer.error.PlayerError
import media.playback.payload.ContentPlaybackRequest
import java.time.Instant

@Deprecated("Wrong usage of events and states. Consumers can attach a player listener and react on PlayerLifecycleState")
sealed interface PlayerEvent2 {

    data object Idle : PlayerEvent2

    data object Ready : PlayerEvent2

    data object Preparing : PlayerEvent2

    data object Buffering : PlayerEvent2

    data object Play : PlayerEvent2

    data object Pause : PlayerEvent2

    data class Prepared(val playbackContent: PlaybackContent) : PlayerEvent2

    data class Error(val playerError: PlayerError) : PlayerEvent2

    /**
     * isAd tells whether the item that ended was an ad.
     */
    data class Ended(val isAd: Boolean) : PlayerEvent2

    data object Released : PlayerEvent2

    data class ProgressChange(val progress: Long) : PlayerEvent2

    /**
     * from and to are Long positions here, while SeekToInstant below carries them as Instant
     * timestamps.
     */
    data class SeekToPosition(val from: Long, val to: Long) : PlayerEvent2

    data class SeekToInstant(val from: Instant, val to: Instant) : PlayerEvent2

    data class VolumeChange(val playerVolume: Float, val isMuted: Boolean) : PlayerEvent2

    /**
     * Carries the new index together with the whole playlist of requests it indexes into.
     */
    data class PlaylistIndexChange(val playlistIndex: Int, val playlist: List<ContentPlaybackRequest>) :
        PlayerEvent2
}
