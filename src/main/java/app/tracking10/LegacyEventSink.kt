/*
 * Older sink contract that takes either screen events or base tracking events.
 */
package app.tracking10

import app.events3.ScreenEvent
import de.renmezo.tracking.event.BaseTrackingEvent

@Deprecated("Use UnifiedTracker")
interface LegacyEventSink {
    fun trackEvent(event: ScreenEvent)

    fun track(event: BaseTrackingEvent)
}
