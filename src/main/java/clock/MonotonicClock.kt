/*
 * A source of a nanosecond reading, which lets callers use a replaceable clock.
 */
package clock

interface MonotonicClock {
    fun nanoTime(): Long
}
