package app.belleria

import ip0.BelleRia
import java.math.BigInteger
import tracing.TraceContext
import xi.DefaultBelleRia

// Values that are not valid hex fall back to zero.
private fun parseHex(value: String): BigInteger = try {
    // Radix 16 with no prefix: "ff" gives 255, while "0xff" or "" throws.
    BigInteger(value, 16)
} catch (_: NumberFormatException) {
    BigInteger.ZERO
} catch (_: ArithmeticException) {
    BigInteger.ZERO
}

/**
 * Malformed ids become zero and do not stop the conversion.
 */
fun TraceContext.toBelleRia(): BelleRia = DefaultBelleRia(
    parseHex(traceId),
    parseHex(spanId),
    samplingPriority,
    null,
    emptyMap(),
    emptyMap()
)
