package de.jalrovik.easytracking.client

/**
 * A call of the tracking client kept in its queue until the engine is ready, then replayed in order.
 */
internal sealed class TrackingEvent2 {
    data class ScreenView(val screenName: String, val payload: Map<String, Any?>) : TrackingEvent2()

    data class Event(val name: String, val payload: Map<String, Any?>) : TrackingEvent2()

    data class MediaEvent(val name: String, val payload: Map<String, Any?>) : TrackingEvent2()

    data class MediaJsonEvent(val name: String, val payload: String) : TrackingEvent2()
}
