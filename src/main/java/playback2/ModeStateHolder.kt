/*
 * Exposes the current ModeState, wrapped in EventSource, as an observable StateFlow.
 */
package playback2

import app.eventsink.EventSource
import kotlinx.coroutines.flow.StateFlow

interface ModeStateHolder {
    val state: StateFlow<EventSource<ModeState>>
}
