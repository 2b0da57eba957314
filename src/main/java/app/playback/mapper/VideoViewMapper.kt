package app.playback.mapper

import app.action.BraroRa
import kotlinx.coroutines.flow.StateFlow
import playback2.PlaybackAction2
import playback2.PlayerState2
import playback3.ScreenState
import playback4.PlaybackVideoLayout

/** What the video layout of the playback screen follows: the screen's state and the player's. */
data class PlaybackVideoInput(
    val screenState: StateFlow<ScreenState>,
    val playerState: StateFlow<PlayerState2>,
    val actions: BraroRa<PlaybackAction2>,
)

/** Builds the playback screen's video layout. */
fun interface VideoViewMapper {
    fun map(input: PlaybackVideoInput): PlaybackVideoLayout
}
