/*
 * Two millisecond clocks: an elapsed reading for intervals and a current reading for wall time.
 */
package clock

interface TimeSource {
    fun elapsedMillis(): Long
    fun currentMillis(): Long
}
