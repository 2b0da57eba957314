package app.tracking10

import app.tracker.EventTracker
import app.tracker.TrackingEvent3

@Deprecated("Use UnifiedTracker")
interface LegacyTracker: LegacyEventSink, LegacyMediaSink, TrackerSession, LegacyUriSink, EventTracker {
    /**
     * Default no-op, so TrackingEvent3 events sent to a legacy tracker are dropped unless
     * overridden.
     */
    override fun track(event: TrackingEvent3) {
    }
}
