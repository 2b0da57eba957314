/*
 * Runs a hero lane inside the real HomeActivity under Robolectric. First the test makes sure the
 * hero lane services are registered in the app component's service locator. It then replaces the
 * playback controller with a proxy that records each startPlayback identifier, before the activity
 * is built. A RecyclerView whose LaneAdapter holds one HeroLaneData is added and laid out, then
 * cards arrive through the LiveData and clicks through the SharedFlow. idle() runs between steps.
 * The two movies' clicks are told apart by what the controller records and by
 * CurrentPlayerKeyHolder.currentKey.
 */
package de.ixviren.mobile.app.editorial.view.hero

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.di2.AppComponent
import app.lanes.LaneAdapter
import app.lanes3.EditorialEvent
import app.locator.ServiceLocator as ComponentLocator
import app.player.CurrentPlayerKeyHolder
import app.screen.ScreenType
import app.teaser2.WatchNextEpisode
import cast.request.PlaybackIdentifier
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.navigation.HomeActivity
import de.renmezo.pluggable.core.cover.MovieCover
import editorial.lanes.EditorialPathStorage
import epg.model.Lane
import epg.model.LaneType
import hero.CardState
import hero.DeviceType
import hero.model.HeroAssetUiModel
import herolane.HeroLaneData
import herolane.HeroLaneItem
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import playback2.PlaybackController as PlaybackController2
import servicelocator.ServiceLocator

/**
 * The hero lane in the lane list of the editorial pages: LaneAdapter shows a hero lane's item in
 * HeroLaneView (item_hero_lane), injected by HomeActivity's component, which composes the cards the
 * item's LiveData brings and acts on its cards' clicks: a free movie's play button opens the player
 * (the omni player's controller, a double that records what it is asked to start), one behind the
 * registration wall keeps its player key for after the sign-in and opens no player.
 */
@RunWith(RobolectricTestRunner::class)
class HeroLaneViewTest {
    /** DalraDex keeps one client per process, and each test's application makes its own. */
    @Before
    fun forgetTheEarlierApplicationsDalraDexClient() {
        // The field is static, so the receiver passed to set is null. Clearing it lets this test's
        // application create its own client.
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()

    /** A card of the lane: its title as text. */
    private class Card(val title: String) : HeroAssetUiModel {
        // The fixed colour and blank image URL only satisfy the interface; the test looks at the
        // title alone.
        override val darkVibrantColor: Color = Color.DarkGray
        override val backgroundImageUrl: (CardState) -> String = { "" }

        @Composable
        override fun Content(modifier: Modifier, layoutConfig: DeviceType, cardState: CardState) {
            Text(title, modifier)
        }
    }

    /**
     * The cover serves as both the item's cover and its playable cover, and the card's title is
     * the cover's id.
     */
    private fun item(cover: MovieCover) = HeroLaneItem(cover, Card(cover.id), cover, cta = null, keywords = null)

    private fun idle() {
        // Five rounds of 20 ms each, advancing both the looper's clock and real time.
        repeat(5) {
            // Lets time pass, so that Compose's frames run too.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun heroLaneShowsItsCardsAndItsPlayButtonPlaysOrWaitsForTheSignIn() {
        val services = ComponentLocator.get(app, AppComponent::class.java).services
        // EditorialPathStorage serves as the marker: if it is registered, the hero lane services
        // are, and registering again is skipped. The top-level function is a static method of the
        // JVM class HeroLaneServicesKt, hence the null receiver in invoke.
        if (services.getOrNull(EditorialPathStorage::class.java) == null) {
            // The registration AppComponentImpl makes (registerHeroLaneServices), once.
            Class.forName("app.di2.HeroLaneServicesKt")
                .getMethod("registerHeroLaneServices", ServiceLocator::class.java, Context::class.java)
                .invoke(null, services, app)
        }
        val started = mutableListOf<PlaybackIdentifier>()
        // The proxy appends the first argument of each startPlayback call and returns null from
        // every method.
        services.registerInstance(
            PlaybackController2::class.java,
            Proxy.newProxyInstance(PlaybackController2::class.java.classLoader, arrayOf(PlaybackController2::class.java)) { _, method, args ->
                if (method.name == "startPlayback") started += args[0] as PlaybackIdentifier
                null
            } as PlaybackController2,
        )
        // Gives Robolectric's WebView shadow a current package, so code that asks for it while the
        // activity starts gets one.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
        // The activity is created, started and made visible; resume is never called.
        val activity = Robolectric.buildActivity(HomeActivity::class.java).create().start().visible().get()
        idle()

        val free = MovieCover(id = "m-1", playableId = "m-1")
        // It differs from the free movie only in its watchNext, which the test expects to put it
        // behind the registration wall.
        val behindWall = MovieCover(
            id = "m-2", playableId = "m-2",
            watchNext = WatchNextEpisode("m-2", null, null, null, false, true, null, null),
        )
        // It starts without a value, so the lane first has nothing to show.
        val cards = MutableLiveData<List<HeroLaneItem>>()
        // The extra buffer lets tryEmit hand over up to four events without suspending while the
        // collector has not yet taken them.
        val events = MutableSharedFlow<EditorialEvent.CoverEvent>(extraBufferCapacity = 4)
        val hero = HeroLaneData(
            Lane("l-hero", headline = "Top", type = LaneType.HERO_LANE), cards, LaneType.HERO_LANE,
            isPoster = false, screenType = ScreenType.OTHER, events = events,
        )
        // It holds only one lane, so the list's first child is the hero lane view.
        val lanes = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = LaneAdapter("Home").apply { setLanes(listOf(hero), false) }
        }
        activity.addContentView(lanes, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Measuring and laying out at 1080 by 2400 makes the RecyclerView create and bind its
        // first row.
        lanes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        lanes.layout(0, 0, 1080, 2400)
        idle()
        val view = lanes.getChildAt(0) as HeroLaneView
        // Nothing is shown before the cards arrive.
        assertEquals(0, view.getItemCount())

        cards.value = listOf(item(free), item(behindWall))
        idle()
        // Each visible cover comes paired with its index, in the order the LiveData gave them.
        assertEquals(listOf(free to 0, behindWall to 1), view.getVisibleItems())

        // Clears the holder's stored key through reflection, with the holder object itself as the
        // receiver. The assertion below then sees only what this click leaves.
        CurrentPlayerKeyHolder::class.java.getDeclaredField("currentKey").apply { isAccessible = true }.set(CurrentPlayerKeyHolder, null)
        // ActionClick takes the cover, the playable cover and the position.
        events.tryEmit(EditorialEvent.CoverEvent.ActionClick(free, free, 0))
        idle()
        // The free movie starts on-demand playback with its playable id and leaves no key behind.
        assertEquals(listOf<PlaybackIdentifier>(PlaybackIdentifier.OnDemand("m-1")), started)
        assertNull(CurrentPlayerKeyHolder.currentKey)

        events.tryEmit(EditorialEvent.CoverEvent.ActionClick(behindWall, behindWall, 1))
        idle()
        // The walled movie leaves its key, carrying its asset id, and starts nothing, so the count
        // stays at one.
        assertEquals("m-2", CurrentPlayerKeyHolder.currentKey?.assetId)
        assertEquals(1, started.size)
    }
}
