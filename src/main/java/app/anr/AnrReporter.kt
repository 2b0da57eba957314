/*
 * Sends stored not-responding reports and then starts live monitoring. start runs its body once
 * per process because of the started flag. If reporting is enabled it calls sendAnrReports first,
 * and it then calls AnrMonitor.start either way. sendAnrReports loads the report files, keeps the
 * valid ones, sorts them with compareWith and sends at most five in one DateValue. The upload
 * callback clears those same five only when the response body says success; otherwise they stay
 * for a later call.
 */
package app.anr

import guard.ExceptionGuard
import sdk.BlockResponse
import sdk.CompilationAdapter
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import util.ErrorReporter
import json.BoolValue
import json.DateValue
import org.json.JSONException
import reports.AnrReport
import reports.AnrUtils

object AnrReporter {

    private val started = AtomicBoolean(false)

    @Synchronized
    @JvmStatic
    fun start() {

        if (ExceptionGuard.isDisabled(AnrReporter::class.java)) return

        try {
            // The flag is set before anything else runs and is never reset, so later calls return
            // here even if the first one threw.
            if (started.getAndSet(true)) return
            if (CompilationAdapter.isReportingEnabled())
                sendAnrReports()
            AnrMonitor.start()
            return
        } catch (t: Throwable) {
            ExceptionGuard.handleThrowable(t, AnrReporter::class.java)
        }
    }

    @JvmStatic
    fun sendAnrReports() {

        val isDisabled = ExceptionGuard.isDisabled(AnrReporter::class.java)

        try {
            if (isDisabled) return

            // Restricted reporting skips the upload, and the files stay to be listed again by a
            // later call.
            if (ErrorReporter.isReportingRestricted()) return

                // Example: with seven valid files, the first five in compareWith order are sent
                // and cleared on success, and the other two wait for a later call.
                AnrUtils.listReportFiles()
                    .map(AnrReport.Factory::load)
                    .filter { it.isValid() }
                    .sortedWith { first, second -> compareReports(first, second) }
                    .let { sortedReports ->
                        DateValue().apply {
                            // at most five reports are sent at once
                            for (i in 0 until min(sortedReports.size, 5)) {
                                put(sortedReports[i])
                            }
                        }.also { leftovers ->
                            AnrUtils.sendReports("anr_reports", leftovers) { r ->
                                onUploadResponse(sortedReports.take(5), r)
                            }
                        }
                    }

            return
        } catch (t: Throwable) {
            ExceptionGuard.handleThrowable(t, AnrReporter::class.java)
        }
    }

    /**
     * A result of 0 on failure treats the pair as equal, so the sort can still finish.
     */
    private fun compareReports(first: AnrReport, second: AnrReport): Int {
        if (ExceptionGuard.isDisabled(AnrReporter::class.java)) return 0
        try {
            return first.compareWith(second)
        } catch (t: Throwable) {
            ExceptionGuard.handleThrowable(t, AnrReporter::class.java)
            return 0
        }
    }

    private fun onUploadResponse(list: List<AnrReport>, response: BlockResponse) {
        if (ExceptionGuard.isDisabled(AnrReporter::class.java)) return
        try {
            try {
                // After a transport error nothing is cleared, so the reports are listed again next
                // time.
                if (response.error() != null) {
                    return
                }
                val result: BoolValue? = response.body()
                // A missing body or a false or absent success flag also keeps the reports, and a
                // JSONException while reading it is dropped the same way.
                if (result?.booleanValue("success") == true) {
                    list.forEach { report -> report.clear() }
                }
            } catch (e: JSONException) {
            }
            return
        } catch (t: Throwable) {
            ExceptionGuard.handleThrowable(t, AnrReporter::class.java)
        }
    }
}
