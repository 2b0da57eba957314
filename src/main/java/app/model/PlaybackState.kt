/*
 * Enumerates playback states as data objects, so a when over PlaybackState can be exhaustive
 * without an else branch.
 */
package app.model

sealed interface PlaybackState {
    data object Idle : PlaybackState
    data object Paused : PlaybackState
    data object Playing : PlaybackState
    data object Buffering : PlaybackState
    data object Ended : PlaybackState
    data object Error : PlaybackState
    data object ContentPreparing : PlaybackState
    data object ContentLoading : PlaybackState
    data object Released : PlaybackState
}
