package app.tracking10

import app.analytics.AnalyticsEvent
import health.HealthEvent
import tracking.EventTracker

@Deprecated("Use UnifiedTracker")
interface LegacyTracker: LegacyEventSink, LegacyMediaSink, TrackerSession, LegacyUriSink, EventTracker {
    /**
     * Default no-op, so analytics events sent to a legacy tracker are dropped unless
     * overridden.
     */
    override fun track(event: AnalyticsEvent) {
    }

    /** Default no-op like [track]: a legacy tracker drops health events unless overridden. */
    fun trackHealthEvent(event: HealthEvent) {
    }
}
