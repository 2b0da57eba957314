/*
 * Immutable snapshot of player state: asset playback, ad state, mute, play-when-ready, surface
 * size and track state, changed by data-class copy.
 */
package asset.model

data class PlayerPlaybackState(
    val asset: PlaybackState,
    val ads: AdState,
    val isMuted: Boolean,
    val playWhenReady: Boolean,
    val videoSurfaceDimensions: VideoSurfaceDimensions = VideoSurfaceDimensions.empty,
    val mediaTrackState: MediaTrackState = MediaTrackState.DEFAULT,
) {
    companion object {
        /**
         * Every call returns the same cached instance. DEFAULT_STATE is declared below but is read
         * only when the getter runs, so the order is safe. mediaTrackState falls back to
         * MediaTrackState.DEFAULT.
         */
        val default: PlayerPlaybackState get() = DEFAULT_STATE
        private val DEFAULT_STATE =
            PlayerPlaybackState(
                asset = PlaybackState.None,
                ads = AdState.AdNotRunning,
                isMuted = false,
                playWhenReady = true,
                videoSurfaceDimensions = VideoSurfaceDimensions.empty,
            )
    }
}
