/*
 * Extends EventMonitor with a flush call and resource-tracking calls that share a SessionKey
 * across start, stop and stop-with-error.
 */
package telemetry2

import rum.ErrorSource
import rum.EventMonitor
import rum.HttpMethod
import rum.ResourceKind
import session.SessionKey

interface RumEventHandler : EventMonitor {
    fun flush()

    fun startResource(
        key: SessionKey,
        method: HttpMethod,
        url: String,
        attributes: Map<String, Any?> = emptyMap()
    )

    fun stopResource(
        key: SessionKey,
        statusCode: Int?,
        size: Long?,
        kind: ResourceKind,
        attributes: Map<String, Any?>
    )

    fun stopResourceWithError(
        key: SessionKey,
        statusCode: Int?,
        message: String,
        source: ErrorSource,
        throwable: Throwable,
        attributes: Map<String, Any?>
    )
}
