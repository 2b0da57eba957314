/*
 * Either inactive, or active with an id, an inPip flag and a PlaybackMode.
 */
package playback2

sealed interface PlayerState {
    data object Inactive : PlayerState

    data class Active(
        val id: Int,
        val inPip: Boolean,
        val mode: PlaybackMode
    ) :
        PlayerState
}
