package app.tracking6

import app.tracker.PlatformTrackingEvent
import de.renmezo.tracking.event.BaseTrackingEvent
import device2.DevicePlatform

/**
 * EventTracker for a single platform.
 *
 * The actual implementation of each platform's specific parts happens in the actual event itself.
 */
class PlatformEventTracker(val platform: DevicePlatform) : EventTracker {

    /**
     * Locks on the event itself so concurrent tracks of one event run in turn. Events that are not
     * PlatformTrackingEvent come back unchanged.
     */
    override fun track(trackingEvent: BaseTrackingEvent): BaseTrackingEvent = synchronized(trackingEvent) {
        (trackingEvent as? PlatformTrackingEvent)?.accept(this) ?: trackingEvent
    }
}
