package app.playback.mapper

import playback3.BraroRaOwner
import playback3.ScreenState

/**
 * Maps the playback screen's inputs (the player's, the content loading error's, the network
 * restriction's) to the state the screen shows.
 */
fun interface PlaybackUiMapper {
    fun map(input: BraroRaOwner): ScreenState
}
