package tracing2

import app.tracing.Span
import sampling.AbstractSampler

open class SampleRateSampler : AbstractSampler<Span> {
    constructor(sampleRateProvider: () -> Float): super(
        idMapper = TraceIdMapper,
        sampleRateProvider = sampleRateProvider
    )

    /**
     * Maps the span's trace id to the number used for sampling, or 0 if the id is not numeric.
     */
    private object TraceIdMapper: (Span) -> ULong {
        override fun invoke(span: Span): ULong {
            val traceId = span.context().toTraceId()
            // Decimal ids wider than 64 bits keep only their low 64 bits, and toULong reinterprets
            // the sign bit, so -1 becomes ULong.MAX_VALUE.
            return traceId.toBigIntegerOrNull()?.toLong()?.toULong() ?: 0u
        }
    }

    constructor(sampleRate: Float): this(SampleRateProvider(sampleRate))

    private class SampleRateProvider(private val sampleRate: Float): ()-> Float {
        override fun invoke() = this.sampleRate
    }
}
