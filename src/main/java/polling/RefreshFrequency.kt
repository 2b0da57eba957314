/*
 * Maps named refresh rates to polling periods in milliseconds; NEVER's period is zero.
 */
package polling

internal enum class RefreshFrequency(private val periodInMs: Long) {
    FREQUENT(100), AVERAGE(500), RARE(1000), NEVER(0);

    fun getPeriodInMs(): Long {
        return periodInMs
    }
}
