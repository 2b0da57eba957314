/*
 * Writes one RUM event through the "rum" feature's write context and reports the outcome to
 * optional callbacks. Callers set callbacks with the with-callback methods before writeEvent;
 * inside the write context eventSource builds the event from the context and the RumWriter writes
 * it. A successful write runs the success callback, while a false or throwing write logs an error
 * and runs the ignored callback. A NoOpRumWriter skips writing, logs at info level and runs the
 * ignored callback. If the core returns no "rum" feature, nothing happens.
 */
package rum.internal

import app.analytics.AnalyticsCore
import app.download.model.InternalLogger.LogLevel
import app.download.model.InternalLogger.LogTarget
import context.AnalyticsContext
import monitor.RumMonitorHolder
import storage.NoOpRumWriter
import storage.RumWriter
import com.datadog.android.api.storage.EventType
import telemetry2.RumSdkMonitor

class RumEventWriter(
    private val sdkCore: AnalyticsCore,
    private val rumDataWriter: RumWriter<Any>,
    private val eventType: EventType,
    private val eventSource: (AnalyticsContext) -> Any
) {
    private var ignoredCallback: (RumSdkMonitor) -> Unit = noOpCallback
    private var successCallback: (RumSdkMonitor) -> Unit = noOpCallback

    /**
     * Looked up once at construction; a monitor of any other type leaves this null, and then no
     * callback ever runs.
     */
    private val rumContext: RumSdkMonitor? = RumMonitorHolder.get(sdkCore) as? RumSdkMonitor

    fun withIgnoredCallback(action: (RumSdkMonitor) -> Unit) = apply { ignoredCallback = action }

    fun withSuccessCallback(action: (RumSdkMonitor) -> Unit) = apply { successCallback = action }

    fun writeEvent() {
        // Write event orchestration is handled by the RUM feature
        (sdkCore.getFeature("rum"))?.withWriteContext {
                datadogContext,
                eventBatchWriter ->
            if (rumDataWriter !is NoOpRumWriter) {
                try {
                    val sourceEventObject = eventSource(datadogContext)
                    val writeOperationSuccessful = rumDataWriter.write(eventBatchWriter, sourceEventObject, eventType)

                    if (writeOperationSuccessful) {
                        rumContext?.let { successCallback(it) }
                    } else {
                        reportError()
                    }
                } catch (e: Exception) {
                    reportError(e)
                }
            } else {
                sdkCore.getContextProvider().log(
                    LogLevel.INFO,
                    LogTarget.USER,
                    { "Write operation ignored, session is expired or RUM feature is disabled." }
                )
                // There was no event, but don't need to report an error.
                rumContext?.let { ignoredCallback(it) }
            }
        }
    }

    private fun reportError(exception: Exception? = null) {
        val targets = mutableListOf(LogTarget.USER)
        // Only a thrown exception also goes to telemetry; a plain false result is logged for the
        // user alone.
        if (exception != null) {
            targets.add(LogTarget.TELEMETRY)
        }
        sdkCore.getContextProvider().log(
            LogLevel.ERROR,
            targets,
            { "Write operation failed." },
            exception
        )

        rumContext?.let {
            // Compares by reference with the shared no-op, so the warning appears only when no
            // ignored callback was set.
            if (ignoredCallback == noOpCallback) {
                sdkCore.getContextProvider().log(
                    LogLevel.WARN,
                    LogTarget.MAINTAINER,
                    { "Write operation failed, but no onError callback was provided." }
                )
            }
            ignoredCallback(it)
        }
    }

    companion object {
        private val noOpCallback: (RumSdkMonitor) -> Unit = {}
    }
}
