/*
 * Implements BatchStrategy as a strategy that declines every event and ignores every callback; it
 * holds no state, so calls may come in any order.
 */
package batching

import com.datadog.android.api.storage.RawBatchEvent
import com.datadog.android.api.storage.EventType

class NoOpBatchStrategy : BatchStrategy {
    /**
     * Returns false whatever the event, type or metadata, null included.
     */
    override fun shouldHandle(
        event: RawBatchEvent,
        batchMetadata: ByteArray?,
        eventType: EventType
    ): Boolean = false

    override fun setNextStrategy(targetStrategy: BatchStrategy) {
        // not needed
    }

    override fun onBatchOpened(batchId: String) {
        // not needed
    }

    override fun onBatchClosed(batchId: String) {
        // not needed
    }

    /**
     * No result is ever produced.
     */
    override fun getResult(): BatchStrategy.BatchResult? = null

    override fun flush() {
        // not needed
    }
}
