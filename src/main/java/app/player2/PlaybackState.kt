/*
 * Fixed set of singleton playback states, so a when over them needs no else branch.
 */
package app.player2

sealed class PlaybackState {
    object Idle : PlaybackState()
    object Loading : PlaybackState()
    object Ready : PlaybackState()
    object Buffering : PlaybackState()
    object Playing : PlaybackState()
    object Paused : PlaybackState()
    object Ended : PlaybackState()
    object Failed : PlaybackState()
}
