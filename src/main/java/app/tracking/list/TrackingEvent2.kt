/*
 * Messages for TrackingEventQueue: EventData holds events to forward, and Flush holds none and
 * only ends the current debounce window.
 */
package app.tracking.list

import app.events3.ListViewedEvent

sealed class TrackingEvent2 {

    data class EventData(val events: List<ListViewedEvent>) : TrackingEvent2()

    data object Flush : TrackingEvent2()

    companion object {

        fun ofEvents(events: List<ListViewedEvent>): EventData = EventData(events)

        fun ofEvent(event: ListViewedEvent): EventData =
            EventData(listOf(event))

    }
}
