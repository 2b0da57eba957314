/*
 * Forwards a screen state downstream only while the main playback is in picture-in-picture mode,
 * checking afresh on each value; the rest are dropped.
 */
package playback3

import kotlinx.coroutines.flow.FlowCollector
import playback2.isMainPlaybackInPipMode

class FilteredCollector(private val collector: FlowCollector<ScreenState>, private val presenter: PlaybackPresenter) : FlowCollector<ScreenState> {

    override suspend fun emit(value: ScreenState) {
        val playerViewModel = presenter.getPlayerViewModel()
        if (playerViewModel.isMainPlaybackInPipMode()) {
            collector.emit(value)
        }
    }
}
