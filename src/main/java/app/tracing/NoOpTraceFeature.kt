/*
 * Implements FeatureLifecycle with empty methods, discarding every trace written to it.
 */
package app.tracing

import writer.FeatureLifecycle
import span.Span

class NoOpTraceFeature : FeatureLifecycle {
	override fun writeTrace(trace: List<Span>?) {}
	override fun flush() {}
	override fun start() {}
	override fun close() {}
}
