/*
 * Converts the tracing header types configured in TracingSettings into the ConfigurationEvent
 * model's header types. It keeps one entry per configured type, in the order headerTypes returns
 * them.
 */
package telemetry

import monitoring.TracingHeaderType
import monitoring.TracingSettings
import telemetrymodel.ConfigurationEvent

private fun TracingHeaderType.toTracingHeaderType(): ConfigurationEvent.TracingHeaderType {
    // Each monitoring header type maps to the model value of the same name. The exhaustive when
    // forces a branch for any new type.
    return when (this) {
        TracingHeaderType.DATADOG -> ConfigurationEvent.TracingHeaderType.DATADOG
        TracingHeaderType.B3 -> ConfigurationEvent.TracingHeaderType.B3
        TracingHeaderType.B3MULTI -> ConfigurationEvent.TracingHeaderType.B3MULTI
        TracingHeaderType.TRACECONTEXT -> ConfigurationEvent.TracingHeaderType.TRACECONTEXT
    }
}

internal fun TracingSettings.toTracingHeaderTypes(): List<ConfigurationEvent.TracingHeaderType> {
    return headerTypes().map { it.toTracingHeaderType() }
}
