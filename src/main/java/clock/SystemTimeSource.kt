package clock

import android.os.SystemClock

/**
 * Elapsed readings count milliseconds since boot, deep sleep included; current readings come from
 * the wall clock.
 */
class SystemTimeSource : TimeSource {

    override fun elapsedMillis(): Long {
        return SystemClock.elapsedRealtime()
    }

    override fun currentMillis(): Long {
        return System.currentTimeMillis()
    }
}
