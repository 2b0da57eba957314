package app.legacy.navigation

import io.reactivex.plugins.RxJavaPlugins
import org.junit.rules.ExternalResource
import java.util.concurrent.atomic.AtomicInteger

/**
 * LegacyNavigationRouter lets one navigation of a kind through per 300 ms of real time (throttleFirst on RxJava's
 * computation scheduler) and drops the others. A screen test that navigates again soon after a navigation waits
 * until [letsNavigationThrough]: each throttleFirst window opened while the rule is in force has closed, its timer
 * having reopened the gate.
 */
class RouterThrottle : ExternalResource() {
    private val windowsOpen = AtomicInteger()

    val letsNavigationThrough: Boolean get() = windowsOpen.get() == 0

    // throttleFirst schedules its observer itself as the timer that closes its window.
    override fun before() = RxJavaPlugins.setScheduleHandler { run ->
        if (run.javaClass.name.endsWith("ThrottleFirstTimed\$DebounceTimedObserver")) {
            windowsOpen.incrementAndGet()
            Runnable { run.run(); windowsOpen.decrementAndGet() }
        } else run
    }

    override fun after() = RxJavaPlugins.setScheduleHandler(null)

    /** Waits until [letsNavigationThrough] (at most 30 s) without running the main looper, so the app navigates no sooner. */
    fun await() {
        val end = System.currentTimeMillis() + 30_000
        while (!letsNavigationThrough && System.currentTimeMillis() < end) Thread.sleep(10)
    }
}
