/*
 * Calls action with a duration that grows as ticks accumulate. The repeated calls run in a
 * coroutine on the given scope until stop cancels them and resets the count.
 */
package app.seekbar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.min

internal class BackoffTicker(private val scope: CoroutineScope, private val action: (duration: Long) -> Unit) {
    private var job: Job? = null

    private var index = 0
    /**
     * There are 91 steps, and lookups clamp to the last one: index 25 gives 2000, and index 90 or
     * above gives 10000.
     */
    private val delays = List(20) {1_000L} + List(20) {2_000L} + List(25) {4_000L} + List(25) {6_000L} + listOf(10_000L)


    fun start() {
        if (job?.isActive == true) return
        // The first start after construction or stop fires action once with 5000 and launches
        // nothing. The loop begins on the next start, at delays[1].
        if (index == 0) {
            action(5_000L)
            index++
        } else {
            job = scope.launch {
                while (true) {
                    action(delays[min(index, delays.size-1)])
                    delay(20)
                    index++
                }
            }
        }
    }
    fun stop() {
        job?.cancel()
        index = 0
    }
}
