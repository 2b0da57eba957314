/*
 * A start time and a duration in nanoseconds that callers can only read, compared by value.
 */
package app.timing

class TimeInterval {
    var startNanos: Long = 0
        private set
    var durationNanos: Long = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeInterval) return false

        if (startNanos != other.startNanos) return false
        if (durationNanos != other.durationNanos) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startNanos.hashCode()
        // Combines both fields with the usual 31 multiplier, consistent with equals.
        result = 31 * result + durationNanos.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints only the duration in milliseconds, for example 1_500_000 ns becomes 1.5ms. The
        // start time is not shown.
        return "${durationNanos / 1_000_000.0}ms"
    }

    companion object
}
