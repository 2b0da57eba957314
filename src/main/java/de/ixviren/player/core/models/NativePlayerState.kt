/*
 * Immutable snapshot of the native player: a playlist with an optional selected index, a pending
 * resource, the playback position, live-stream state, and flags for fullscreen,
 * picture-in-picture, mute, seeking, playing, paused, readiness, foreground, time limit and HbbTV
 * stop.
 */
package de.ixviren.player.core.models

data class NativePlayerState(
    val playlistIndex: Int? = null,
    val playlist: List<ContentResource> = emptyList(),
    val pendingContentResource: ContentResource? = null,
    val position: Float = 0f,
    val isFullscreen: Boolean = false,
    val isInPipMode: Boolean = false,
    val isMuted: Boolean = false,
    val liveStreamState: LiveStreamState? = null,
    val isSeeking: Boolean = false,
    val isPlaying: Boolean = false,
    val isPaused: Boolean = false,
    val isReadyForPlayback: Boolean = false,
    val isAppInForeground: Boolean = true,
    val isTimeLimitShown: Boolean = false,
    val isStoppedForHbbtv: Boolean = false,
) {
    companion object {
        /**
         * Every field at its default: no index, empty playlist, position zero, all flags false
         * except isAppInForeground.
         */
        val InitialNativePlayerState = NativePlayerState()
    }
}
