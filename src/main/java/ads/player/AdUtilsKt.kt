/*
 * Provides coroutine and flow helpers: a shared-flow factory, millisecond conversions for quartile
 * payloads, and a repeating job.
 */
package ads.player

import ads4.AdQuartilePayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

fun <T : Any> createSharedFlow(
    extraBufferCapacity: Int = 10,
    bufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
): MutableSharedFlow<T> {
    return MutableSharedFlow(
        extraBufferCapacity = extraBufferCapacity,
        onBufferOverflow = bufferOverflow
    )
}

// Extension functions for AdQuartilePayload
fun AdQuartilePayload.getStartTimeMs(): Long? = this.duration?.let { (it * 1000).toLong() }
/**
 * Like the line above, this multiplies by 1000, so 3 gives 3000, and a null field stays null.
 */
fun AdQuartilePayload.getEndTimeMs(): Long? = this.position?.let { (it * 1000).toLong() }


fun CoroutineScope.periodicCoroutine(
    period: Long,
    action: suspend () -> Unit
): Job = launch {
    // The action runs before the delay, so each cycle takes the action's time plus period, and an
    // exception from the action ends the loop.
    while (isActive) {
        action()
        delay(period)
    }
}
