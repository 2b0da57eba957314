/*
 * Carries a resource id together with its event creation time in nanoseconds.
 */
package app.metrics2

internal data class InternalResourceContext(
    val resourceId: String,
    val eventCreatedAtNanos: Long
)
