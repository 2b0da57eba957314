/*
 * Drives HomeActivity under Robolectric to check the CMP screen. Each test resets process-wide
 * start state, navigates to the CMP destination through the nav host and inspects the fragment's
 * WebView, toolbar and error view. Navigation and loading finish asynchronously, so runUntil pumps
 * the main looper until a condition holds. The offline test removes the active network before the
 * screen opens and restores it before the retry.
 */
package de.ixviren.mobile.cmp

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.di2.AppComponent
import app.locator.ServiceLocator
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.myaccount.settings.SettingsDirections
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.splash.flag
import de.ixviren.mobile.ui.widget.ToolbarView
import de.ixviren.ui.error.ErrorView
import de.renmezo.prirodor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The privacy settings (CMP) screen from HomeActivity, as the app joins it: the legal list's CMP
 * direction opens it with its title, and it loads the consent page into its WebView; offline it
 * shows the error view, whose retry loads the page.
 */
@RunWith(RobolectricTestRunner::class)
class CmpScreenTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val services get() = ServiceLocator.get(app, AppComponent::class.java).services

    @Before
    fun coldStart() {
        // Resets the splash flag and clears the DalraDexClient singleton through reflection, so
        // each test starts without state an earlier test left in the process.
        flag = false
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun runUntil(done: () -> Boolean) {
        // Each round advances the paused main looper by 100 ms and sleeps 20 ms of real time so
        // background work can post back; after 60 s of wall-clock time it returns without failing.
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun HomeActivity.host() = supportFragmentManager.findFragmentById(R.id.fragment_host_layout) as NavHostFragment

    private fun HomeActivity.shown(): Fragment? = host().childFragmentManager.primaryNavigationFragment

    private val title get() = app.getString(R.string.legal_cmp_title)
    private val url get() = app.getString(R.string.cmp_url_preprod)

    /**
     * Waits for the start destination so the nav controller is ready before navigating, then waits
     * until the CMP fragment has a view so callers can look up its children.
     */
    private fun openCmp(): CMPStandaloneFragment {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        runUntil { home.shown() != null }
        home.host().navController.navigate(SettingsDirections.actionCmpFragment(title, url))
        runUntil { (home.shown() as? CMPStandaloneFragment)?.view != null }
        return home.shown() as CMPStandaloneFragment
    }

    /**
     * The WebView's id is resolved by name at run time in the app's package rather than taken from
     * the imported R class.
     */
    private fun CMPStandaloneFragment.webView() =
        requireView().findViewById<WebView>(app.resources.getIdentifier("web_view", "id", app.packageName))

    @Test
    fun cmpDirectionOpensTheConsentPageInTheWebView() {
        val screen = openCmp()
        val webView = screen.webView()
        // The page loads asynchronously, so wait until the shadow WebView records a load.
        runUntil { shadowOf(webView).lastLoadedUrl != null }
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertEquals(View.VISIBLE, webView.visibility)
        assertEquals(title, screen.requireView().findViewById<ToolbarView>(R.id.toolbar).title)
    }

    /** Offline, the error view stands in for the page; its retry loads the page once the device is online. */
    @Test
    fun offlineShowsTheErrorAndRetryLoadsThePageWhenOnline() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Keeps the current network info to restore later; clearing the active network makes the
        // screen open as offline.
        val online = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val screen = openCmp()
        val webView = screen.webView()
        val errorView = screen.requireView().findViewById<ErrorView>(R.id.error_view)
        assertEquals(View.GONE, webView.visibility)
        assertEquals(View.VISIBLE, errorView.visibility)
        assertNull(shadowOf(webView).lastLoadedUrl)

        // The network is restored before the retry click so the retry finds the device online;
        // idling runs the work the click posted.
        shadowOf(connectivity).setActiveNetworkInfo(online)
        errorView.findViewById<View>(R.id.first_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertEquals(View.VISIBLE, webView.visibility)
        assertEquals(View.GONE, errorView.visibility)
    }
}
