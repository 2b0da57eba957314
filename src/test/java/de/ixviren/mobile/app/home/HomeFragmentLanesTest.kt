package de.ixviren.mobile.app.home

import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.lanes.LaneAdapter
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.editorial.view.LaneView
import de.ixviren.mobile.app.editorial.view.featured.FeaturedLaneView
import de.ixviren.mobile.app.navigation.HomeActivity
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

/**
 * The home tab: HomeActivity, started from the real MobileApplication, opens its home graph on
 * HomeFragment, which loads the landing page "/" from the stand-in backend and shows each lane in
 * its own lane view through the app's LaneAdapter: the featured lane "Highlights" and the standard
 * lanes "Filme" and "Serien" with their covers' cards.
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
    fun homeTabShowsTheLanesOfTheLandingPageInTheirLaneViews() {
        // A device with a WebView: without one, home opens the user info screen instead.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })

        val activity = Robolectric.buildActivity(HomeActivity::class.java).create().start().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val fragment = navHost.childFragmentManager.primaryNavigationFragment as HomeFragment
        val lanes = fragment.requireView().findViewById<RecyclerView>(R.id.sushi_bar_recycler_view)

        val deadline = System.currentTimeMillis() + 30_000
        while (lanes.adapter !is LaneAdapter || lanes.adapter!!.itemCount == 0) {
            check(System.currentTimeMillis() < deadline) { "no lanes shown" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        lanes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        lanes.layout(0, 0, 1080, 8000)

        val views = (0 until lanes.childCount).map { lanes.getChildAt(it) }
        fun title(view: View) = view.findViewById<TextView>(R.id.header_title)?.text?.toString()
        fun cards(view: View) = view.findViewById<RecyclerView>(R.id.lane_recycler_view)?.adapter?.itemCount ?: 0

        val featured = views.filterIsInstance<FeaturedLaneView>().single()
        assertEquals("Highlights", title(featured))
        val standard = views.filterIsInstance<LaneView>()
        assertEquals(listOf("Filme", "Serien"), standard.map(::title))
        // The movies m-1…m-4 and the series s-1, s-2 each get their card.
        assertEquals(listOf(4, 2), standard.map(::cards))
    }
}
