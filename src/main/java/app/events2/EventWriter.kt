/*
 * Writes log records into an event batch. Each record is serialized to bytes, then appended under
 * a lock together with its event type.
 */
package app.events2

import app.download.model.InternalLogger
import batching.Serializer
import batching.serializeToBytes
import logs.LogRecord
import storage.EventBatchWriter
import com.datadog.android.api.storage.RawBatchEvent
import storage.RumWriter
import com.datadog.android.api.storage.EventType

internal class EventWriter(
    private val serializer: Serializer<LogRecord>,
    private val internalLogger: InternalLogger,
) : RumWriter<LogRecord> {
    override fun write(
        writer: EventBatchWriter,
        element: LogRecord,
        eventType: EventType,
    ): Boolean {
        // A null from serializeToBytes makes write return false without touching the batch.
        val serializedElement = serializer.serializeToBytes(element, internalLogger) ?: return false
        // Locking on this writer keeps concurrent appends through the same instance one at a time.
        // The batch write's own Boolean is returned, and no metadata is passed.
        return synchronized(this) {
            writer.write(RawBatchEvent(serializedElement), null, eventType)
        }
    }
}
