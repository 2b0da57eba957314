/*
 * Maps connectivity types and app visibility states into tracking events, which the consent
 * controller merges. The visibility flow is bridged to an Observable, and every visibility state
 * becomes a foreground or background event, so repeated states are not collapsed.
 */
package app.tracking2

import app.connectivity.model.ConnectivityType
import app.foreground.VisibilityStateSource
import io.reactivex.Observable
import kotlinx.coroutines.rx2.asObservable

/**
 * Transforms input sources of events to the corresponding tracking events.
 */
class TrackingEventSources(
    connectivityObservable: Observable<ConnectivityType>,
    applicationForegroundState: VisibilityStateSource
) {
    val sources: Collection<Observable<TrackingEvent2>> = listOf(
        connectivityObservable.map { TrackingEvent2.ConnectivityTypeChanged(it) },
        applicationForegroundState.visibilityStates().asObservable().map {
            if (it.isInForeground) TrackingEvent2.AppForegroundedEvent else TrackingEvent2.AppBackgroundedEvent
        }
    )
}
