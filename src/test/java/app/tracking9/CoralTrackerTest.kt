/*
 * Registers listeners with a CoralTracker, tracks events and runs the main looper to deliver them,
 * checking that one throwing listener does not stop delivery to the rest and that removal stops
 * delivery.
 */
package app.tracking9

import android.os.Looper
import de.renmezo.oasisjsbridge.JsonObjectWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The player's tracking events fanned out to the registered listeners on the main thread. */
@RunWith(RobolectricTestRunner::class)
class CoralTrackerTest {
    @Test
    fun aFailingListenerDoesNotStopTheOthersAndRemovedOnesGetNothing() {
        val received = mutableListOf<String>()
        val tracker = CoralTracker()
        val first = object : TrackerListener {
            override fun onTrackingEvent(eventName: String, payloadJson: String) { received += "first:$eventName:$payloadJson" }
        }
        val failing = object : TrackerListener {
            override fun onTrackingEvent(eventName: String, payloadJson: String) = throw IllegalStateException("broken")
        }
        val last = object : TrackerListener {
            override fun onTrackingEvent(eventName: String, payloadJson: String) { received += "last:$eventName" }
        }
        // first is added twice yet receives each event once, so a repeated registration does not
        // make a second listener.
        listOf(first, failing, last, first).forEach(tracker::addTracker)

        tracker.track("play", JsonObjectWrapper("{\"p\":1}"))
        // Listeners are called on the main thread, so the main looper is idled before checking
        // what arrived.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("first:play:{\"p\":1}", "last:play"), received)

        tracker.removeTracker(first)
        tracker.track("pause", JsonObjectWrapper("{}"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("last:pause", received.last())
        // Three entries: two from play and only last's pause.
        assertEquals(3, received.size)
    }
}
