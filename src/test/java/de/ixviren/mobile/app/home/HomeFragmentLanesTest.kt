package de.ixviren.mobile.app.home

import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.di2.AppComponent
import app.locator.ServiceLocator
import app.pelvetec.ui.CoverAdapter
import app.playback2.PlaybackController
import cast.request.PlaybackIdentifier
import app.lanes.LaneAdapter
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.editorial.view.LaneView
import de.ixviren.mobile.app.editorial.view.featured.FeaturedLaneView
import de.ixviren.mobile.app.navigation.HomeActivity
import de.renmezo.pluggable.core.cover.ChannelCover
import de.ixviren.mobile.app.playback.PlaybackActivity
import de.renmezo.prirodor.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
 * lanes "Filme", "Serien", "Live" (channels) and "Playlists" with their covers' cards. A playlist's card
 * plays the playlist (the omni player's playback controller), a channel's card opens the channel's page.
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
        fun layOut() {
            lanes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            lanes.layout(0, 0, 1080, 8000)
        }
        layOut()
        // The lane views' cover adapters take their lists on the main looper; the next layout places the cards.
        shadowOf(Looper.getMainLooper()).idle()
        layOut()

        val views = (0 until lanes.childCount).map { lanes.getChildAt(it) }
        fun title(view: View) = view.findViewById<TextView>(R.id.header_title)?.text?.toString()
        fun cardsOf(view: View) = view.findViewById<RecyclerView>(R.id.lane_recycler_view)
        fun cards(view: View) = cardsOf(view)?.adapter?.itemCount ?: 0

        val featured = views.filterIsInstance<FeaturedLaneView>().single()
        assertEquals("Highlights", title(featured))
        val standard = views.filterIsInstance<LaneView>()
        assertEquals(listOf("Filme", "Serien", "Live", "Playlists"), standard.map(::title))
        // The movies m-1…m-4, the series s-1, s-2, the channels b-1, b-2 and the playlist pl-1 each get their card.
        assertEquals(listOf(4 to View.VISIBLE, 2 to View.VISIBLE, 2 to View.VISIBLE, 1 to View.VISIBLE), standard.map { cards(it) to it.visibility })
        val (live, playlists) = standard.drop(2).map { cardsOf(it) }
        assertEquals(listOf("b-1", "b-2"), (live.adapter as CoverAdapter<*>).snapshot().items.map { it.id })
        assertEquals(listOf("pl-1"), (playlists.adapter as CoverAdapter<*>).snapshot().items.map { it.id })

        shadowOf(app).clearNextStartedActivities()
        playlists.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val controller = ServiceLocator.get(app, AppComponent::class.java).services[playback2.PlaybackController::class.java] as PlaybackController
        assertEquals(PlaybackIdentifier.Playlist("pl-1"), runBlocking { controller.requests.first() }.request)
        assertEquals(PlaybackActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        live.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.pelvetecDetailsFragment, activity.getNavController().currentDestination?.id)
        @Suppress("DEPRECATION")
        assertEquals("b-1", activity.getNavController().currentBackStackEntry?.arguments?.getParcelable<ChannelCover>("cover")?.id)
    }
}
