package app.player2

/**
 * The player's playback state as the player UI reads it (PlayerView, the controls, PlayerViewModel).
 * Buffering keeps whether playback was running before it; a stalled stream says whether it can recover.
 */
sealed class PlaybackState2 {
    object Idle : PlaybackState2()
    object Loading : PlaybackState2()
    data class Buffering(override val isPlaying: Boolean) : PlaybackState2()
    object Ready : PlaybackState2()
    object Playing : PlaybackState2()
    object Paused : PlaybackState2()
    object Ended : PlaybackState2()
    data class Stalled(private val recoverable: Boolean) : PlaybackState2() {
        fun isRecoverable(): Boolean = recoverable
    }
    data class Failed(val error: Throwable? = null) : PlaybackState2()

    fun isFailed(): Boolean = this is Failed

    /** Playing, or buffering while it was playing. */
    open val isPlaying: Boolean get() = this is Playing
    val isPaused: Boolean get() = this is Paused
    val isStalled: Boolean get() = this is Stalled
    val isEnded: Boolean get() = this is Ended
    /** The user can move the seek head: the stream is loaded and not ended or failed. */
    val isSeekable: Boolean get() = this is Ready || this is Playing || this is Paused || this is Buffering

    /** The player's controls: loading (the loading view shows), loaded, buffering, stopped and starting. */
    val isLoading: Boolean get() = this is Loading || this is Buffering || this is Stalled
    val isReady: Boolean get() = this is Ready || this is Playing || this is Paused
    val isBuffering: Boolean get() = this is Buffering
    val isStopped: Boolean get() = this is Idle || this is Ended
    val isStarting: Boolean get() = this is Loading

    /** A session is under way: anything but idle, ended or failed. */
    fun isActive(): Boolean = this !is Idle && this !is Ended && this !is Failed
}
