/*
 * Starts HomeActivity under Robolectric, either plainly or with an ACTION_VIEW intent carrying a
 * link, and points it at a StandInBackend started on the base URL of the app's own API gateway. It
 * then drives the main looper until the expected screen is shown. shown() reads the fragment the
 * NavHostFragment currently shows. The semantics helpers walk the Compose tree inside a fragment's
 * view, so taps can go through semantics actions. coldStart resets process-wide state before every
 * test, and stop shuts the backend down after it.
 */
package de.ixviren.mobile.app.navigation

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.detail.movie.MovieDetailFragment
import de.ixviren.mobile.app.detail.movie.MovieDetailViewModel
import de.ixviren.mobile.app.home.HomeFragment
import de.ixviren.mobile.app.myaccount.settings.SettingsLegalFragment
import de.ixviren.mobile.app.splash.flag
import de.ixviren.mobile.pelvetec.PelvetecOverviewFragment
import de.ixviren.mobile.settings.SettingsFragment
import de.renmezo.pluggable.core.cover.getTitleText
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
import org.robolectric.shadows.ShadowWebView
import java.time.Duration

/**
 * The navigation ids that built callers use reach their screens from the app's start: the home screen's
 * account button (action_home_to_account) opens the account overview, and the app still navigates after it;
 * the channel-overview link (action_pelvetecOverviewFragment), the web link (action_sessionFragment, then the
 * settings and the web page, which opens the address in the browser) and a movie link of any of the catalog's movies (its page at its path in the
 * stand-in backend) open their screens.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationDestinationsTest {
    /**
     * The backend starts while the test instance is built, and JUnit builds a new instance for
     * each test method, so every test gets its own backend.
     */
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    @Before
    fun coldStart() {
        // flag and the singleton below are static, so they would keep their values from an earlier
        // test in the same JVM; resetting them gives each test the same cold start.
        flag = false
        // The first null in set is the receiver, which marks instance as a static field; the
        // second null is the value it is cleared to.
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
    }

    @After
    fun stop() {
        backend.shutdown()
    }

    /**
     * Each round advances the main looper's clock by 100 ms and then sleeps 20 ms of real time, so
     * work on other threads, such as backend replies, can arrive between rounds. After 60 s of
     * real time it returns even if done is still false, and the assertions that follow then report
     * the failure.
     */
    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * The primary navigation fragment of the NavHostFragment's child manager is the destination
     * currently shown. The cast throws if fragment_host_layout holds anything else.
     */
    private fun HomeActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.fragment_host_layout) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun open(link: String): HomeActivity =
        Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()

    /**
     * Searches depth-first in child order and returns the first ViewRootForTest, which holds the
     * Compose content inside a fragment's view, or null when there is none.
     */
    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Pre-order: each node comes before all of its descendants.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun SemanticsNode.texts(): List<String> =
        all().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Uses the unmerged tree, so each node keeps only its own properties. The !! fails the test
     * when the fragment's view holds no Compose root.
     */
    private fun Fragment.semantics() = findRoot(requireView())!!.semanticsOwner.unmergedRootSemanticsNode

    @Test
    fun accountButtonOpensTheSettingsAndTheAppStillNavigatesAfterIt() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val account = ArrayList<View>()
        // Matches by content description, and the loop ends on the first round that finds the
        // button.
        runUntil {
            (home.shown() as? HomeFragment)?.view?.findViewsWithText(account, "account_icon_top_left", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
            account.isNotEmpty()
        }

        account.first().performClick()
        // Waiting for the legal entry's text, and not only for the fragment, makes sure the
        // settings content has been composed before it is clicked.
        runUntil { (home.shown() as? SettingsFragment)?.let { app.getString(R.string.settings_legal) in it.semantics().texts() } == true }
        assertEquals(R.id.settingsFragment, home.getNavController().currentDestination?.id)

        val settings = home.shown() as SettingsFragment
        // Both a container and the row inside it can hold the legal text in their subtree. Because
        // all() is pre-order, last picks the deepest clickable match. Its OnClick action is
        // invoked directly rather than through a touch.
        settings.semantics().all().last { SemanticsActions.OnClick in it.config && app.getString(R.string.settings_legal) in it.texts() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        runUntil { home.shown() is SettingsLegalFragment }
        assertEquals(R.id.settingsLegalFragment, home.getNavController().currentDestination?.id)
    }

    @Test
    fun channelOverviewLinkOpensTheChannelsOverview() {
        val home = open("prirodor://route/pelvetec")

        runUntil { home.shown() is PelvetecOverviewFragment }
        assertEquals(R.id.pelvetecOverviewFragment, home.getNavController().currentDestination?.id)
    }

    /** The web link goes through the settings to the web page screen, which opens the link's address in the browser. */
    @Test
    fun webLinkOpensItsAddressInTheBrowserFromTheWebPageScreen() {
        val address = Uri.parse("http://127.0.0.1:1/hilfe")
        // Registers an activity for ACTION_VIEW on this address, so the browser intent has
        // somewhere to resolve.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, address),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.browser"; name = "Browser" } },
        )
        // Uri.encode keeps the colon and slashes of the address from breaking up the href query
        // value.
        val home = open("prirodor://web?href=" + Uri.encode(address.toString()))

        // peekNextStartedActivity leaves the intent in place; nextStartedActivity then takes it
        // off Robolectric's record of started activities.
        runUntil { shadowOf(app).peekNextStartedActivity() != null }
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(address, browser.data)
        runUntil { home.getNavController().currentDestination?.id == R.id.homeFragment }
        assertEquals(R.id.homeFragment, home.getNavController().currentDestination?.id)
    }

    @Test
    fun movieLinkOpensTheMovieItNames() {
        val home = open("prirodor://route/filme/m-3")

        // A null fragment, view model state or value keeps the loop going until the state stops
        // loading.
        runUntil { (home.shown() as? MovieDetailFragment)?.let { ViewModelProvider(it)[MovieDetailViewModel::class.java] }?.getUiStateLiveData()?.value?.isLoading == false }
        assertEquals(R.id.movieDetailFragment, home.getNavController().currentDestination?.id)
        // Both this call and the wait above use the fragment's own ViewModelStore and the class's
        // default key, so they reach the same instance.
        val state = ViewModelProvider(home.shown()!!)[MovieDetailViewModel::class.java].getUiStateLiveData().value!!
        assertEquals("Sommer am See", state.movie.texts?.getTitleText())
        assertTrue(state.error == null)
    }
}
