/*
 * Models the cast session as disconnected, connecting, connected with remote volume, mute and
 * playback details, or failed with a cause.
 */
package cast.player

sealed interface CastState {
    data class Disconnected(
        val hasAvailableDevices: Boolean
    ) : CastState

    data class Connecting(
        val remoteName: String
    ) : CastState

    data class Connected(
        val remoteName: String,
        val remoteVolume: Double,
        val isMuted: Boolean,
        val playbackState: PlaybackState,
    ) : CastState

    data class Error(
        val cause: Throwable
    ) : CastState
}
