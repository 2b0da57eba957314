package de.ixviren.mobile.app.sport.detail

import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.editorial.view.LaneView
import de.ixviren.mobile.app.grid.standard.StandardGridActions
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.splash.flag
import de.renmezo.prirodor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import java.time.Duration

/**
 * The sport type page: the legacy grids' direction to a sport type (StandardGridActions.sportTypeDetail,
 * action_sportTypeDetailFragment; the branch the grids take while EDITORIAL_PAGE is off) opens
 * SportTypeDetailFragment, whose view model (EditorialLanesPresenter) loads the sport page's lanes
 * from the stand-in backend ("/sport/fussball": the standard lane "Sportnachrichten" with movie m-1) and
 * shows them in its lane list.
 */
@RunWith(RobolectricTestRunner::class)
class SportTypeDetailPageTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    @Before
    fun coldStart() {
        flag = false
        // Resets DalraDex's process-wide client by reflection, so this test's application creates
        // a fresh one.
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
    }

    @After
    fun stop() {
        backend.shutdown()
    }

    /** Lets time pass until [done], at most 30 s. */
    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        // Each round advances main-looper time by 100 ms and sleeps 20 ms, so background loading
        // can finish. On timeout it just returns, and the assertions fail instead.
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun HomeActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.fragment_host_layout) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Walks the view tree depth-first, stopping at each LaneView found.
     */
    private fun View.laneViews(): List<LaneView> = when (this) {
        is LaneView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).laneViews() }
        else -> emptyList()
    }

    @Test
    fun theGridsSportTypeDirectionOpensTheSportPageShowingItsLanes() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Lets home's queued main-thread work finish before navigating, so the nav controller is
        // ready.
        shadowOf(Looper.getMainLooper()).idle()

        home.getNavController().navigate(StandardGridActions.sportTypeDetail("/sport/fussball", "sp-1", "Fußball"))
        runUntil { (home.shown() as? SportTypeDetailFragment)?.view?.laneViews()?.isNotEmpty() == true }

        assertEquals(R.id.sportTypeDetailFragment, home.getNavController().currentDestination?.id)
        // The test expects one lane titled "Sportnachrichten", and its recycler must hold exactly
        // one item, the backend's single movie for that lane.
        val lanes = (home.shown() as SportTypeDetailFragment).requireView().laneViews()
        assertEquals(listOf("Sportnachrichten"), lanes.map { it.findViewById<TextView>(R.id.header_title).text.toString() })
        assertEquals(1, lanes.single().findViewById<RecyclerView>(R.id.lane_recycler_view).adapter?.itemCount)
    }
}
