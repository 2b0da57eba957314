/*
 * Converts a raw source string into the Source enum of one of four telemetry event models through
 * that model's companion parse. The four resolvers share the same logic and differ only in the
 * model they target. A rejected string is reported at error level to the user log target, together
 * with the exception.
 */
package telemetry

import app.download.model.InternalLogger
import telemetrymodel.ConfigurationEvent
import telemetrymodel.RumEvent
import telemetrymodel.TrackingEvent
import telemetrymodel.UploadEvent
import java.util.Locale

// Source resolvers that safely convert a String source to the Source enums of the telemetry event models
// These functions handle an unknown source gracefully by logging an error and returning null

internal fun ConfigurationEvent.Source.Companion.resolveEventSource(
    source: String,
    internalLogger: InternalLogger
): ConfigurationEvent.Source? {
    return try {
        // parse signals an unmatched string by throwing NoSuchElementException, which is the only
        // exception caught here; any other exception reaches the caller.
        parse(source)
    } catch (e: NoSuchElementException) {
        // Locale.US keeps the message format independent of the device locale, and the lambda
        // defers String.format until the logger invokes it.
        internalLogger.log(
            InternalLogger.LogLevel.ERROR, InternalLogger.LogTarget.USER,
            { String.format(Locale.US, "You are using an unknown source %s for your events", source) },
            e
        )
        // Callers must handle null as an unknown source, since no default value is chosen.
        null
    }
}

internal fun UploadEvent.Source.Companion.resolveUploadSource(
    source: String,
    internalLogger: InternalLogger
): UploadEvent.Source? {
    // Same parse-or-null rule as the configuration resolver, applied to UploadEvent sources.
    return try {
        parse(source)
    } catch (e: NoSuchElementException) {
        internalLogger.log(
            InternalLogger.LogLevel.ERROR, InternalLogger.LogTarget.USER,
            { String.format(Locale.US, "You are using an unknown source %s for your events", source) },
            e
        )
        null
    }
}

internal fun TrackingEvent.Source.Companion.resolveTrackingSource(
    source: String,
    internalLogger: InternalLogger
): TrackingEvent.Source? {
    // Same parse-or-null rule, applied to TrackingEvent sources.
    return try {
        parse(source)
    } catch (e: NoSuchElementException) {
        internalLogger.log(
            InternalLogger.LogLevel.ERROR, InternalLogger.LogTarget.USER,
            { String.format(Locale.US, "You are using an unknown source %s for your events", source) },
            e
        )
        null
    }
}

internal fun RumEvent.Source.Companion.resolveRumSource(
    source: String,
    internalLogger: InternalLogger
): RumEvent.Source? {
    // Same parse-or-null rule, applied to RumEvent sources.
    return try {
        parse(source)
    } catch (e: NoSuchElementException) {
        internalLogger.log(
            InternalLogger.LogLevel.ERROR, InternalLogger.LogTarget.USER,
            { String.format(Locale.US, "You are using an unknown source %s for your events", source) },
            e
        )
        null
    }
}
