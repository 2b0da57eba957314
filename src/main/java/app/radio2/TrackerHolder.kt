/*
 * A process-wide singleton that holds one RadioStateHolder and exposes its playback state flow.
 */
package app.radio2

import app.radio.PlaybackState
import kotlinx.coroutines.flow.StateFlow

object TrackerHolder {
    val stateHolder = RadioStateHolder()
    val state: StateFlow<PlaybackState>
        get() =  stateHolder.state
}
