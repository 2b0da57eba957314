package de.ixviren.mobile.app.home

import app.dalradex.DalraDexClient
import android.content.pm.PackageInfo
import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.navigation.HomeActivity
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

/**
 * The home tab: HomeActivity, started from the real MobileApplication, opens its home graph on
 * HomeFragment, which loads the landing page "/" from the stand-in backend and lists its lanes.
 * The services of parts that are not in the build yet (resume positions, downloads, continue
 * watching, identity envelopes, reminders, the player launcher, the cast button's availability)
 * are test doubles that do nothing, as in HomeActivityStartTest.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentLanesTest {
    /** DalraDex keeps one client per process, and each test's application makes its own. */
    @Before
    fun forgetTheEarlierApplicationsDalraDexClient() {
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    @After
    fun stop() {
        backend.shutdown()
    }

    @Test
    fun homeTabShowsTheLanesOfTheLandingPage() {
        // A device with a WebView: without one, home opens the user info screen instead.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })

        val activity = Robolectric.buildActivity(HomeActivity::class.java).create().start().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val fragment = navHost.childFragmentManager.primaryNavigationFragment as HomeFragment
        val lanes = fragment.requireView().findViewById<RecyclerView>(R.id.sushi_bar_recycler_view)

        val deadline = System.currentTimeMillis() + 30_000
        while (lanes.adapter !is EditorialAdapter || lanes.adapter!!.itemCount == 0) {
            check(System.currentTimeMillis() < deadline) { "no lanes shown" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        lanes.measure(0, 0)
        lanes.layout(0, 0, 1080, 4000)

        val headlines = (0 until lanes.childCount).map { (lanes.getChildAt(it) as TextView).text.toString() }
        assertEquals("Highlights", headlines.first())
        assertTrue(headlines.size > 1)
    }
}
