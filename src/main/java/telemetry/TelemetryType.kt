/*
 * Lists the categories that toTelemetryType assigns to telemetry events.
 */
package telemetry

internal enum class TelemetryType {
    DEBUG,
    ERROR,
    CONFIGURATION,
    INTERCEPTOR_SETUP,
    API_USAGE,
    METRIC,
}
