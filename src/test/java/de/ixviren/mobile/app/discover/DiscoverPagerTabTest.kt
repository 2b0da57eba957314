/*
 * Launches the app from its launcher intent through SplashActivity into HomeActivity, with the
 * DISCOVERY feature flag forced off in local preferences. The test then selects the discover tab
 * and checks the pager it opens: its tab titles and their order, the Filme page's lanes from the
 * StandInBackend, and the Sport page's personalisation lane leading to the sports selection.
 * openDiscoverTab does the shared start-up and returns the pager. runUntil moves the main looper's
 * clock while Choreographer frames stay paused. page, personalisationLane and texts find fragments
 * and views by walking the fragment manager and the view tree.
 */
package de.ixviren.mobile.app.discover

import android.content.Context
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
import app.di2.AppComponent
import app.discovery2.EditorialFragment
import app.discovery2.PageTitles
import app.lanes3.LanesState
import app.locator.ServiceLocator
import app.season.cover.ApiGatewayFactory
import app.session2.UserManager
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.navigation.BottomNavMenu
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.personalization.PersonalizationSelectionFragment
import de.ixviren.mobile.app.sport.personalisation.StartPersonalisationLaneView
import de.ixviren.mobile.app.splash.SplashActivity
import de.ixviren.mobile.app.splash.flag
import de.renmezo.prirodor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowWebView
import pluggableflags.PluggableFeatureFlag
import java.time.Duration

