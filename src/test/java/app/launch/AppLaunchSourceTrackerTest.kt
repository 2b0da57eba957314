package app.launch

import android.content.Intent
import android.net.Uri
import app.analytics.AnalyticsEvent
import app.foreground.AppStateSource
import app.foreground.AppStateSource.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tracking.EventTracker
import java.util.Collections

/**
 * Where the app was opened from: a launcher intent wins over its own deep-link data, the foreground
 * that follows a tracked launch is not counted again, a later return counts as the task manager, and of
 * launches within one second only the last is tracked.
 */
@RunWith(RobolectricTestRunner::class)
class AppLaunchSourceTrackerTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val appState = MutableStateFlow(AppState.UNKNOWN)
    private val sources = Collections.synchronizedList(mutableListOf<Any?>())
    private val tracker = AppLaunchSourceTracker(
        scope,
        object : AppStateSource {
            override val state = appState
        },
        object : EventTracker {
            override fun track(event: AnalyticsEvent) {
                sources += (event.properties["actionPayload"] as Map<*, *>)["source"]
            }
        },
    )

    @Test
    fun tracksTheLastLaunchSourceOfEachSecond() {
        Thread.sleep(200) // the tracker's collectors start listening
        val launcherWithData = Intent(Intent.ACTION_VIEW, Uri.parse("prirodor://home")).addCategory(Intent.CATEGORY_LAUNCHER)
        tracker.handleIntent(launcherWithData, isColdBoot = true)
        appState.value = AppState.FOREGROUND
        Thread.sleep(1_500)
        assertEquals(listOf("App launcher"), sources.toList())

        appState.value = AppState.BACKGROUND
        Thread.sleep(200)
        appState.value = AppState.FOREGROUND
        Thread.sleep(1_500)
        assertEquals(listOf("App launcher", "Task manager"), sources.toList())

        tracker.handleIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), isColdBoot = false)
        tracker.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("prirodor://series/1")), isColdBoot = false)
        Thread.sleep(1_500)
        assertEquals(listOf("App launcher", "Task manager", "Deep link"), sources.toList())
        scope.cancel()
    }
}
