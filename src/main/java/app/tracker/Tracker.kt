package app.tracker

import de.renmezo.tracking.event.BaseTrackingEvent

/**
 * Takes a tracking event and gives back the event to send in its place.
 */
interface Tracker {
    fun track(trackingEvent: BaseTrackingEvent): BaseTrackingEvent
}
