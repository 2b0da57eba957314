package playback3

import kotlinx.coroutines.flow.FlowCollector
import playback2.PlaybackUtils
import playback2.PlayerState

class FlagCollector(private val collector: FlowCollector<Boolean>, private val presenter: PlaybackPresenter) : FlowCollector<PlayerState> {

    override suspend fun emit(value: PlayerState) {
        // The emitted state is ignored; the PiP flag is read from the presenter's view model.
        val isInPipMode = PlaybackUtils.isMainPlaybackInPipMode(presenter.getPlayerViewModel())
        collector.emit(isInPipMode)
    }
}
