/*
 * Installs a default uncaught exception handler that saves a crash report for reportable
 * throwables and then forwards to the handler it replaced. The synchronized enable call installs
 * it once. When CompilationAdapter is enabled, every enable call first uploads stored reports.
 * Uploading loads the report files, keeps the valid ones, sorts them with compareWith, sends at
 * most five, and deletes those five only on a successful response.
 */
package crash.reporting

import android.util.Log
import core.BlockResponse
import core.CompilationAdapter
import common.ErrorReporter
import json.DateValue
import org.json.JSONException
import crash.data.CrashFiles
import crash.data.CrashLogger
import crash.data.ReportFile

/**
 * Entry point for installing Crash Reporter.
 *
 * Crash Reporter can be enabled only once, otherwise it will log a warning and ignore the
 * operation.
 */
class CrashReporter private constructor(private val previousHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        if (CrashFiles.shouldReport(e)) {
            CrashLogger.log(e)
            // The report is saved before forwarding, so it is stored even if the previous handler
            // ends the process.
            ReportFile.Factory.create(e, ReportFile.ReportType.CrashReport).save()
        }
        if (previousHandler != null) {
            previousHandler!!.uncaughtException(t, e)
        }
    }

    companion object Installer {

        private val tag = CrashReporter::class.java.canonicalName
        private var instance: CrashReporter? = null

        @JvmStatic
        @Synchronized
        fun enable() {
            // Runs before the already-enabled check, so repeated enable calls can each trigger an
            // upload.
            if (CompilationAdapter.isEnabled()) {
                uploadReports()
            }

            if (instance != null) {
                Log.w(tag, "Already enabled!")
                return
            }
            // Captured before replacement so that crashes still reach it, and it may be null.
            val uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            instance = CrashReporter(uncaughtExceptionHandler)
            Thread.setDefaultUncaughtExceptionHandler(instance)
        }

        /**
         * Uploads up to five locally stored valid crash reports and deletes them once the upload succeeds.
         */
        private fun uploadReports() {
            if (ErrorReporter.isDisabled()) {
                return
            }
            val reportFiles = CrashFiles.reportFiles().map { ReportFile.Factory.fromFile(it) }
            val validReports = reportFiles.filter { it.isValid() }
            val sortedReports = validReports.sortedWith { reportFile, reportFile2 ->
                compareReports(reportFile, reportFile2)
            }
            val maxReportsToSend = 5
            val reportsToSend = DateValue()
            // With eight valid reports, indices zero to four are sent, and with three, all three
            // are sent.
            for (i in 0 until Math.min(sortedReports.size, maxReportsToSend)) {
                reportsToSend.add(sortedReports[i])
            }
            CrashFiles.upload(
                "crash_reports",
                reportsToSend
            ) { onUploadResponse(sortedReports.take(maxReportsToSend), it) }
        }

        private fun compareReports(reportFile: ReportFile, reportFile2: ReportFile): Int {
            return reportFile.compareWith(reportFile2)
        }

        private fun onUploadResponse(
            validReports: kotlin.collections.List<ReportFile>,
            blockResponse: BlockResponse
        ) {
            // A missing or non-boolean success value makes getBoolean throw JSONException, which
            // is swallowed, so the files stay for a later upload.
            try {
                if (blockResponse.error() == null
                    && blockResponse.json()?.getBoolean("success") == true
                ) {
                    validReports.forEach {
                        it.delete()
                    }
                }
            } catch (e: JSONException) {
            }
        }
    }
}
