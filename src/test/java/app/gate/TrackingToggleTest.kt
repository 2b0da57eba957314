/*
 * Checks that TrackingToggle writes through its ToggleStore before it notifies subscribers, and
 * that it skips repeated values.
 */
package app.gate

import org.junit.Assert.assertEquals
import org.junit.Test

class TrackingToggleTest {

    private class MemoryStore(var stored: Boolean) : TrackingToggle.ToggleStore {
        override fun get(): Boolean = stored
        override fun setEnabled(isEnabled: Boolean) {
            stored = isEnabled
        }
    }

    @Test
    fun `setEnabled stores the value before emitting it and repeated values are emitted once`() {
        val toggle = TrackingToggle(MemoryStore(true))
        val seenWhileEmitting = mutableListOf<Pair<Boolean, Boolean>>()
        toggle.asObservable().subscribe { value -> seenWhileEmitting += value to toggle.isEnabled }

        toggle.setEnabled(false)
        toggle.setEnabled(false)
        toggle.setEnabled(true)

        // The first pair is the stored true, replayed on subscribe. The second false is dropped as
        // a repeat. In every pair, isEnabled already matches the emitted value.
        assertEquals(listOf(true to true, false to false, true to true), seenWhileEmitting)
    }
}
