package app.datastore2

import java.util.concurrent.atomic.AtomicInteger

/** Atomic integer counter. */
internal class AtomicCounter(initialValue: Int) {
    /**
     * Every operation is atomic and wraps past Int.MAX_VALUE without error.
     */
    private val value = AtomicInteger(initialValue)

    /**
     * Decrements the counter and returns the decremented value.
     */
    fun decrement(): Int {
        return value.decrementAndGet()
    }

    /**
     * Returns the current counter value.
     */
    fun getValue(): Int {
        return value.get()
    }

    /**
     * Returns the current value and then increments the counter.
     */
    fun postIncrement(): Int {
        // From 5 this returns 5 and leaves 6, where increment would return 6.
        return value.getAndIncrement()
    }

    /**
     * Returns the incremented counter value.
     */
    fun increment(): Int {
        return value.incrementAndGet()
    }
}
