package app.ui.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di2.ActivityComponentImpl
import app.di2.AppComponentImpl
import app.errors3.ErrorPresentation
import app.favorites2.FavoriteChannelsContentHost
import app.favorites2.LastSelectedChannel
import app.locator.ServiceLocator
import de.ixviren.mobile.app.epg.EpgNowView
import de.ixviren.mobile.app.live.LivePage
import de.ixviren.mobile.app.live.LivePlayerAction
import de.ixviren.mobile.app.live.PlayerState
import de.renmezo.pluggable.player.ui.player.PlayerAction
import de.renmezo.pluggable.player.ui.player.PlayerView
import de.renmezo.pluggable.player.ui.player.PlayerViewState
import de.renmezo.pluggable.player.ui.player.PlayerViewStateProvider
import de.renmezo.prirodor.R
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The live tab's page (fragment_live with its live_page): the two bindings bind every view, the page and its EPG list
 * injected by the app's own activity component; and the page's rules for what it shows of a channel before it plays.
 */
@RunWith(RobolectricTestRunner::class)
class LivePageBindingsTest {

    /** Hands the views it shows the app's own activity component, as HomeActivity does. */
    class LiveHostActivity : FragmentActivity(), fx.b_2<Any> {
        private val component by lazy { ActivityComponentImpl(ServiceLocator.get(this, AppComponentImpl::class.java), this) }

        override fun generatedComponent(): Any = component

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    /** The live tab's host: inflates fragment_live through the fragment-wrapping context; the player's view model. */
    class LiveHostFragment : Fragment(), PlayerViewStateProvider.Factory {
        override val presenter: PlayerViewStateProvider = object : PlayerViewStateProvider {
            override val state: LiveData<PlayerViewState> = MutableLiveData()
            override val stateSubject: Observable<PlayerViewState> = Observable.never()
            override val isFullscreen = false
            override val isMobileDataAllowed = false
            override fun sendIntent(intent: PlayerAction) = Unit
            override fun setFullscreen(isFullscreen: Boolean) = Unit
            override fun setMobileDataAllowed(isMobileDataAllowed: Boolean) = Unit
            override fun setWifiSwitchPending(wifiSwitchPending: Boolean) = Unit
        }
        lateinit var binding: FragmentLiveBinding

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val wrapped = inflater.cloneInContext(cx.g_2.FragmentContextWrapper(requireContext(), this))
            binding = FragmentLiveBinding.inflate(wrapped, container, false)
            // the player's dialogs go to the host's fragments (PlayerView has no injector; its host hands them, as
            // the player's own test does)
            binding.liveLayout.playerView.fragmentManager = childFragmentManager
            return binding.root
        }
    }

    private fun hostedLivePage(): Pair<LiveHostActivity, LivePageBinding> {
        val activity = Robolectric.buildActivity(LiveHostActivity::class.java).setup().get()
        // the host is the primary navigation fragment of a nav host, as the app's screens are
        val navHost = androidx.navigation.fragment.NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
        val host = LiveHostFragment()
        navHost.childFragmentManager.beginTransaction().add(navHost.id, host).setPrimaryNavigationFragment(host).commitNow()
        ShadowLooper.idleMainLooper()
        return activity to host.binding.liveLayout
    }

