/*
 * Derives a TelemetryType and an identity key from a TelemetryEvent. Only debug and error logs
 * contribute their message, and only errors contribute a kind. Every other event gets an empty
 * message and a null kind, so two such events of the same type have equal identities.
 */
package telemetry

import monitoring.TelemetryEvent

internal fun TelemetryEvent.identity(): TelemetryEventId {
    return when (this) {
        is TelemetryEvent.Log.Debug -> TelemetryEventId(
            type = this.toTelemetryType(),
            message = this.message,
            kind = null
        )
        is TelemetryEvent.Log.Error -> TelemetryEventId(
            type = this.toTelemetryType(),
            message = this.message,
            kind = this.kind
        )
        else -> TelemetryEventId(
            type = this.toTelemetryType(),
            message = "",
            kind = null
        )
    }
}

internal fun TelemetryEvent.toTelemetryType(): TelemetryType {
    // This when is used as an expression without an else, so it must stay exhaustive; each new
    // TelemetryEvent subtype needs a branch here.
    return when (this) {
        is TelemetryEvent.Log.Debug -> TelemetryType.DEBUG
        is TelemetryEvent.Log.Error -> TelemetryType.ERROR
        is TelemetryEvent.Configuration -> TelemetryType.CONFIGURATION
        is TelemetryEvent.Metric -> TelemetryType.METRIC
        is TelemetryEvent.ApiUsage -> TelemetryType.API_USAGE
        is TelemetryEvent.InterceptorSetup -> TelemetryType.INTERCEPTOR_SETUP
    }
}
