/*
 * Reacts to playback state events by stopping the presenter on ForceStop; every other state is
 * ignored.
 */
package playback3

import kotlinx.coroutines.flow.FlowCollector
import app.playback2.PlaybackState

class EventCollector(private val presenter: PlaybackPresenter) : FlowCollector<PlaybackState> {

    override suspend fun emit(value: PlaybackState) {
        handle(value)
    }

    suspend fun handle(event: PlaybackState) {
        when (event) {
            is PlaybackState.ForceStop -> presenter.stop()
        }
    }
}
