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
import org.robolectric.android.controller.ActivityController
import org.junit.Assert.assertSame
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.favorites2.FavoriteChannelsContentHost
import app.pelvetec2.PelvetecTab
import de.ixviren.mobile.app.editorial.view.live.LiveLaneView
import de.ixviren.mobile.app.editorial.view.solretra.SolreTraLaneView
import de.ixviren.mobile.app.pelvetec.channels.PelvetecLandingFragment
import de.ixviren.mobile.app.pelvetec.details.DetailsUiState
import de.ixviren.mobile.app.pelvetec.details.PelvetecDetailsViewModel
import de.ixviren.mobile.live.discovery.page.LiveDiscoveryViewModel
import live.discovery.ui.PlayerUiState2
import text.UiText
import java.time.Duration

/**
 * The home tab: HomeActivity, started from the real MobileApplication, opens its home graph on
 * HomeFragment, which loads the landing page "/" from the stand-in backend and shows each lane in
 * its own lane view through the app's LaneAdapter: the featured lane "Highlights" and the standard
 * lanes "Filme", "Serien", "Live" (channels) and "Playlists" with their covers' cards. A playlist's card
 * plays the playlist (the omni player's playback controller), a channel's card opens the channel's page, the big
 * teaser's button its page, and a Top 10 live card the live tab on its channel.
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
        home?.pause()?.stop()?.destroy()
        backend.shutdown()
    }

    private var home: ActivityController<HomeActivity>? = null

    /** Starts HomeActivity on its home tab and lays out the landing page's lanes; gives their views. */
    private fun startHome(): List<View> {
        // A device with a WebView: without one, home opens the user info screen instead.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })

        val activity = Robolectric.buildActivity(HomeActivity::class.java).also { home = it }.setup().get()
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
            lanes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(16000, View.MeasureSpec.EXACTLY))
            lanes.layout(0, 0, 1080, 16000)
        }
        layOut()
        // The lane views' cover adapters take their lists on the main looper; the next layout places the cards.
        shadowOf(Looper.getMainLooper()).idle()
        layOut()
        return (0 until lanes.childCount).map { lanes.getChildAt(it) }
    }

    private val activity get() = home!!.get()

    @Test
    fun homeTabShowsTheLanesOfTheLandingPageInTheirLaneViews() {
        val views = startHome()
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
    }

    /**
     * A Live lane card opens the channel's page, which loads with its tabs and the programme on air, and stays loaded:
     * it reloads only when that programme ends (with a guide whose programmes had ended, it reloaded without end).
     */
    @Test
    fun aLiveLaneCardOpensTheChannelsPageWhichStaysLoaded() {
        val live = startHome().filterIsInstance<LaneView>().single { it.findViewById<TextView>(R.id.header_title)?.text == "Live" }
        live.findViewById<RecyclerView>(R.id.lane_recycler_view).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.pelvetecDetailsFragment, activity.getNavController().currentDestination?.id)
        @Suppress("DEPRECATION")
        assertEquals("b-1", activity.getNavController().currentBackStackEntry?.arguments?.getParcelable<ChannelCover>("cover")?.id)

        val details = ViewModelProvider(shown())[PelvetecDetailsViewModel::class.java]
        runUntil { details.uiState.value is DetailsUiState.Loaded }
        val loaded = details.uiState.value as DetailsUiState.Loaded
        assertEquals("b-1", loaded.channel.id)
        assertEquals("Morgenmagazin", loaded.channel.currentEpgEntry?.title)
        assertEquals(listOf(PelvetecTab.HIGHLIGHTS_TAB, PelvetecTab.LIVE_EPG_TAB, PelvetecTab.ALL_ASSETS_TAB), loaded.tabsConfig.tabs)
        // Past the 65 s that the page's countdown adds to a programme's end: still the same load.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            Thread.sleep(20)
            assertSame(loaded, details.uiState.value)
        }
    }

    /** The big teaser's button opens the teaser's page (pt-1: the landing page /filme) from home, which shows its lanes. */
    @Test
    fun theBigTeasersButtonOpensTheTeasersPageShowingItsLanes() {
        val teaser = startHome().filterIsInstance<SolreTraLaneView>().single()
        val root = findRoot(teaser)!!.semanticsOwner.unmergedRootSemanticsNode
        root.all().last { SemanticsActions.OnClick in it.config && "Zu den Filmen" in it.texts() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.pelvetecLandingFragment, activity.getNavController().currentDestination?.id)
        assertEquals("/filme", activity.getNavController().currentBackStackEntry?.arguments?.getString("path"))
        fun View.laneViews(): List<LaneView> = when (this) {
            is LaneView -> listOf(this)
            is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).laneViews() }
            else -> emptyList()
        }
        val page = shown() as PelvetecLandingFragment
        runUntil { page.view?.laneViews()?.isNotEmpty() == true }
        assertEquals(listOf("Drama"), page.requireView().laneViews().map { it.findViewById<TextView>(R.id.header_title).text.toString() })
    }

    /** A Top 10 live card opens the live tab, whose player shows the card's channel. */
    @Test
    fun aTopTenLiveCardOpensTheLiveTabOnItsChannel() {
        val topTen = startHome().filterIsInstance<LiveLaneView>().single()
        val cards = topTen.findViewById<RecyclerView>(R.id.lane_recycler_view)
        assertEquals(3, cards.adapter!!.itemCount)
        cards.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.liveDiscoveryFragment, activity.getNavController().currentDestination?.id)
        val services = ServiceLocator.get(app, AppComponent::class.java).services
        assertEquals("b-2", services[FavoriteChannelsContentHost::class.java].lastSelectedChannel.channelId)
        val live = ViewModelProvider(shown())[LiveDiscoveryViewModel::class.java]
        runUntil { live.state.value.playerUiState is PlayerUiState2.PlayerOverlayState }
        assertEquals(UiText.of("Sport am Vormittag"), (live.state.value.playerUiState as PlayerUiState2.PlayerOverlayState).overlay.title)
    }

    private fun shown() = (activity.supportFragmentManager.findFragmentById(R.id.fragment_host_layout) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

    private fun runUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "not reached in 20 s" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun SemanticsNode.texts(): List<String> =
        all().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
}
