package app.player2

import de.renmezo.tracking.event.BaseTrackingEvent
import java.util.concurrent.TimeUnit

/**
 * What the full-featured player's screen asks of its player store (app.playback.resume.FullFeaturedPlayerViewModel
 * sends them): metadata and tracking event of the asset, the config that starts it, stop, reset and autoplay; and
 * what the player view's controls ask (PlayerViewModel sends them): pause, resume, seek, mute, retry.
 */
sealed class PlaybackIcon {
    data class SetExtraMetadata(val metadata: ExtraMetadata) : PlaybackIcon()
    data class SetTrackingEvent(val playbackRequestedEvent: BaseTrackingEvent) : PlaybackIcon()
    data class PlayConfig(val config: PlaybackConfig) : PlaybackIcon()
    data class SetAutoplay(val origin: String) : PlaybackIcon()
    data class Reset(val keepPosition: Boolean) : PlaybackIcon()
    object Stop : PlaybackIcon()
    object Pause : PlaybackIcon()
    object Resume : PlaybackIcon()
    object Replay : PlaybackIcon()
    object ToggleMute : PlaybackIcon()
    object ClearError : PlaybackIcon()
    data class Retry(val withTokenRefresh: Boolean = false) : PlaybackIcon()
    data class SeekToPosition(val position: Long, val timeUnit: TimeUnit) : PlaybackIcon()
}
