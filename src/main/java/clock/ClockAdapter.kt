/*
 * Supplies a TimeSource whose elapsed reading is delegated to the injected b_2 via b(), while its
 * current reading comes from the wall clock.
 */
package clock

import xv.b_2

class ClockAdapter(
    private val clock: b_2
) : TimeSource {

    override fun elapsedMillis(): Long {
        return clock.b()
    }

    override fun currentMillis(): Long {
        return System.currentTimeMillis()
    }
}
