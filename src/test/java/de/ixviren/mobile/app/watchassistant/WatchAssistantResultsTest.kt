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
import de.ixviren.mobile.app.watchassistant.results.WatchAssistantResultsFragment
import de.renmezo.pluggable.core.cover.MovieCover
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
 * The watch assistant's results: from home's lane to the selection, a tap on a category opens its results (the
 * stand-in backend's category "Spannung" and its movies), and a tap on a result opens its detail screen.
 */
@RunWith(RobolectricTestRunner::class)
class WatchAssistantResultsTest {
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
    fun aCategorysTapShowsItsResultsAndAResultsTapOpensItsDetails() {
        val navHost = openTheFirstCategory()
        val results = waitFor { navHost.childFragmentManager.primaryNavigationFragment as? WatchAssistantResultsFragment }
        val grid = results.requireView().findViewById<RecyclerView>(R.id.results_recycler_view)
        waitFor { grid.adapter?.takeIf { it.itemCount > 0 } }
        layOut(grid)

        assertEquals(listOf("Spannung", "Der stille Fluss", "Nachtzug nach Norden"), titles(grid))

        grid.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.movieDetailFragment, navHost.navController.currentDestination?.id)
        assertEquals("m-2", navHost.navController.currentBackStackEntry?.arguments?.getParcelable<MovieCover>("cover")?.id)
    }

    @Test
    fun aFailedLoadShowsTheErrorAndItsRetryLoadsTheResults() {
        val navHost = openTheFirstCategory {
            // The backend goes away as the results open, before they ask for their first page.
            if (it == R.id.watchAssistantResultsFragment) backend.shutdown()
        }
        val results = waitFor { navHost.childFragmentManager.primaryNavigationFragment as? WatchAssistantResultsFragment }
        val errorView = results.requireView().findViewById<View>(R.id.error_view)
        waitFor { errorView.takeIf { it.visibility == View.VISIBLE } }
        val grid = results.requireView().findViewById<RecyclerView>(R.id.results_recycler_view)
        assertEquals(View.GONE, grid.visibility)

        backend = StandInBackend().start(url)
        errorView.findViewById<View>(R.id.first_button).performClick()

        waitFor { grid.adapter?.takeIf { it.itemCount > 0 } }
        layOut(grid)
        assertEquals(listOf("Spannung", "Der stille Fluss", "Nachtzug nach Norden"), titles(grid))
        assertEquals(View.GONE, errorView.visibility)
    }

    /** Starts home, taps the watch assistant lane, then the selection's first category; [onDestination] sees each screen opened. */
    private fun openTheFirstCategory(onDestination: (Int) -> Unit = {}): NavHostFragment {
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
        val selection = waitFor { navHost.childFragmentManager.primaryNavigationFragment as? WatchAssistantSelectionFragment }
        val categories = selection.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { categories.adapter?.takeIf { it.itemCount > 0 } }
        layOut(categories)
        // The category's tap, once the window of the proxy's navigation has closed.
        throttle.await()
        categories.getChildAt(0).performClick()
        return navHost
    }

    private fun layOut(grid: RecyclerView) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
    }

    private fun titles(grid: RecyclerView) =
        (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }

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
