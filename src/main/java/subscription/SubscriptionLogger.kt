/*
 * Numbers, formats and emits subscription log lines when enabled, writing each line to a
 * warning-level logger and to the onMessage callback.
 */
package subscription

import app.logging.delegateFor
import java.util.concurrent.atomic.AtomicInteger

internal class SubscriptionLogger(
    private val enabled: Boolean,
    private val onTimestamp: () -> String,
    private val prefix: String,
    private val onMessage: (String, String) -> Unit
) : MessageLogger {

    private val atomicCounter by lazy { AtomicInteger(0) }
    private val logger by delegateFor("SUBSCRIPTION")

    /**
     * updateAndGet is atomic, so each call gets its own increment across threads. Starting from 0,
     * the first id is 1, and 999 is followed by 0.
     */
    private fun nextId() = atomicCounter.updateAndGet { it.wrapId() }

    // Ids cycle through 0..999
    private fun Int.wrapId() = (this + 1) % 1_000

    override fun log(messageBuilder: () -> String) {
        // When disabled, the builder is never called, so costly messages are never built.
        if (enabled) {
            val id = nextId().toString()

            val message = "[$id] $prefix at ${onTimestamp()}: ${messageBuilder()}"

            logger?.w { message }

            onMessage(message, "SUBSCRIPTION")
        }
    }
}
