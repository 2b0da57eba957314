/*
 * A closed set of playback states, so a when over them can be exhaustive; every state except Idle
 * carries the content it concerns.
 */
package app.radio

sealed interface PlaybackState {
    object Idle : PlaybackState
    data class PlaybackLifecycleCreated(
        val radioPlaybackContent: RadioPlaybackContent,
        val timeStamp: Long,
    ) : PlaybackState

    data class Loading(
        val radioPlaybackContent: RadioPlaybackContent,
    ) : PlaybackState

    data class Playing(
        val radioPlaybackContent: RadioPlaybackContent,
        val timeStamp: Long,
    ) : PlaybackState

    /**
     * This is the only state whose content may be null.
     */
    data class PlaybackError(
        val error: RadioPlayerError,
        val radioPlaybackContent: RadioPlaybackContent?,
    ) : PlaybackState

    data class Stopped(
        val radioPlaybackContent: RadioPlaybackContent,
    ) : PlaybackState
}
