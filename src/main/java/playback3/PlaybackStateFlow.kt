/*
 * Turns any upstream flow into a stream of PlaybackInputData for one fixed content, emitting one
 * fresh snapshot per upstream value through PlaybackStateCollector.
 */
package playback3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import cast.request.PlaybackContent

class PlaybackStateFlow(private val source: Flow<Any?>, private val presenter: PlaybackPresenter, private val content: PlaybackContent) : Flow<PlaybackInputData?> {

    override suspend fun collect(collector: FlowCollector<PlaybackInputData?>) {
        source.collect(PlaybackStateCollector(collector, presenter, content))
    }
}
