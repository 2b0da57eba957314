package rum.internal

import app.analytics.AnalyticsCore
import context.AnalyticsContext
import storage.RumWriter
import storage.WriteOption

/**
 * Creates a new event writer.
 *
 * @param rumDataWriter The RUM data writer.
 * @param eventType [WriteOption]
 * @param eventSource Builds the event object from the [AnalyticsContext].
 */
fun AnalyticsCore.createRumEventWriter(
    rumDataWriter: RumWriter<Any>,
    eventType: WriteOption = WriteOption.DEFAULT,
    eventSource: (AnalyticsContext) -> Any
): RumEventWriter = RumEventWriter(this, rumDataWriter, eventType, eventSource)
