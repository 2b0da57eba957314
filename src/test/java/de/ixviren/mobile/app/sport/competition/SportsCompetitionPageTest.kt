package de.ixviren.mobile.app.sport.competition

import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.di2.AppComponent
import app.locator.ServiceLocator as ComponentLocator
import app.nonfatal.NonFatalReportSink
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.editorial.view.LaneView
import de.ixviren.mobile.app.editorial.view.header.HeaderLaneView
import de.ixviren.mobile.app.navigation.DirectionsBuilder
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.splash.flag
import de.renmezo.prirodor.R
import featureflags.FeatureFlag
import featureflags.FeatureFlags
import pluggableflags.PluggableFeatureFlag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import java.time.Duration

/**
 * The sports competition page: the app's DirectionsBuilder, from the home tab with EDITORIAL_PAGE off,
 * opens SportsCompetitionFragment (action_sportsCompetitionFragment), whose view model
 * (EditorialLanesPresenter) loads the competition page's lanes from the stand-in backend ("/sport/liga":
 * the competition sc-1 "Liga", shown by its header lane) and shows them in its lane list; a path the
 * backend has no page for ends in the page's error view.
 */
@RunWith(RobolectricTestRunner::class)
class SportsCompetitionPageTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own backend, which is shut down
     * in stop.
     */
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    @Before
    fun coldStart() {
        flag = false
        // Clears DalraDex's static instance by reflection, so this test's application builds its
        // own client and does not reuse one bound to an earlier application.
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Gives Robolectric's WebView shadow a current provider package, so app code that queries
        // the WebView package finds one.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
    }

    @After
    fun stop() {
        backend.shutdown()
    }

    /** Lets time pass until [done], at most 60 s. */
    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        // Each round advances the main looper's clock by 100 ms and runs the tasks due in that
        // time. The 20 ms real sleep lets the backend and network threads progress. On timeout it
        // returns quietly, and the assertions that follow report the failure.
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * Returns the nav host's primary child fragment, or null before any destination is shown.
     */
    private fun HomeActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.fragment_host_layout) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Collects lane views depth-first and does not descend into a LaneView, so lanes nested inside
     * one are not counted.
     */
    private fun View.laneViews(): List<LaneView> = when (this) {
        is LaneView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).laneViews() }
        else -> emptyList()
    }

    private fun View.headerLanes(): List<HeaderLaneView> = when (this) {
        is HeaderLaneView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).headerLanes() }
        else -> emptyList()
    }

    /**
     * Opens the competition page at [path] the way the app's directions do from the home tab, with the
     * tenant's flags as the app resolves them but EDITORIAL_PAGE off (on, the directions open the
     * editorial page instead).
     */
    private fun openCompetition(path: String): HomeActivity {
        // The original flags are read before replacement, so the wrapper delegates to them rather
        // than to itself.
        val services = ComponentLocator.get(app, AppComponent::class.java).services
        val appFlags = services[FeatureFlags::class.java]
        services.registerInstance(FeatureFlags::class.java, object : FeatureFlags {
            // EDITORIAL_PAGE is always reported off; every other flag answers as the app resolved
            // it.
            override fun isEnabled(flag: FeatureFlag) = flag != PluggableFeatureFlag.EDITORIAL_PAGE && appFlags.isEnabled(flag)
        })
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Runs the pending main-thread work, so the nav graph settles on its start destination
        // before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeFragment, home.getNavController().currentDestination?.id)
        // The flags are looked up again after registration, so the builder sees the wrapper and
        // takes the competition branch. The builder's result is nullable, hence requireNotNull
        // before navigating.
        val directions = DirectionsBuilder(
            home.bottomNavController, services[NonFatalReportSink::class.java], services[FeatureFlags::class.java], home,
        ).buildSportsCompetitionFragmentDirections(path)
        home.getNavController().navigate(requireNotNull(directions))
        return home
    }

    @Test
    fun theHomeDirectionOpensTheCompetitionPageShowingItsHeader() {
        val home = openCompetition("/sport/liga")
        runUntil { (home.shown() as? SportsCompetitionFragment)?.view?.headerLanes()?.isNotEmpty() == true }

        assertEquals(R.id.sportsCompetitionFragment, home.getNavController().currentDestination?.id)
        val page = home.shown() as SportsCompetitionFragment
        // Exactly one header lane is expected. On none or several, the message carries the view
        // model's lanes state for diagnosis.
        val header = page.requireView().headerLanes().singleOrNull()
            ?: throw AssertionError("no header lane; the page's lanes state: ${page.viewModel.lanesState.value}")
        assertEquals("Liga", header.findViewById<TextView>(R.id.competition_fallback_title).text.toString())
        assertEquals("Alle Spiele der Liga", header.findViewById<TextView>(R.id.competition_description).text.toString())
        assertEquals(View.VISIBLE, header.findViewById<View>(R.id.sports_competition_layout).visibility)
    }

    @Test
    fun aPathWithoutAPageShowsTheErrorView() {
        val home = openCompetition("/sport/unbekannt")
        runUntil { (home.shown() as? SportsCompetitionFragment)?.view?.findViewById<View>(R.id.error_view)?.visibility == View.VISIBLE }

        val page = (home.shown() as SportsCompetitionFragment).requireView()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.error_view).visibility)
        // The error view replaces the lane list: no lane and no header lane are left in the page.
        assertTrue(page.laneViews().isEmpty() && page.headerLanes().isEmpty())
    }
}
