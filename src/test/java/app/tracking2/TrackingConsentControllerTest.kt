/*
 * Wires a TrackingConsentController to a tracking toggle, a connectivity subject and a recording
 * consumer, then checks which events reach the consumer as the toggle flips. While tracking is
 * off, source events are dropped rather than queued.
 */
package app.tracking2

import app.connectivity.model.ConnectivityType
import app.foreground.AppVisibilityState
import app.foreground.VisibilityStateSource
import app.gate.TrackingToggle
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test

/** HomeActivity's tracking consumer: the events reach the consumers only while tracking is on. */
class TrackingConsentControllerTest {
    /**
     * Keeps the toggle's state in memory; the constructor value is the state the controller sees
     * at start.
     */
    private class MemoryStore(var stored: Boolean) : TrackingToggle.ToggleStore {
        override fun get(): Boolean = stored
        override fun setEnabled(isEnabled: Boolean) {
            stored = isEnabled
        }
    }

    private val connectivity = PublishSubject.create<ConnectivityType>()
    /**
     * An empty flow, so connectivity is the only source producing events.
     */
    private val noVisibilityChanges = object : VisibilityStateSource {
        override fun visibilityStates(): Flow<AppVisibilityState> = emptyFlow()
    }
    private val received = mutableListOf<TrackingEvent2>()

    private fun controller(toggle: TrackingToggle) = TrackingConsentController(
        toggle,
        TrackingEventSources(connectivity, noVisibilityChanges),
        TrackingEventConsumers(listOf(Consumer { received += it })),
    )

    @Test
    fun `tracking on from the start forwards the sources until the user opts out, and an opt-in resumes them`() {
        val toggle = TrackingToggle(MemoryStore(true))
        // Creating the controller with tracking already on emits StartTracking before any source
        // event.
        controller(toggle)
        connectivity.onNext(ConnectivityType.Wifi)
        // Turning tracking off emits OptOut then StopTracking, and the next Wifi change is
        // dropped; turning it back on emits StartTracking before OptIn, the reverse order.
        toggle.setEnabled(false)
        connectivity.onNext(ConnectivityType.Wifi)
        toggle.setEnabled(true)
        connectivity.onNext(ConnectivityType.Wifi)

        assertEquals(
            listOf(
                TrackingEvent2.StartTracking, TrackingEvent2.ConnectivityTypeChanged(ConnectivityType.Wifi),
                TrackingEvent2.OptOut, TrackingEvent2.StopTracking,
                TrackingEvent2.StartTracking, TrackingEvent2.OptIn, TrackingEvent2.ConnectivityTypeChanged(ConnectivityType.Wifi),
            ),
            received,
        )
    }

    @Test
    fun `tracking off from the start forwards nothing until the user opts in`() {
        val toggle = TrackingToggle(MemoryStore(false))
        controller(toggle)
        // Tracking starts off, so this change is lost and no StartTracking is emitted until the
        // opt-in.
        connectivity.onNext(ConnectivityType.Wifi)
        toggle.setEnabled(true)

        assertEquals(listOf(TrackingEvent2.StartTracking, TrackingEvent2.OptIn), received)
    }
}
