/*
 * Implements the RUM monitor contract with no effect: every call returns immediately, and nothing
 * is recorded or sent. attributes is always an empty map and context is always null, so code
 * reading them must handle the absent context. It can be passed wherever a RumSdkMonitor is
 * required when monitoring is off, so callers need no null checks.
 */
package telemetry2

import rum.ActionType
import rum.ErrorSource
import rum.HttpMethod
import rum.MonitorContext
import rum.ResourceKind
import session.SessionKey
import app.logging2.ThreadDump
import com.datadog.android.rum.internal.monitor.a_2
import telemetry.TelemetryEvent

internal class NoOpRumMonitor : RumSdkMonitor {
    override fun flush() = Unit

    /**
     * A read-only empty map on every access, so nothing can be added to attributes through it.
     */
    override val attributes: Map<String, Any?>
        get() = emptyMap()

    override val context: MonitorContext?
        get() = null

    /**
     * Telemetry is discarded, not queued, so nothing is sent later if a real monitor takes over.
     */
    override fun sendTelemetry(telemetryEvent: TelemetryEvent) {
        // noop
    }

    override fun startView(
        viewId: String,
        event: a_2
    ) {
        // noop
    }

    override fun stopView(
        viewId: String,
        event: a_2
    ) {
        // noop
    }

    /**
     * No state is kept between start and stop calls, so an unmatched stop or a repeated start for
     * the same key raises no error.
     */
    override fun startResource(
        key: SessionKey,
        method: HttpMethod,
        url: String,
        attributes: Map<String, Any?>
    ) {
        // noop
    }

    override fun stopResource(
        key: SessionKey,
        statusCode: Int?,
        size: Long?,
        kind: ResourceKind,
        attributes: Map<String, Any?>
    ) {
        // noop
    }

    override fun stopResourceWithError(
        key: SessionKey,
        statusCode: Int?,
        message: String,
        source: ErrorSource,
        throwable: Throwable,
        attributes: Map<String, Any?>
    ) {
        // noop
    }

    override fun addLongTask(
        durationNs: Long,
        target: String
    ) {
        // noop
    }

    override fun addTestResult(
        testId: String,
        resultId: String
    ) {
        // noop
    }

    override fun startSession() {
        // noop
    }

    override fun stopSession() {
        // noop
    }

    /**
     * Errors from every add-error variant are dropped, including the thread dumps and stack traces
     * passed with them.
     */
    override fun addErrorWithThreads(
        message: String,
        source: ErrorSource,
        throwable: Throwable,
        threads: List<ThreadDump>
    ) {
        // noop
    }

    override fun stopAction(type: ActionType, name: String, attributes: Map<String, Any?>) {
    }

    override fun startAction(type: ActionType, name: String, attributes: Map<String, Any?>) {
    }

    override fun addAction(type: ActionType, name: String, attributes: Map<String, Any?>) {
        // noop
    }

    override fun startScope(key: Any, name: String, attributes: Map<String, Any?>) {
        // noop
    }

    override fun stopScope(key: Any, attributes: Map<String, Any?>) {
        // noop
    }

    override fun addError(message: String, source: ErrorSource, throwable: Throwable?, attributes: Map<String, Any?>) {
        // noop
    }

    override fun addErrorWithStacktrace(message: String, source: ErrorSource, stacktrace: String?, attributes: Map<String, Any?>) {
        // noop
    }
}
