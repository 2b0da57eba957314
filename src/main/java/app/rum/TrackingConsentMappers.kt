/*
 * Extension functions that map a session type onto the source type enum of each event schema.
 * Synthetic sessions are tagged SYNTHETICS and user sessions USER. Each when has no else branch,
 * so a new SessionType value stops these from compiling until it is mapped. Deprecation warnings
 * are suppressed on every function.
 */
package app.rum

import session.SessionType
import schema.ActionEventSchema
import schema.ErrorEventSchema
import schema.ResourceEventSchema
import schema.TelemetryEventSchema
import schema.ViewEventSchema

@Suppress("DEPRECATION")
internal fun SessionType.toActionSource(): ActionEventSchema.SourceType {
    return when (this) {
        SessionType.SYNTHETICS -> ActionEventSchema.SourceType.SYNTHETICS
        SessionType.USER -> ActionEventSchema.SourceType.USER
    }
}

@Suppress("DEPRECATION")
internal fun SessionType.toErrorSource(): ErrorEventSchema.SourceType {
    return when (this) {
        SessionType.SYNTHETICS -> ErrorEventSchema.SourceType.SYNTHETICS
        SessionType.USER -> ErrorEventSchema.SourceType.USER
    }
}

@Suppress("DEPRECATION")
internal fun SessionType.toResourceSource(): ResourceEventSchema.SourceType {
    return when (this) {
        SessionType.SYNTHETICS -> ResourceEventSchema.SourceType.SYNTHETICS
        SessionType.USER -> ResourceEventSchema.SourceType.USER
    }
}

/**
 * Produces ViewEventSchema.SourceType.
 */
@Suppress("DEPRECATION")
internal fun SessionType.toLongTaskSource(): ViewEventSchema.SourceType {
    return when (this) {
        SessionType.SYNTHETICS -> ViewEventSchema.SourceType.SYNTHETICS
        SessionType.USER -> ViewEventSchema.SourceType.USER
    }
}

/**
 * Produces TelemetryEventSchema.SourceType.
 */
@Suppress("DEPRECATION")
internal fun SessionType.toViewSource(): TelemetryEventSchema.SourceType {
    return when (this) {
        SessionType.SYNTHETICS -> TelemetryEventSchema.SourceType.SYNTHETICS
        SessionType.USER -> TelemetryEventSchema.SourceType.USER
    }
}
