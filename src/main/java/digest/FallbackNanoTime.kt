package digest

import clock.MonotonicClock

/**
 * Where the platform can't tell when the process started, the time this class was first loaded
 * (early in the process) stands for it.
 */
object FallbackNanoTime {
    private val loadedAt = System.nanoTime()

    val clock: MonotonicClock = object : MonotonicClock {
        override fun nanoTime(): Long = loadedAt
    }
}
