/*
 * Routes destinations by posting each one to an event sink, and exposes that sink's state flow to
 * observers.
 */
package app.playback2

import app.eventsink.EventSink
import app.eventsink.EventSource
import kotlinx.coroutines.flow.StateFlow
import playback2.Destination

internal class DestinationHolder : DestinationRouter {
    private val eventSource = EventSink<Destination>()
    /**
     * Read once at construction, so every read of state returns this same flow.
     */
    private val destinations = eventSource.state

    override val state: StateFlow<EventSource<Destination>>
        get() = destinations

    override fun route(destination: Destination) {
        eventSource.post(destination)
    }
}
