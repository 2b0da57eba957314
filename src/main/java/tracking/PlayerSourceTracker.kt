package tracking

/**
 * Receives the JS player's tracking events as they come from the bridge: the event's name and its
 * payload as JSON (TrackingEventSender hands them to the legacy tracker as media events).
 */
interface PlayerSourceTracker {
    fun trackEvent(event: String, payload: String)
}
