/*
 * Wraps a screen state flow so each collection sends values through FilteredCollector, letting
 * through only those emitted during picture-in-picture.
 */
package playback3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(private val source: Flow<ScreenState>, private val presenter: PlaybackPresenter) : Flow<ScreenState> {

    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        source.collect(FilteredCollector(collector, presenter))
    }
}
