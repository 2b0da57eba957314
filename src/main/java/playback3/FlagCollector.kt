/*
 * Maps every player state to whether the main playback is in picture-in-picture right now; the
 * state itself is ignored and only triggers the read.
 */
package playback3

import kotlinx.coroutines.flow.FlowCollector
import playback2.isMainPlaybackInPipMode
import playback2.PlayerState

class FlagCollector(private val collector: FlowCollector<Boolean>, private val presenter: PlaybackPresenter) : FlowCollector<PlayerState> {

    override suspend fun emit(value: PlayerState) {
        val isInPipMode = presenter.getPlayerViewModel().isMainPlaybackInPipMode()
        collector.emit(isInPipMode)
    }
}
