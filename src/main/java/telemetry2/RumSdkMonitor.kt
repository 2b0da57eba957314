/*
 * Full monitor contract combining EventMonitor and RumEventHandler with telemetry, view,
 * long-task, test-result, session and thread-dump error calls.
 */
package telemetry2

import app.logging2.ThreadDump
import com.datadog.android.rum.internal.monitor.a_2
import rum.ErrorSource
import rum.EventMonitor
import telemetry.TelemetryEvent

interface RumSdkMonitor :
    EventMonitor,
    RumEventHandler {
    fun sendTelemetry(telemetryEvent: TelemetryEvent)

    fun startView(
        viewId: String,
        event: a_2
    )

    fun stopView(
        viewId: String,
        event: a_2
    )

    fun addLongTask(
        durationNs: Long,
        target: String
    )

    fun addTestResult(
        testId: String,
        resultId: String
    )

    fun startSession()

    fun stopSession()

    /**
     * Unlike a nullable-throwable error call, this one requires a throwable along with the thread
     * dumps.
     */
    fun addErrorWithThreads(
        message: String,
        source: ErrorSource,
        throwable: Throwable,
        threads: List<ThreadDump>
    )
}
