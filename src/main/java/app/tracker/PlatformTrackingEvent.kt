package app.tracker

import app.tracking6.PlatformEventTracker
import de.renmezo.tracking.event.BaseTrackingEvent

/**
 * A tracking event with parts that depend on the platform: it fills them in itself from the
 * [PlatformEventTracker] that visits it, and gives back the event to send.
 */
interface PlatformTrackingEvent {
    fun accept(tracker: PlatformEventTracker): BaseTrackingEvent
}
