package de.ixviren.mobile.app.editorial.view.watchassistant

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
import de.ixviren.mobile.app.home.HomeFragment
import de.ixviren.mobile.app.navigation.HomeActivity
import de.renmezo.prirodor.R
import epg.model.LaneType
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
 * The watch assistant lane of the home tab: HomeActivity loads the landing page "/" from the
 * stand-in backend; its WatchAssistantLane shows its question and the line under it in
 * WatchAssistantLaneView, and a tap on the lane opens the lane's link through the deeplink proxy
 * screen.
 */
@RunWith(RobolectricTestRunner::class)
class WatchAssistantLaneHomeTest {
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
    fun homeShowsTheWatchAssistantLaneAndItsTapOpensTheLanesLink() {
        // A device with a WebView: without one, home opens the user info screen instead.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })

        val activity = Robolectric.buildActivity(HomeActivity::class.java).create().start().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val fragment = navHost.childFragmentManager.primaryNavigationFragment as HomeFragment
        val lanes = fragment.requireView().findViewById<RecyclerView>(R.id.sushi_bar_recycler_view)

        val deadline = System.currentTimeMillis() + 30_000
        var lane: WatchAssistantLaneView? = null
        while (lane == null) {
            check(System.currentTimeMillis() < deadline) { "no watch assistant lane shown" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            if (lanes.adapter is LaneAdapter && lanes.adapter!!.itemCount > 0) {
                // The lane (the page's sixth) is scrolled to, as a user would.
                lanes.scrollToPosition((lanes.adapter as LaneAdapter).getLanes().indexOfFirst { it.type == LaneType.WATCH_ASSISTANT_LANE })
                shadowOf(Looper.getMainLooper()).idle()
                lane = (0 until lanes.childCount).map { lanes.getChildAt(it) }.filterIsInstance<WatchAssistantLaneView>().singleOrNull()
            }
        }

        assertEquals("Was willst du heute schauen?", lane.findViewById<TextView>(R.id.watch_assistant_title).text.toString())
        assertEquals("Folge: Drei Fragen, dein Film", lane.findViewById<TextView>(R.id.watch_assistant_subtitle).text.toString())
        assertEquals(View.VISIBLE, lane.findViewById<View>(R.id.watch_assistant_tooltip).visibility)

        // The proxy screen may leave again once it has resolved the link, so every screen opened is kept.
        val opened = mutableListOf<Int>()
        navHost.navController.addOnDestinationChangedListener { _, destination, _ -> opened += destination.id }
        lane.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.GONE, lane.findViewById<View>(R.id.watch_assistant_tooltip).visibility)
        assertTrue(R.id.deeplinkProxyFragment in opened)
    }
}
