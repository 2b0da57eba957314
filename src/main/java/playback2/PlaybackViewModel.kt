/*
 * Pairs the screen content model with a StateFlow of wrapped PipEvent values.
 */
package playback2

import app.eventsink.EventSource
import kotlinx.coroutines.flow.StateFlow

interface PlaybackViewModel {
    val content: ScreenModel
    val events: StateFlow<EventSource<PipEvent>>
}
