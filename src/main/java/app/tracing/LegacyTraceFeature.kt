/*
 * Takes an analytics core, a DdSpan-to-SpanEvent mapper, an event mapper, a serializer and a
 * logger as private fields; as a ClosableResource its close does nothing, so closing releases none
 * of them.
 */
package app.tracing

import app.analytics.AnalyticsCore
import app.download.model.InternalLogger
import app.events.EventMapper
import resource.ClosableResource
import legacy.DdSpan
import mapper.SpanToSpanEventMapper
import serializer.EventSerializer
import model.SpanEvent

class LegacyTraceFeature(
	private val sdkCore: AnalyticsCore,
	private val ddSpanToSpanEventMapper: SpanToSpanEventMapper<DdSpan, SpanEvent>,
	private val eventMapper: EventMapper<SpanEvent>,
	private val serializer: EventSerializer<SpanEvent>,
	private val internalLogger: InternalLogger) : ClosableResource {

	companion object {
		private val ignoredCodes = setOf(0, -1)
	}

	override fun close() {}
}
