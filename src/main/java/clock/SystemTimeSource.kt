package clock

/**
 * Both readings come from the wall clock.
 */
class SystemTimeSource : TimeSource {

    override fun elapsedMillis(): Long {
        return System.currentTimeMillis()
    }

    override fun currentMillis(): Long {
        return System.currentTimeMillis()
    }
}
