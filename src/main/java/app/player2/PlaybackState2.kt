package app.player2

/**
 * The player's playback state as the player UI reads it (PlayerView, the controls, PlayerViewModel).
 * Buffering keeps whether playback was running before it; a stalled stream says whether it can recover.
 */
sealed class PlaybackState2 {
    object Idle : PlaybackState2()
    object Loading : PlaybackState2()
    data class Buffering(val isPlaying: Boolean) : PlaybackState2()
    object Ready : PlaybackState2()
    object Playing : PlaybackState2()
    object Paused : PlaybackState2()
    object Ended : PlaybackState2()
    data class Stalled(private val recoverable: Boolean) : PlaybackState2() {
        fun isRecoverable(): Boolean = recoverable
    }
    data class Failed(val error: Throwable? = null) : PlaybackState2()

    fun isFailed(): Boolean = this is Failed
}
