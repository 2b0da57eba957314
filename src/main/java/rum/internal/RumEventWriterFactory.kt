package rum.internal

import app.analytics.AnalyticsCore
import context.AnalyticsContext
import storage.RumWriter
import com.datadog.android.api.storage.EventType

/**
 * Creates a new event writer.
 *
 * @param rumDataWriter The RUM data writer.
 * @param eventType [EventType]
 * @param eventSource Builds the event object from the [AnalyticsContext].
 */
fun AnalyticsCore.createRumEventWriter(
    rumDataWriter: RumWriter<Any>,
    eventType: EventType = EventType.DEFAULT,
    eventSource: (AnalyticsContext) -> Any
): RumEventWriter = RumEventWriter(this, rumDataWriter, eventType, eventSource)
