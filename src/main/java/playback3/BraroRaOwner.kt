package playback3

import app.action.BraroRa
import playback2.PlaybackAction2

/**
 * An input of the playback screen's mappers that carries the screen's action sink: the layouts
 * built from it dispatch their clicks into that sink.
 */
interface BraroRaOwner {
    val braroRa: BraroRa<PlaybackAction2>

    fun dispatch(action: PlaybackAction2) = braroRa.push(action)
}
