package app.download

/**
 * Player actions sent to a VideoPlayerController.
 */
sealed interface PlayerAction {
    /**
     * Attach a video surface to the player.
     */
    data class AttachSurfaceView(val surfaceView: android.view.SurfaceView) : app.download.PlayerAction

    /**
     * Attach a subtitle view.
     */
    data class AttachSubtitleView(val subtitleView: androidx.media3.ui.SubtitleView) : app.download.PlayerAction

    /**
     * Detach the currently attached subtitle view.
     */
    data object DetachSubtitleView : app.download.PlayerAction

    /**
     * Detach the currently attached video surface.
     */
    data object DetachSurfaceView : app.download.PlayerAction

    /**
     * Start playback of the specified asset.
     * @param id Asset ID to play
     */
    data class StartPlayback(val id: String) : app.download.PlayerAction

    /**
     * Start playback.
     */
    data object Play : app.download.PlayerAction

    /**
     * Pause playback.
     */
    data object Pause : app.download.PlayerAction

    /**
     * Stop playback.
     */
    data object Stop : app.download.PlayerAction

    /**
     * Toggle mute state.
     */
    data object ToggleMute : app.download.PlayerAction

    /**
     * Mute the audio.
     */
    data object Mute : app.download.PlayerAction

    /**
     * Unmute the audio.
     */
    data object Unmute : app.download.PlayerAction

    /**
     * Seek forward.
     */
    data object SeekForward : app.download.PlayerAction

    /**
     * Seek backward.
     */
    data object SeekBackward : app.download.PlayerAction

    /**
     * Seek to a specific progress position.
     * @param progress Progress value
     */
    data class SeekToProgress(val progress: kotlin.Float) : app.download.PlayerAction

    /**
     * Remove subtitle rendering.
     */
    data object RemoveSubtitle : app.download.PlayerAction

    /**
     * Select a subtitle by ID.
     * @param id Subtitle ID
     */
    data class SelectSubtitle(val id: kotlin.String) : app.download.PlayerAction

    /**
     * Select an audio track by ID.
     * @param id Audio track ID
     */
    data class SelectAudioTrack(val id: kotlin.String) : app.download.PlayerAction

    /**
     * Destroy the player instance.
     */
    data object Destroy : app.download.PlayerAction
}
