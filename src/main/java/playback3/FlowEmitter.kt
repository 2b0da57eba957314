/*
 * Feeds an on-demand playback's remaining-seconds stream, wrapped in RemainingTimeFlow, into a
 * given collector; emitTo suspends until that wrapped flow completes.
 */
package playback3

import asset.model.PlaybackState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private class FlowEmitter(private val playbackState: PlaybackState.OnDemand) {
    suspend fun emitTo(collector: FlowCollector<Long>) {
        collector.emitAll(
            RemainingTimeFlow(
                playbackState.observeRemainingSeconds()
            )
        )
    }
}
