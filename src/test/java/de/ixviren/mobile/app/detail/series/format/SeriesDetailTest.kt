/*
 * Drives the series detail screen end to end under Robolectric. Each test launches HomeActivity,
 * either from a series link or from the launcher through SplashActivity, while a StandInBackend
 * answers at the base URL the app's API gateway is built with. The test then polls the main looper
 * until the expected view state appears, and only then asserts. The private extensions reach from
 * the navigation host into the detail fragment, its tab fragments and the season lane to find the
 * views to check. openedLane bundles the common setup for the tests that start on the first
 * season's episodes.
 */
package de.ixviren.mobile.app.detail.series.format

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import assetdetails.AssetDetailsTabFragment
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.di2.AppComponent
import app.locator.ServiceLocator
import app.session2.UserManager
import app.season.cover.ApiGatewayFactory
import app.season.cover.SeasonCover
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.detail.series.format.tabs.folgen.EpisodesTabFragment
import de.ixviren.mobile.app.detail.series.format.tabs.folgen.FormatSeasonLaneView
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.playback.PlaybackActivity
import de.ixviren.mobile.app.navigation.deeplink.fragment.DeeplinkDirections
import de.ixviren.mobile.app.splash.SplashActivity
import de.ixviren.mobile.app.splash.flag
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.prirodor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The series detail screen: a series deep link, resolved by the deep link proxy, opens
 * FormatSeriesDetailFragment (injected and given its view models by the fragment component), which
 * loads the series from the stand-in backend; its episodes tab shows the series' seasons and the
 * selected season's episodes. A series the catalog lacks shows the full-screen error.
 */
@RunWith(RobolectricTestRunner::class)
class SeriesDetailTest {
    /**
     * The application is the app's own MobileApplication, so ServiceLocator and the gateway
     * factory see the app's real wiring.
     */
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    @Before
    fun coldStart() {
        // The flag is a top-level var, so a value set by an earlier test in the same JVM would
        // persist without this reset to false.
        flag = false
        // Clears DalraDexClient's static "instance" field by reflection, so this test's start-up
        // builds a new client instead of reusing one created against an earlier test's app and
        // backend.
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Registers a current WebView package with Robolectric's WebView shadow, so lookups of it
        // during start-up return this PackageInfo.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
    }

    @After
    fun stop() {
        // Shuts down this test's server; without it, servers from earlier tests would stay up
        // while the next test starts its own.
        backend.shutdown()
    }

