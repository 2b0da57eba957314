package de.ixviren.mobile.app.watchassistant

import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.lanes.LaneAdapter
import app.legacy.navigation.RouterThrottle
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.editorial.view.watchassistant.WatchAssistantLaneView
import de.ixviren.mobile.app.home.HomeFragment
import de.ixviren.mobile.app.navigation.HomeActivity
import de.renmezo.prirodor.R
import epg.model.LaneType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

/**
 * The watch assistant from home: a tap on the lane opens its link, the stand-in backend's
 * WatchAssistantSelectionPage "/watch-assistant", through the deeplink proxy into the selection
 * screen, which shows the page's question and its categories.
 */
@RunWith(RobolectricTestRunner::class)
class WatchAssistantSelectionTest {
    /** DalraDex keeps one client per process, and each test's application makes its own. */
    @Before
    fun forgetTheEarlierApplicationsDalraDexClient() {
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val url = ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl
    private var backend = StandInBackend().start(url)

    @get:Rule val throttle = RouterThrottle()

    @After
    fun stop() {
        backend.shutdown()
    }

    @Test
    fun theLanesTapOpensTheSelectionWithItsCategories() {
        val navHost = openHomeAndTapTheLane()
        val selection = waitFor { navHost.childFragmentManager.primaryNavigationFragment as? WatchAssistantSelectionFragment }
        val grid = selection.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { grid.adapter?.takeIf { it.itemCount > 0 } }
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)

        assertEquals("Worauf hast du Lust?", selection.requireView().findViewById<TextView>(R.id.title_view).text.toString())
        assertEquals("Wähle eine Stimmung", selection.requireView().findViewById<TextView>(R.id.description_view).text.toString())
        assertEquals(listOf("Spannung", "Zum Lachen"), (0 until grid.childCount).map { (grid.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun aFailedLoadShowsTheErrorAndItsRetryLoadsTheCategories() {
        val navHost = openHomeAndTapTheLane {
            // The backend goes away as the selection opens, before the selection asks for its page.
            if (it == R.id.watchAssistantSelectionFragment) backend.shutdown()
        }
        val selection = waitFor { navHost.childFragmentManager.primaryNavigationFragment as? WatchAssistantSelectionFragment }
        val errorView = selection.requireView().findViewById<View>(R.id.error_view)
        val progressBar = selection.requireView().findViewById<View>(R.id.progress_bar)
        waitFor { errorView.takeIf { progressBar.visibility == View.GONE && it.visibility == View.VISIBLE } }
        val grid = selection.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(null, grid.adapter)

        backend = StandInBackend().start(url)
        errorView.findViewById<View>(R.id.first_button).performClick()

        assertEquals(2, waitFor { grid.adapter?.takeIf { it.itemCount > 0 } }.itemCount)
        assertEquals(View.GONE, errorView.visibility)
    }

    /** Starts home, scrolls to the watch assistant lane and taps it; [onDestination] sees each screen opened. */
    private fun openHomeAndTapTheLane(onDestination: (Int) -> Unit = {}): NavHostFragment {
        // A device with a WebView: without one, home opens the user info screen instead.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
        val activity = Robolectric.buildActivity(HomeActivity::class.java).create().start().resume().visible().get()
        val navHost = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val lanes = waitFor { navHost.childFragmentManager.primaryNavigationFragment as? HomeFragment }
            .requireView().findViewById<RecyclerView>(R.id.sushi_bar_recycler_view)
        val lane = waitFor {
            (lanes.adapter as? LaneAdapter)?.takeIf { it.itemCount > 0 }?.let {
                lanes.scrollToPosition(it.getLanes().indexOfFirst { item -> item.type == LaneType.WATCH_ASSISTANT_LANE })
                shadowOf(Looper.getMainLooper()).idle()
                (0 until lanes.childCount).map { i -> lanes.getChildAt(i) }.filterIsInstance<WatchAssistantLaneView>().singleOrNull()
            }
        }
        navHost.navController.addOnDestinationChangedListener { _, destination, _ -> onDestination(destination.id) }
        lane.performClick()
        // The app's router drops a navigation that follows another within its throttle window; the stand-in answers
        // faster than that, so the proxy gets its turn only once the lane's window has closed, as over a network.
        throttle.await()
        return navHost
    }

    private fun <T : Any> waitFor(what: () -> T?): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "not shown in time" }
            Thread.sleep(50)
        }
    }
}
