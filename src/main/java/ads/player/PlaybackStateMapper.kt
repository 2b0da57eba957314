/*
 * Exposes the current playback state as ad metadata, building a new AdPlaybackMetadata on each
 * read of adBreak. Negative duration is clamped to 0. Negative position or volume, and
 * non-positive surface or video dimensions, become null. For example, duration -1 gives 0.0 and
 * surface width 0 gives null. The fullscreen flag comes from the registry's isReady, not from
 * playback.
 */
package ads.player

import ads4.AdPlaybackMetadata
import kotlin.math.max

class PlaybackStateMapper internal constructor(
    private val playback: Playback,
    private val fullscreenCoordinator: AdListenerRegistry
) : AdBreakProvider {

    override val adBreak: AdPlaybackMetadata
        get() {
            // The surface and video sizes are each read once, so a size's width and height come
            // from the same object.
            val surfaceSize = playback.surfaceSize
            val videoSize = playback.videoSize
            return AdPlaybackMetadata(
                contentDuration = max(0.0, playback.duration.toDouble()),
                isFullscreen = fullscreenCoordinator.isReady,
                isLivestream = playback.isLivestream,
                isMuted = playback.isMuted,
                version = "0.11.0",
                contentPosition = playback.position.toDouble().takeIf { it >= 0 },
                volume = playback.volume.toDouble().takeIf { it >= 0 },
                width = surfaceSize.width.takeIf { it > 0 }?.toDouble(),
                height = surfaceSize.height.takeIf { it > 0 }?.toDouble(),
                videoQuality = AdPlaybackMetadata.VideoQuality(
                    null,
                    height = videoSize.height.takeIf { it > 0 }?.toDouble(),
                    width = videoSize.width.takeIf { it > 0 }?.toDouble(),
                ),
            )
        }
}
