/*
 * Gives one fixed nanosecond value marking when the process started, on the System.nanoTime()
 * timeline. On Android N and later it takes the time since process start and subtracts it from the
 * current nanoTime. Older versions get the value from FallbackNanoTime instead. The value is
 * computed once and then reused.
 */
package clock

import android.os.Build
import android.os.Process
import android.os.SystemClock
import digest.FallbackNanoTime
import java.util.concurrent.TimeUnit
import sdk.SdkVersionProvider

class SystemMonotonicClock(
    buildSdkVersionProvider: SdkVersionProvider = SdkVersionProvider.DEFAULT,
) : MonotonicClock {

    // Process start time expressed on the System.nanoTime() timeline
    private val lazyNanoTime by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // Process.getStartElapsedRealtime exists only from N onward, so older versions must take
        // the fallback branch.
        if (buildSdkVersionProvider.getVersion() >= Build.VERSION_CODES.N) {
            // Despite its name, this is the milliseconds since this process started. For example,
            // 10,000 elapsed minus a start at 9,000 gives 1,000 ms, which is 1,000,000,000 ns
            // subtracted below.
            val bootUptime = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()
            System.nanoTime() - TimeUnit.MILLISECONDS.toNanos(bootUptime)
        } else {
            FallbackNanoTime.clock.nanoTime()
        }
    }

    /**
     * Every call returns the same cached start value, not the current time. With PUBLICATION,
     * concurrent first calls may compute more than once, but only one result is kept.
     */
    override fun nanoTime(): Long = lazyNanoTime
}
