/*
 * Identifies a telemetry event by type, message and optional kind; data-class equality compares
 * all three.
 */
package telemetry

internal data class TelemetryEventId(
    val type: TelemetryType,
    val message: String,
    val kind: String?,
)
