/*
 * Self-rescheduling job: each run samples the reader only while the app state is foreground, and
 * forwards any non-null value to the observer.
 */
package vitals

import app.analytics.AnalyticsCore
import app.motion.AppState
import concurrency.sendDelayed
import rum.GlobalRum
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

internal class VitalsMonitorTask(
    private val sdkCore: AnalyticsCore,
    private val reader: VitalsReader,
    private val observer: VitalsObserver,
    private val executor: ScheduledExecutorService,
    private val periodMs: Long
) : Runnable {

    override fun run() {
        // App state is read fresh on every run, so background runs skip sampling.
        val rumState = GlobalRum.fromContext(sdkCore.getAttributes("rum"))
        val currentState = rumState.appState

        if (currentState == AppState.FOREGROUND) {
            reader.read()?.let(observer::onValue)
        }

        // schedule next run
        executor.sendDelayed(
            "Vitals monitoring",
            periodMs,
            TimeUnit.MILLISECONDS,
            sdkCore.getContextProvider(),
            this
        )
    }
}
