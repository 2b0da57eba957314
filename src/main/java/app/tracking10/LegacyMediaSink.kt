/*
 * Older sink contract for media tracking events, with a separate entry point for base tracking
 * events.
 */
package app.tracking10

import de.renmezo.tracking.event.BaseTrackingEvent
import de.renmezo.tracking.event.MediaTrackingEvent

@Deprecated("Use UnifiedTracker")
interface LegacyMediaSink {
    fun trackLegacyEvent(event: BaseTrackingEvent)

    fun trackMediaEvent(mediaTrackingEvent: MediaTrackingEvent)
}