/**
 * The discover tab with DISCOVERY off: BottomNavController opens the discover pager
 * (discoverPagerFragment), one tab a category, whose pages (EditorialFragment) load their category's
 * lanes from the stand-in backend; the Sport page's start-personalisation lane opens the sports
 * selection (DirectionsBuilder.buildStartPersonalisationFragmentDirections).
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverPagerTabTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    /**
     * Built for each test instance, so every test talks to its own server, which stop shuts down.
     */
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    @Before
    fun coldStart() {
        // Resets the splash flag and DalraDexClient's static instance, and registers a WebView
        // package, so no earlier test's start-up state carries over.
        flag = false
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
        // The pages' loading animations run for ever: frames come only as the test's clock moves.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stop() {
        // The Choreographer's paused state is static in Robolectric, so it is undone here for
        // later tests in the same JVM.
        ShadowChoreographer.setPaused(false)
        backend.shutdown()
    }

    /**
     * With frames paused, idleFor is what moves the clock that frames follow. The loop ends when
     * done holds or after 60 s of wall time, without failing.
     */
    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Opens the discover tab with DISCOVERY off, as a local flag of this (debug) build. */
    private fun openDiscoverTab(): DiscoverPagerFragment {
        // commit writes the preference synchronously, so the flag is stored before the splash
        // activity is built below.
        app.getSharedPreferences("local_feature_flags", Context.MODE_PRIVATE).edit()
            .putBoolean(PluggableFeatureFlag.DISCOVERY.key, false).commit()
        // From the launcher: the splash screen's start-up signs the user in anonymously, then opens home.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // Waits until the splash screen starts its next activity, then builds HomeActivity from
        // that intent.
        runUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val user = ServiceLocator.get(app, AppComponent::class.java).services[UserManager::class.java]
        // The tab is selected only once the user's session is initialized.
        runUntil { user.isInitialized() }
        home.bottomNavController.selectMenu(BottomNavMenu.DISCOVER)
        // Idling runs the navigation the tab selection posted, so the destination can be asserted
        // right away.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.discoverPagerFragment, home.getNavController().currentDestination?.id)
        // The destination can change before the host's primary fragment does, so the fragment is
        // awaited.
        runUntil { home.shown() is DiscoverPagerFragment }
        return home.shown() as DiscoverPagerFragment
    }

    private fun HomeActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.fragment_host_layout) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Pages are told apart by their "arg_page_type" argument, matched against a tab title. The
     * result is null while the pager has not created that page.
     */
    private fun DiscoverPagerFragment.page(title: String): EditorialFragment? =
        childFragmentManager.fragments.filterIsInstance<EditorialFragment>()
            .firstOrNull { it.arguments?.getString("arg_page_type") == title }

    @Test
    fun theDiscoverTabShowsThePagerWithItsCategoryPages() {
        val pager = openDiscoverTab()

        val tabs = pager.binding.tabLayout
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)?.text.toString() }
        // containsAll lets other tabs appear too; the message lists the titles found.
        assertTrue(titles.toString(), titles.containsAll(listOf("Serien", "Filme", "Barrierefrei")))
        // Filtering PageTitles.titles down to the shown titles must give the tab list exactly, so
        // the tabs follow that order with no extras.
        assertEquals(PageTitles.titles.filter { it in titles }, titles)
        // One pager page per tab.
        assertEquals(titles.size, pager.binding.viewPager.adapter?.itemCount)

        // The Filme tab shows its page, with the lanes of the backend's "/filme" page.
        tabs.getTabAt(titles.indexOf("Filme"))!!.select()
        // Waits until the page's view model reaches ShowingLanesState; the page's lookup returns
        // null until then.
        runUntil { pager.page("Filme")?.viewModel?.stateLiveData?.value is LanesState.ShowingLanesState }
        val page = pager.page("Filme") ?: throw AssertionError("no Filme page among ${pager.childFragmentManager.fragments}")
        assertEquals(titles.indexOf("Filme"), pager.binding.viewPager.currentItem)
        val state = page.viewModel.stateLiveData.value
        assertTrue("the Filme page's state: $state", state is LanesState.ShowingLanesState && state.content.isNotEmpty())
        // The RecyclerView's adapter can lag behind the state, so its item count gets a wait of
        // its own.
        runUntil { (page.requireView().findViewById<RecyclerView>(R.id.lanes_recycler_view).adapter?.itemCount ?: 0) > 0 }
        assertTrue(page.requireView().findViewById<RecyclerView>(R.id.lanes_recycler_view).adapter!!.itemCount > 0)
    }

    /**
     * Depth-first search that returns the first StartPersonalisationLaneView under this view, this
     * view included, or null.
     */
    private fun View.personalisationLane(): StartPersonalisationLaneView? = when (this) {
        is StartPersonalisationLaneView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).personalisationLane() }
        else -> null
    }

    /**
     * Collects the text of every TextView under this view, depth-first in child order.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun theSportPagesPersonalisationLaneOpensTheSportsSelection() {
        val pager = openDiscoverTab()
        val home = pager.requireActivity() as HomeActivity
        val tabs = pager.binding.tabLayout
        // single throws unless exactly one tab is titled "Sport".
        val sport = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text.toString() == "Sport" }

        // The Sport tab's page ("/sport") shows the start-personalisation lane "Deine Sportarten".
        sport.select()
        // select() sets the pager's current item right away, before any scrolling finishes.
        assertEquals(sport.position, pager.binding.viewPager.currentItem)
        // The pager's smooth scroll to the tab doesn't settle under Robolectric: the page is shown at once.
        pager.binding.viewPager.setCurrentItem(sport.position, false)
        runUntil { pager.page("Sport")?.view?.personalisationLane() != null }
        val lane = pager.page("Sport")?.view?.personalisationLane() ?: throw AssertionError("no personalisation lane on the Sport page")

        // The tap opens the sports selection of the lane's link ("/sport/auswahl"), which shows its sports.
        lane.performClick()
        // The tap navigates within the home host, so the new fragment is read from the same
        // NavHostFragment.
        runUntil { home.shown() is PersonalizationSelectionFragment }
        assertEquals(R.id.personalizationSelectionFragment, home.getNavController().currentDestination?.id)
        // A lambda, so every poll looks the fragment and its list up again. orEmpty keeps the
        // value an empty list while either is missing.
        val sports = { home.shown()?.view?.findViewById<RecyclerView>(R.id.selectable_sports_recycler_view)?.texts().orEmpty() }
        runUntil { sports().isNotEmpty() }
        // The list holds the selection's two sports, Fußball and Tennis, in that order.
        assertEquals(listOf("Fußball", "Tennis"), sports())
    }
}
