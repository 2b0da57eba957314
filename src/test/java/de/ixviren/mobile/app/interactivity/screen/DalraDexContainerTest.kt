/*
 * Runs HomeActivity under Robolectric against a StandInBackend and checks what the DalraDex
 * container shows once the home tab navigates to it. coldStart resets static state before any
 * activity is built. openFromHome then builds the activity and navigates with directions made from
 * a cover. runUntil pumps the main looper until the container's error title has text, and only
 * then are the nav destination, arguments, error views and child fragments checked.
 */
package de.ixviren.mobile.app.interactivity.screen

import android.content.Context
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.di2.AppComponent
import app.errors3.ErrorPresentation
import app.interactions.InteractionsFragment
import app.locator.ServiceLocator as ComponentLocator
import app.nonfatal.NonFatalReportSink
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.navigation.DirectionsBuilder
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.splash.flag
import de.renmezo.pluggable.core.cover.InteractivityItemCover
import de.renmezo.prirodor.R
import featureflags.FeatureFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import java.time.Duration

/**
 * The DalraDex container: from the home tab, the app's directions for an interactivity item open the
 * container (the joyn_me graph's dalraDexInteractionsFragment) with the item's product id. The container
 * sets up the interactivity client before it adds its interactions screen; in this build the client's
 * JavaScript engine can't start, so the container shows the general error with its retry button.
 * Offline it asks for no setup and shows the connection error.
 */
@RunWith(RobolectricTestRunner::class)
class DalraDexContainerTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    /**
     * JUnit builds a new instance for each test, so each test gets its own backend, started at the
     * base URL of the app's API gateway and shut down in stop().
     */
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    @Before
    fun coldStart() {
        // Reset before every test so that no test inherits the value an earlier test left in this
        // top-level property.
        flag = false
        // Clears DalraDexClient's static instance field by reflection, so no client made by an
        // earlier test carries over.
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Gives the shadow a current WebView package, so code that asks for one gets a PackageInfo
        // instead of null.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
    }

    @After
    fun stop() {
        backend.shutdown()
    }

    /**
     * Polls for up to 60 s of wall time. Each round runs the main-looper tasks due within the next
     * 100 ms, then sleeps 20 ms so background work can progress. On timeout it returns quietly,
     * and the assertions that follow fail.
     */
    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * The cast throws if fragment_host_layout holds anything but a NavHostFragment.
     */
    private fun HomeActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.fragment_host_layout) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun cover(productInteractivityId: String) = InteractivityItemCover(
        id = "i-1", texts = null, vibrantColor = "#336699", images = null, brands = null, genres = null,
        isPremium = false, isPreview = false, isHD = false, isWithAds = false, contentType = null,
        licenseTypes = null, tracking = null, productInteractivityId = productInteractivityId, headline = "Jetzt",
        showTitle = "Quiz", markings = listOf(InteractivityItemCover.LIVE_MARKING),
    )

    /** Opens the container from the home tab the way an interactive lane's item does. */
    private fun openFromHome(productInteractivityId: String): HomeActivity {
        val services = ComponentLocator.get(app, AppComponent::class.java).services
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Lets the main-looper work posted during setup finish, so the start destination is in
        // place before it is asserted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeFragment, home.getNavController().currentDestination?.id)
        val directions = DirectionsBuilder(
            home.bottomNavController, services[NonFatalReportSink::class.java], services[FeatureFlags::class.java], home,
        ).buildInteractivityDetailsFragmentDirections(cover(productInteractivityId))
        // requireNotNull fails the test if the builder gives no directions for this cover.
        home.getNavController().navigate(requireNotNull(directions))
        return home
    }

    /**
     * takeIf turns an empty title into null, so runUntil keeps waiting until a real title is set.
     */
    private fun DalraDexContainerFragment.errorTitle(): String? =
        view?.findViewById<TextView>(R.id.error_title)?.text?.toString()?.takeIf { it.isNotEmpty() }

    @Test
    fun anInteractivityItemOnHomeOpensTheContainerWhichShowsTheClientsSetupError() {
        val home = openFromHome("quiz-1")
        runUntil { (home.shown() as? DalraDexContainerFragment)?.errorTitle() != null }

        assertEquals(R.id.dalraDexInteractionsFragment, home.getNavController().currentDestination?.id)
        val container = home.shown() as DalraDexContainerFragment
        assertEquals("quiz-1", container.requireArguments().getString("productInteractivityId"))
        assertEquals(app.getString(ErrorPresentation.GeneralError.title), container.errorTitle())
        val view = container.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.error_view).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.first_button).visibility)
        // No InteractionsFragment was added under its qualified name as tag, so the interactions
        // screen was never added.
        assertNull(container.childFragmentManager.findFragmentByTag(InteractionsFragment::class.qualifiedName))
    }

    @Test
    fun offlineTheContainerShowsTheConnectionError() {
        // Must come before openFromHome, so the ConnectivityManager already reports no active
        // network when the container opens.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)

        val home = openFromHome("quiz-1")
        runUntil { (home.shown() as? DalraDexContainerFragment)?.errorTitle() != null }

        val container = home.shown() as DalraDexContainerFragment
        assertEquals(app.getString(ErrorPresentation.NoInternetError.title), container.errorTitle())
        assertNull(container.childFragmentManager.findFragmentByTag(InteractionsFragment::class.qualifiedName))
    }
}
