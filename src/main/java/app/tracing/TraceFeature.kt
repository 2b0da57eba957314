/*
 * Writes a finished trace into the "tracing" feature's batch storage. writeTrace looks up that
 * feature and, inside its write context, drops spans whose status code is 0 or -1, then hands each
 * remaining span to writeSpan. writeSpan maps the span to a SpanEvent, lets eventMapper discard it
 * by returning null, serializes it and writes the bytes as a raw batch event, logging any failure
 * instead of throwing. start, flush and close do nothing.
 */
package app.tracing

import app.analytics.AnalyticsCore
import app.download.model.InternalLogger
import app.events.EventMapper
import java.util.Locale
import mapper.SpanToSpanEventMapper
import serializer.EventSerializer
import model.SpanEvent
import context.DatadogContext
import writer.FeatureLifecycle
import storage.EventBatchWriter
import com.datadog.android.api.storage.RawBatchEvent
import com.datadog.android.api.storage.EventType
import span.Span

class TraceFeature(
	private val sdkCore: AnalyticsCore,
	private val ddSpanToSpanEventMapper: SpanToSpanEventMapper<Span, SpanEvent>,
	private val eventMapper: EventMapper<SpanEvent>,
	private val serializer: EventSerializer<SpanEvent>,
	private val internalLogger: InternalLogger) : FeatureLifecycle {

	private fun writeSpan(datadogContext: DatadogContext, writer: EventBatchWriter, span: Span) {
		val spanEvent = ddSpanToSpanEventMapper.map(datadogContext, span)
		// A null from eventMapper drops the span before any serialization.
		val mappedSpan = eventMapper.map(spanEvent) ?: return

		try {
			val serializedSpan = serializer.serialize(datadogContext, mappedSpan)
			val batchedSpan = serializedSpan?.toByteArray()

			if (batchedSpan != null) {
				// Locking on this instance means concurrent writeSpan calls reach the writer one
				// at a time.
				synchronized(this) {
					writer.write(RawBatchEvent(data = batchedSpan), null, EventType.DEFAULT)
				}
			}
		} catch (e: Throwable) {
			internalLogger.log(
				level = InternalLogger.LogLevel.ERROR,
				targets = listOf(
					InternalLogger.LogTarget.USER,
					InternalLogger.LogTarget.TELEMETRY
				),
				messageBuilder = { String.format(Locale.US, "Error serializing %s model", mappedSpan.javaClass.simpleName) },
				throwable = e
			)
		}
	}

	companion object {
		/**
		 * Example: a span with status -1 is filtered out; one with 1 or none is written.
		 */
		val droppedStatusCodes = setOf(0, -1)
		private val keptStatusCodes = setOf(1, 2)
		private val keptOrUnsetStatusCodes = keptStatusCodes + Int.MIN_VALUE
	}

	override fun start() {}

	override fun flush() {}

	override fun writeTrace(trace: List<Span>?) {
		if (trace == null) return

		val feature = sdkCore.getFeature("tracing") ?: return

		feature.withWriteContext { datadogContext, writer ->
			// Spans without a status code are always written
			trace
				.filterNot { val statusCode = it.statusCode(); statusCode != null && statusCode in droppedStatusCodes }
				.forEach { writeSpan(datadogContext, writer, it) }
		}
	}

	override fun close() {}
}
