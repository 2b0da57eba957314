package time

import java.time.Instant
import java.time.ZoneId

/**
 * The wall clock, injected so that expiry code can be run against a fixed time.
 */
interface TimeProvider {
    /** Milliseconds since the epoch. */
    fun currentTimeMillis(): Long

    val currentTime: Instant

    /** The zone of the local wall clock (the device's unless a test fixes it). */
    val zoneId: ZoneId get() = ZoneId.systemDefault()

    /** The clock of the device. */
    object System : TimeProvider {
        override fun currentTimeMillis(): Long = java.lang.System.currentTimeMillis()

        override val currentTime: Instant
            get() = Instant.ofEpochMilli(currentTimeMillis())
    }
}