    @Test
    fun theLiveBindingsBindEveryViewOfTheInjectedPage() {
        val (activity, page) = hostedLivePage()

        assertTrue(page.root is LivePage)
        assertSame(page.root, page.livePage)
        val required = mapOf(
            R.id.error_view to page.errorView, R.id.live_chromecast_audio_selector to page.chromecastAudioSelector,
            R.id.live_chromecast_bottom_gradient to page.chromecastBottomGradient,
            R.id.live_chromecast_fullscreen to page.chromecastFullscreen, R.id.live_chromecast_label to page.chromecastLabel,
            R.id.live_chromecast_overlay to page.chromecastOverlay, R.id.live_chromecast_volume to page.chromecastVolume,
            R.id.live_loading_indicator to page.loadingIndicator,
            R.id.live_page_chromecast_progress_bar to page.chromecastProgressBar,
            R.id.live_page_loading_indicator to page.loadingSpinner, R.id.live_play_button to page.playButton,
            R.id.live_player_view to page.playerView, R.id.live_still_image to page.stillImage,
            R.id.overlay_not_old_enough_view to page.notOldEnoughView, R.id.overlay_pin_settings_view to page.pinSettingsView,
            R.id.epg_now_view to page.epgNowView, R.id.live_player_items to page.playerItems,
            R.id.toolbar_container to page.toolbarContainer, R.id.live_horizontal_barrier to page.horizontalBarrier,
        )
        for ((id, view) in required) {
            assertNotNull("view ${activity.resources.getResourceEntryName(id)}", view)
            assertSame(page.root.findViewById<View>(id), view)
        }
        // the page hands out its own binding's player; the page and its EPG list were injected by the app's component
        val livePage = page.livePage
        assertSame(page.playerView, livePage.playerView)
        assertTrue(page.playerView is PlayerView && page.epgNowView is EpgNowView)
        assertNotNull(livePage.tracker)
        assertSame(activity.supportFragmentManager, page.epgNowView.fragmentManager)

        // a live page lacking a required view fails bind, naming it
        page.root.findViewById<View>(R.id.live_play_button).let { (it.parent as ViewGroup).removeView(it) }
        val error = runCatching { LivePageBinding.bind(page.root) }.exceptionOrNull()
        assertEquals("Missing required view with ID: de.renmezo.prirodor:id/live_play_button", error?.message)
    }

    @Test
    fun thePageShowsTheStillImageOrThePlayerAndReportsAMobileDataError() {
        val (_, page) = hostedLivePage()
        val livePage = page.livePage
        val actions = livePage.intentsObservable.test()

        // an available stream shows the still image with its play button, not the player
        livePage.render(PlayerState.LoadingState(program = null, imageUrl = null, fallbackText = false,
            playButtonVisible = true, streamAvailable = true, playbackAllowed = true))
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE),
            listOf(page.stillImage, page.playButton, page.playerView, page.chromecastOverlay).map { it.visibility })

        // a stream being cast (fallback text, no play button): the cast overlay with its volume and progress
        livePage.render(PlayerState.LoadingState(program = null, imageUrl = null, fallbackText = true,
            playButtonVisible = false, streamAvailable = true, playbackAllowed = true,
            chromecastVolumeVisible = true, accentColor = "#FF336699", progress = 40))
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE),
            listOf(page.chromecastOverlay, page.chromecastVolume, page.chromecastFullscreen, page.playButton).map { it.visibility })
        assertEquals(40, page.chromecastProgressBar.progress)

        // no stream to show: the player, and a mobile-data error is shown there and turns the OTA toast off
        livePage.render(PlayerState.LoadingState(program = null, imageUrl = null, fallbackText = false,
            playButtonVisible = false, streamAvailable = false, playbackAllowed = true, mobileDataError = true))
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE),
            listOf(page.stillImage, page.playButton, page.playerView).map { it.visibility })
        assertSame(ErrorPresentation.StreamingOnMobileDataError, page.playerView.errorTypeLiveData.value)
        actions.assertValue(LivePlayerAction.DisableOtaToast)
    }

    @Test
    fun thePlayButtonAsksToPlayTheLastSelectedChannel() {
        val (activity, page) = hostedLivePage()
        val services = ServiceLocator.get(activity, AppComponentImpl::class.java).services
        services[FavoriteChannelsContentHost::class.java].lastSelectedChannel = LastSelectedChannel("sat1")
        val livePage = page.livePage
        livePage.render(PlayerState.LoadingState(program = PlayerState.Program("sat1", "News", null, null, 1_200_000, 3_600_000),
            imageUrl = null, fallbackText = false, playButtonVisible = true, streamAvailable = true, playbackAllowed = true))
        val actions = livePage.intentsObservable.test()

        page.playButton.performClick()
        ShadowLooper.idleMainLooper()

        val emitted = actions.values()
        assertEquals(3, emitted.size)
        assertEquals(LivePlayerAction.EnableOtaToast, emitted[0])
        val select = emitted[1] as LivePlayerAction.SelectChannel
        assertEquals("sat1", select.channelId)
        assertEquals(false, select.isOnDemandChannel)
        // the selection and the preparation carry the same tracking event: the programme's remaining 2400 s
        val prepare = emitted[2] as LivePlayerAction.PreparePlayback
        assertSame(select.playbackRequestedTrackingEvent, prepare.playbackRequestedTrackingEvent)
        val properties = prepare.playbackRequestedTrackingEvent!!.toProperties()
        assertEquals(2400L, properties["playback_length"])
        assertEquals("sat1", properties["stream_id"])
    }
}
