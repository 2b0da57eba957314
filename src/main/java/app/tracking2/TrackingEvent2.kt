/*
 * Defines the tracking events: a connectivity change carrying its type, foreground and background
 * signals tagged with TrackingSignal, and the start, stop, opt-in and opt-out control events
 * emitted by the consent controller.
 */
package app.tracking2

import app.connectivity.model.ConnectivityType

/**
 * Sealed type for Tracking events.
 */
@Deprecated("Do not use these events")
sealed class TrackingEvent2 {
    data class ConnectivityTypeChanged(val connectivityType: ConnectivityType): TrackingEvent2()

    object AppBackgroundedEvent: TrackingEvent2(), TrackingSignal
    object AppForegroundedEvent: TrackingEvent2(), TrackingSignal

    data object StartTracking: TrackingEvent2()
    data object StopTracking: TrackingEvent2()
    data object OptIn: TrackingEvent2()
    data object OptOut: TrackingEvent2()

    // Marker for the app foreground/background events
    interface TrackingSignal
}
