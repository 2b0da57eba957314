/*
 * Turns a player state flow into a Boolean flow of picture-in-picture status, one value per
 * upstream player state.
 */
package playback3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import playback2.PlayerState

class FlagFlow(private val source: Flow<PlayerState>, private val presenter: PlaybackPresenter) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(FlagCollector(collector, presenter))
    }
}
