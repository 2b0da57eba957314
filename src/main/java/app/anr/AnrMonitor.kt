/*
 * Polls every 500 ms for this app's process being in the not-responding error state and, when it
 * is, saves a report built from the main thread's stack trace. start schedules checkRunnable on a
 * single-thread executor. Each run asks the object returned by
 * CompilationAdapter.genreCardPlaceholder() for the ActivityManager and passes it to reportAnrs.
 * lastReport persists between runs, so an unchanged trace is saved only once. Each entry point
 * returns early when ExceptionGuard disables the class and hands throwables to it.
 */
package app.anr

import guard.ExceptionGuard
import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import sdk.CompilationAdapter
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import reports.AnrReport
import reports.AnrUtils

object AnrMonitor {

    /**
     * Scheduled checks all run on this one thread, so they never overlap one another.
     */
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Only error entries whose uid matches this process's uid are reported.
     */
    private val uid = android.os.Process.myUid()
    /**
     * Trace of the last saved report; a hang that keeps the same trace over many polls is saved
     * just once.
     */
    private var lastReport: String = ""

    private val checkRunnable = Runnable { checkAnr() }

    private fun checkAnr() {
        if (ExceptionGuard.isDisabled(AnrMonitor::class.java)) return
        // Ordinary exceptions from fetching the service are dropped silently; only other
        // throwables reach ExceptionGuard.
        try {
            (CompilationAdapter.genreCardPlaceholder().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .let { am -> reportAnrs(am) }

        } catch (ignored: Exception) {

        } catch (t: Throwable) {
            ExceptionGuard.handleThrowable(t, AnrMonitor::class.java)
        }
    }

    @JvmStatic
    fun reportAnrs(am: ActivityManager?) {

        if (ExceptionGuard.isDisabled(AnrMonitor::class.java)) return

        try {
            if (am == null) return

            // A null list means no process is in an error state, and the safe call then does
            // nothing.
            am.processesInErrorState?.forEach { procInfo ->

                if (procInfo.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && procInfo.uid == uid) {
                    Looper.getMainLooper().thread.let { mainThread ->
                        AnrUtils.getStackTrace(mainThread).let { report ->
                            if (lastReport != report) {
                                // lastReport changes only when shouldReport agrees, so a trace
                                // rejected now is checked again on the next poll.
                                if (AnrUtils.shouldReport(mainThread)) {
                                    lastReport = report
                                    AnrReport.Factory.create(procInfo.shortMsg, report).save()
                                }
                            }
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            ExceptionGuard.handleThrowable(t, AnrMonitor::class.java)
        }
        return
    }

    @JvmStatic
    fun start() {
        if (ExceptionGuard.isDisabled(AnrMonitor::class.java)) return
        try {
            // checkAnr catches every Throwable, which keeps this task alive, because an exception
            // escaping it would cancel all later runs.
            executor.scheduleWithFixedDelay(
                checkRunnable, 0, 500, TimeUnit.MILLISECONDS)
            return
        } catch (t: Throwable) {
            ExceptionGuard.handleThrowable(t, AnrMonitor::class.java)
        }
    }
}
