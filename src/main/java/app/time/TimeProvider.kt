package app.time

/**
 * The wall clock, in milliseconds since the epoch; injected so that expiry and tracking code can
 * be run against a fixed time.
 */
interface TimeProvider {
    fun now(): Long

    /** The clock of the device. */
    object System : TimeProvider {
        override fun now(): Long = java.lang.System.currentTimeMillis()
    }
}
