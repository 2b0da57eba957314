package app.player2

/**
 * durationInMs may be unknown; by default no ad is playing, the break is inactive and paused.
 */
data class PlayingAdBreak(
    val adBreakStartedAtPositionInMs: Long,
    val playingForMs: Long,
    val durationInMs: Long?,
    val playingAd: PlayingAd? = null,
    val activeMode: Boolean = false,
    val videoAdEvent: PlaybackState = PlaybackState.Paused
) {
    /** Whether the break's current ad is playing (not paused or buffering). */
    fun isPlaying(): Boolean = videoAdEvent == PlaybackState.Playing
}
