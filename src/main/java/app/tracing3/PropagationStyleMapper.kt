/*
 * Maps each HeaderType to the b_2 constant of the same name. Since the when has no else branch,
 * any new HeaderType needs a case here.
 */
package app.tracing3

import gg.b_2
import tracingconfig.HeaderType

fun HeaderType.toPropagationStyle(): b_2 {
    return when (this) {
        HeaderType.DATADOG -> b_2.DATADOG
        HeaderType.B3 -> b_2.B3
        HeaderType.B3MULTI -> b_2.B3MULTI
        HeaderType.TRACECONTEXT -> b_2.TRACECONTEXT
    }
}
