/*
 * Holds a trace id, span id and sampling priority together.
 */
package tracing

internal data class TraceContext(
    var traceId: String,
    var spanId: String,
    var samplingPriority: Int
)
