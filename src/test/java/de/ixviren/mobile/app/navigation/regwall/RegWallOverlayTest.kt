/*
 * Starts HomeActivity at the home screen against a StandInBackend and sends the home fragment's
 * navigator to the registration wall by two routes. It then checks what the overlay shows and
 * where its buttons lead. runUntil drives the main looper until a condition holds, shown() reads
 * the NavHostFragment's current fragment, and startAtHome combines them so each test begins once
 * HomeFragment has its view. Static state is reset before each test, and the backend is shut down
 * after it.
 */
package de.ixviren.mobile.app.navigation.regwall

import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.home.HomeFragment
import de.ixviren.mobile.app.home.HomeFragmentDirections
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.splash.flag
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationFragmentState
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
 * The registration wall from the app's start: home's error-view action (action_home_to_regWall) opens
 * it with its tabs' texts and its close button takes the user back home; home's own reg wall request
 * (action_global_regWall) opens it too, and its login button opens the sign-in screen to log in.
 */
@RunWith(RobolectricTestRunner::class)
class RegWallOverlayTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    @Before
    fun coldStart() {
        // flag and the singleton are static, so they are reset to give every test the same cold
        // start.
        flag = false
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
    }

    @After
    fun stop() {
        backend.shutdown()
    }

    /**
     * Advances the main looper by 100 ms per round and sleeps 20 ms, so backend replies on other
     * threads can arrive. After 60 s it returns anyway, and the assertions that follow report the
     * failure.
     */
    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun HomeActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.fragment_host_layout) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Returns both objects, so tests can read the nav controller from the activity and use the
     * fragment's navigator.
     */
    private fun startAtHome(): Pair<HomeActivity, HomeFragment> {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        runUntil { (activity.shown() as? HomeFragment)?.view != null }
        return activity to activity.shown() as HomeFragment
    }

    @Test
    fun homeErrorActionOpensTheRegWallAndItsCloseButtonReturnsHome() {
        val (activity, home) = startAtHome()

        home.navigator.navigate(activity.getNavController(), HomeFragmentDirections.actionHomeToRegWall())
        // The wall counts as ready once current_title has text, that is once the first tab has
        // been bound.
        runUntil { (activity.shown() as? RegWallOverlayFragment)?.view?.findViewById<TextView>(R.id.current_title)?.text?.isNotEmpty() == true }
        assertEquals(R.id.regWallOverlayFragment, activity.getNavController().currentDestination?.id)
        val wall = activity.shown() as RegWallOverlayFragment
        assertEquals(app.getString(R.string.regwall_tab_rvod_title), wall.binding.currentTitle!!.text.toString())
        assertEquals(app.getString(R.string.regwall_tab_rvod_description), wall.binding.currentDescription!!.text.toString())
        assertEquals(3, wall.binding.viewPager.adapter!!.itemCount)

        val close = ArrayList<View>()
        // Matched by content description; single() requires exactly one such view in the wall.
        wall.requireView().findViewsWithText(close, "close_icon_top_left", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        close.single().performClick()
        runUntil { activity.shown() is HomeFragment }
        assertEquals(R.id.homeFragment, activity.getNavController().currentDestination?.id)
    }

    @Test
    fun homeRegWallRequestOpensTheRegWallAndItsLoginButtonOpensTheSignIn() {
        val (activity, home) = startAtHome()

        // Uses the same navigator as the first test; only the request differs.
        home.navigator.navigate(activity.getNavController(), home.createRegWallRequest())
        runUntil { (activity.shown() as? RegWallOverlayFragment)?.view != null }
        assertEquals(R.id.regWallOverlayFragment, activity.getNavController().currentDestination?.id)
        (activity.shown() as RegWallOverlayFragment).binding.loginButton.performClick()

        // The navigation itself is checked, not the sign-in screen's own start (SignInTest runs that).
        val entry = activity.getNavController().currentBackStackEntry!!
        // The back stack entry is read right after the click, with no looper run in between, so
        // the login button's navigation has to happen within the click itself.
        assertEquals(R.id.authenticationFragment, entry.destination.id)
        // The untyped getParcelable overload is deprecated on newer API levels, hence the
        // suppression.
        @Suppress("DEPRECATION")
        val args = entry.arguments!!.getParcelable<AuthenticationArgs>("authFragmentArgs")!!
        assertEquals(AuthenticationFragmentState.LOGIN, args.state)
    }
}