    /**
     * Each round advances the paused main looper by 100 ms of looper time, then sleeps 20 ms of
     * real time so background work such as network calls can post its results. The loop gives up
     * silently after 60 s of wall time, and the assertion that follows then reports the failure.
     */
    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * The fragment that the NavHostFragment in fragment_host_layout shows as primary. It is null
     * until navigation settles, and the cast throws if that host is missing.
     */
    private fun HomeActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.fragment_host_layout) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Null until the detail fragment has created the episodes tab as a child fragment.
     */
    private fun FormatSeriesDetailFragment.episodesTab(): EpisodesTabFragment? =
        childFragmentManager.fragments.filterIsInstance<EpisodesTabFragment>().firstOrNull()

    /**
     * Reads only the attached children, so the list holds what the RecyclerView has laid out, not
     * every adapter item. Each child needs an episode_title TextView.
     */
    private fun RecyclerView.titles(): List<String> =
        (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.episode_title).text.toString() }

    private fun FormatSeasonLaneView.episodes(): RecyclerView = findViewById(R.id.rv_episodes)

    private fun FormatSeasonLaneView.seasons(): Spinner = findViewById(R.id.season_spinner)

    @Test
    fun seriesLinkShowsTheSeriesWithItsSeasonsAndEpisodes() {
        val home = Robolectric.buildActivity(
            HomeActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("prirodor://route/serien/s-1")),
        ).setup().get()

        // Awaits both the navigation and the tab's view, because the tab is created only after the
        // detail fragment itself.
        runUntil { (home.shown() as? FormatSeriesDetailFragment)?.episodesTab()?.view != null }
        assertEquals(R.id.formatSeriesDetailFragment, home.getNavController().currentDestination?.id)
        val detail = home.shown() as FormatSeriesDetailFragment
        val view = detail.requireView()
        // The title is bound only once the series has loaded, so it gets its own wait.
        runUntil { view.findViewById<TextView>(R.id.detail_title).text.toString() == "Hafenwache" }
        val lane = detail.episodesTab()!!.requireView().findViewById<FormatSeasonLaneView>(R.id.standard_season_lane)
        val titles = listOf("1. Hafenwache, Folge 1", "2. Hafenwache, Folge 2", "3. Hafenwache, Folge 3")
        // Both the count and the titles are awaited, so the check cannot pass on cards bound
        // before the first season's data arrives.
        runUntil { lane.episodes().childCount == 3 && lane.episodes().titles() == titles }
        assertEquals(View.VISIBLE, lane.visibility)
        // The spinner's items are SeasonCover objects in their display order. Here they are
        // seasons 1 and 2.
        assertEquals(listOf(1, 2), (0 until lane.seasons().count).map { (lane.seasons().getItemAtPosition(it) as SeasonCover).seasonNumber })
        assertEquals(titles, lane.episodes().titles())
    }

    /**
     * Launches the series link, then waits for the detail fragment, its episodes tab and three
     * laid-out episode cards. Titles are left for the callers to check.
     */
    private fun openedLane(): Triple<HomeActivity, FormatSeriesDetailFragment, FormatSeasonLaneView> {
        val home = Robolectric.buildActivity(
            HomeActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("prirodor://route/serien/s-1")),
        ).setup().get()
        runUntil { (home.shown() as? FormatSeriesDetailFragment)?.episodesTab()?.view != null }
        val detail = home.shown() as FormatSeriesDetailFragment
        val lane = detail.episodesTab()!!.requireView().findViewById<FormatSeasonLaneView>(R.id.standard_season_lane)
        runUntil { lane.episodes().childCount == 3 }
        return Triple(home, detail, lane)
    }

    @Test
    fun choosingAnotherSeasonShowsThatSeasonsEpisodes() {
        val (_, _, lane) = openedLane()

        // Position 1 is the spinner's second item, which the first test shows to be season 2.
        lane.seasons().setSelection(1)

        // Builds the expected titles "1. Hafenwache, Staffel 2, Folge 1" through "3. Hafenwache,
        // Staffel 2, Folge 3".
        val titles = (1..3).map { "$it. Hafenwache, Staffel 2, Folge $it" }
        runUntil { lane.episodes().childCount == 3 && lane.episodes().titles() == titles }
        assertEquals(titles, lane.episodes().titles())
    }

    @Test
    fun anEpisodesCardStartsThePlayer() {
        val (home, _, lane) = openedLane()

        lane.episodes().getChildAt(0).performClick()

        // peekNextStartedActivity leaves the intent in the shadow's queue, so the poll and the
        // assertion read the same started activity.
        val started = { shadowOf(home).peekNextStartedActivity()?.component?.className }
        runUntil { started() != null }
        assertEquals(PlaybackActivity::class.java.name, started())
    }

    @Test
    fun theBookmarkButtonTogglesTheSeriesBookmark() {
        // From the launcher: the splash screen's start-up signs the user in anonymously, then opens home.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // Waits for the splash screen to start its next activity. nextStartedActivity then takes
        // that intent from the queue and hands it to HomeActivity.
        runUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val user = ServiceLocator.get(app, AppComponent::class.java).services[UserManager::class.java]
        // Navigation happens only after the user's session is initialized.
        runUntil { user.isInitialized() }
        // Opens the detail directly through the generated directions, with no link involved.
        home.getNavController().navigate(DeeplinkDirections.formatSeriesDetailAction(SeriesCover("s-1")))
        val bookmark = { (home.shown() as? FormatSeriesDetailFragment)?.view?.findViewById<View>(R.id.detail_bookmark) }
        // The state of isActivated is read only after the button has become visible.
        runUntil { bookmark()?.visibility == View.VISIBLE }
        // The user's bookmarks (the catalog's) hold the series.
        assertTrue(bookmark()!!.isActivated)

        // Each click toggles the bookmark, and the poll waits until the button's activated state
        // flips.
        bookmark()!!.performClick()
        runUntil { bookmark()?.isActivated == false }
        assertFalse(bookmark()!!.isActivated)

        bookmark()!!.performClick()
        runUntil { bookmark()?.isActivated == true }
        assertTrue(bookmark()!!.isActivated)
    }

    @Test
    fun theDetailsTabShowsTheSeriesDetails() {
        val (_, detail, _) = openedLane()

        // Page 1 of the ViewPager2 holds the details tab, an AssetDetailsTabFragment.
        detail.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        // A lambda, so every poll looks the fragment and its view up again; both may not exist
        // yet.
        val genres = { detail.childFragmentManager.fragments.filterIsInstance<AssetDetailsTabFragment>().firstOrNull()?.view?.findViewById<TextView>(R.id.asset_genres) }
        runUntil { genres()?.text?.toString() == "Krimi" }

        assertEquals("Krimi", genres()?.text?.toString())
        assertEquals(View.VISIBLE, genres()?.visibility)
    }

    @Test
    fun aSeriesTheCatalogLacksShowsTheErrorInsteadOfTheContent() {
        // Starts home without a link, and idles so the start destination settles before the
        // navigation below.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // s-gone is an id that the backend's catalog does not hold.
        home.getNavController().navigate(DeeplinkDirections.formatSeriesDetailAction(SeriesCover("s-gone")))
        // The episodes tab, inside the content, has an error view of the same id that may show first.
        runUntil {
            // Requiring detail_scroll_view to be GONE as well ensures that the visible error_view
            // is the fragment's own full-screen error.
            val shown = (home.shown() as? FormatSeriesDetailFragment)?.view
            shown?.findViewById<View>(R.id.error_view)?.visibility == View.VISIBLE &&
                shown.findViewById<View>(R.id.detail_scroll_view).visibility == View.GONE
        }

        val view = (home.shown() as FormatSeriesDetailFragment).requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.error_view).visibility)
        assertTrue(view.findViewById<View>(R.id.detail_scroll_view).visibility == View.GONE)
    }
}
