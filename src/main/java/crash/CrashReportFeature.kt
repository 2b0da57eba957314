/*
 * Wires crash reporting in as the analytics feature "crash": attachContext saves the current
 * default uncaught-exception handler and registers a CrashReporter, while initialize puts the
 * saved handler back and clears the initialized flag.
 */
package crash

import android.content.Context
import app.analytics.AnalyticsCore
import app.analytics.Feature2
import java.util.concurrent.atomic.AtomicBoolean

public class CrashReportFeature(
    private val sdkCore: AnalyticsCore,
) : Feature2 {

    private val initialized = AtomicBoolean(false)

    /**
     * Holds the default handler from construction until installHandler overwrites it, so
     * restoreHandler reinstates the most recently saved one.
     */
    private var previousHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

    override val name: String
        get() = "crash"

    private fun restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
    }

    private fun installHandler(appContext: Context) {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        CrashReporter(sdkCore, appContext).register()
    }

    override fun initialize() {
        restoreHandler()
        initialized.set(false)
    }

    override fun attachContext(appContext: Context) {
        installHandler(appContext)
        initialized.set(true)
    }

    public companion object {
    }
}
