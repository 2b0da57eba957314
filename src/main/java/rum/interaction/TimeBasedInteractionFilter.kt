package rum.interaction

import java.util.concurrent.TimeUnit

/**
 * Time-based interaction filter that tracks interactions within a configurable time threshold.
 *
 * This filter captures user interactions that occur before the current view loads
 * and are within the specified time window.
 *
 * @param timeThresholdMillis The maximum time in milliseconds between an interaction and
 *                           the currently loaded view for the interaction to be tracked.
 *                           Defaults to 3000ms (3 seconds).
 */
internal class TimeBasedInteractionFilter(
    val timeThresholdMillis: Long = 3000
) : InteractionFilter {

    /**
     * Converted once so accepts compares nanoseconds directly; 3000 ms becomes 3_000_000_000 ns.
     */
    private val timeThresholdNanos = TimeUnit.MILLISECONDS.toNanos(timeThresholdMillis)

    override fun accepts(context: PreviousViewLastInteractionContext): Boolean {
        // Without a view creation timestamp the interaction is never accepted.
        return context.currentViewCreationTimestamp?.let {
            // Strict less-than, so a gap of exactly the threshold is rejected. A view created
            // before the event gives a negative gap and is accepted.
            return it - context.eventCreatedAtNanos < timeThresholdNanos
        } ?: false
    }

    fun isDefaultThreshold(): Boolean {
        return DEFAULT_THRESHOLD_MILLIS == timeThresholdMillis
    }

    /**
     * Equality uses only the nanosecond threshold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TimeBasedInteractionFilter

        return timeThresholdNanos == other.timeThresholdNanos
    }

    override fun hashCode(): Int {
        return timeThresholdNanos.hashCode()
    }

    companion object {
        /**
         * Default threshold of 3 seconds.
         */
        const val DEFAULT_THRESHOLD_MILLIS = 3000L
    }
}
