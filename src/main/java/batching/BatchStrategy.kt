/*
 * Declares a policy over raw batch events: implementations decide per event, given optional
 * metadata and type, whether to handle it, follow batch opening and closing by id, and can be
 * linked to another strategy.
 */
package batching

import com.datadog.android.api.storage.RawBatchEvent
import com.datadog.android.api.storage.EventType

interface BatchStrategy {

    fun shouldHandle(
        event: RawBatchEvent,
        batchMetadata: ByteArray?,
        eventType: EventType
    ): Boolean

    fun setNextStrategy(targetStrategy: BatchStrategy)

    fun onBatchOpened(batchId: String)
    fun onBatchClosed(batchId: String)

    fun getResult(): BatchResult?
    /**
     * Force flush the strategy.
     */
    fun flush()

    class BatchResult

    interface BatchObserver
}
