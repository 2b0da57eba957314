package de.ixviren.mobile.app.editorial.view.resume

import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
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
import de.ixviren.mobile.app.home.HomeFragment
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
 * The resume lane of the home tab: HomeActivity, started from the real MobileApplication, loads the
 * landing page "/" from the stand-in backend; its resume lane "Weiterschauen" asks for the user's
 * assets with a resume position and shows them in ResumeLaneView, each card with how far the user
 * watched and the time left.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeLaneHomeTest {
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
    fun homeShowsWhatTheUserCanGoOnWatchingInTheResumeLane() {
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
        // All lanes laid out at once (the covers the resume lane follows arrive on the main looper, before this).
        shadowOf(Looper.getMainLooper()).idle()
        lanes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        lanes.layout(0, 0, 1080, 8000)
        val lane = (0 until lanes.childCount).map { lanes.getChildAt(it) }.filterIsInstance<ResumeLaneView>().single()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, lane.visibility)
        assertEquals("Weiterschauen", lane.findViewById<TextView>(R.id.header_title).text.toString())
        val cards = lane.findViewById<RecyclerView>(R.id.resume_lane_recycler_view)
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        cards.layout(0, 0, 1080, cards.measuredHeight)
        val card = cards.getChildAt(0)
        // "Der stille Fluss" (m-1): stopped at 1200 of 5400 seconds (22 %).
        assertEquals("Der stille Fluss", card.contentDescription)
        assertEquals(22, card.findViewById<ProgressBar>(R.id.progress_bar).progress)
        assertEquals("Noch 70 min", card.findViewById<TextView>(R.id.movie_duration).text.toString())
        assertEquals(1, cards.adapter!!.itemCount)
    }
}
