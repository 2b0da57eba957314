package de.renmezo.tracking.event

import app.tracking.events.BaseEvent

/**
 * Gives the event data as a BaseEvent.
 */
internal interface TrackingEventProvider {
    /**
     * Returns the tracking event data.
     */
    fun getEventData(): BaseEvent
}
