package de.ixviren.mobile.app.mediaplayer

import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.di2.AppComponent
import app.locator.ServiceLocator as ComponentLocator
import app.player2.PlaybackState2
import app.season.cover.ApiGatewayFactory
import app.teaser2.VasId
import app.teaser2.Video
import app.teaser2.VideoKind
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.splash.flag
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.pluggable.player.ui.controls.ControlsContainerView
import de.renmezo.pluggable.player.ui.controls.EmbeddedControlsView
import de.renmezo.pluggable.player.ui.controls.FullscreenControlsView
import de.renmezo.pluggable.player.ui.player.PlayerAction
import de.renmezo.prirodor.R
import featureflags.FeatureFlag
import featureflags.FeatureFlags
import flags.FeatureFlag as AppFlag
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

/**
 * The legacy player's controls: MediaPlayerFragment, opened from HomeActivity's playback launcher, plays a movie in its
 * player view, which opens in fullscreen; its controls container (injected by the app's activity component) shows the
 * fullscreen on-demand controls, whose play/pause button resumes the paused player, whose seek forward button moves it on and whose fullscreen button leaves
 * fullscreen, after which the container shows the embedded controls.
 */
@RunWith(RobolectricTestRunner::class)
class MediaPlayerControlsTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    @Before
    fun coldStart() {
        flag = false
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
        // The tenant's flags with the omni player and the new player's gate off, so the legacy player opens.
        val services = ComponentLocator.get(app, AppComponent::class.java).services
        val appFlags = services[FeatureFlags::class.java]
        services.registerInstance(FeatureFlags::class.java, object : FeatureFlags {
            override fun isEnabled(flag: FeatureFlag) =
                flag != AppFlag.OMNI_PLAYER_FOR_VOD && flag != AppFlag.NEW_PLAYER_GATE && appFlags.isEnabled(flag)
        })
    }

    @After
    fun stop() {
        backend.shutdown()
    }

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

    private fun ControlsContainerView.controls(): View? = (0 until childCount).map { getChildAt(it) }.singleOrNull()

    @Test
    fun theMoviesControlsShowAndTheirPlayPauseSeekAndFullscreenButtonsWork() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.playbackNavigationRequestsHandler.openMediaPlayer(
            MediaPlayerKey(Video(VasId.ofVod("v-m-1")), assetId = "m-1", assetContentType = VideoKind.MOVIE, vibrantColor = 0),
        )
        runUntil { (home.shown() as? MediaPlayerFragment)?.presenter?.state?.value?.playbackState == PlaybackState2.Playing }
        val player = home.shown() as MediaPlayerFragment
        val container = player.requireView().findViewById<ControlsContainerView>(R.id.psdpp_controls_container_view)

        // The phone's player opens in fullscreen: the fullscreen on-demand controls are the container's one child.
        runUntil { container.controls() is FullscreenControlsView }
        assertTrue(player.presenter.state.value!!.isFullscreen)
        val fullscreen = container.controls() as FullscreenControlsView
        assertTrue(fullscreen.isShown)

        // Paused, the play/pause button resumes the player.
        player.presenter.sendIntent(PlayerAction.Pause)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PlaybackState2.Paused, player.presenter.state.value!!.playbackState)
        fullscreen.findViewById<View>(R.id.play_pause_button).performClick()
        runUntil { player.presenter.state.value!!.playbackState == PlaybackState2.Playing }
        assertEquals(PlaybackState2.Playing, player.presenter.state.value!!.playbackState)

        // The seek forward button moves the player 10 seconds on.
        val before = player.presenter.state.value!!.position
        fullscreen.findViewById<View>(R.id.seek_forward_button).performClick()
        runUntil { player.presenter.state.value!!.position >= before + 10 }
        assertTrue(player.presenter.state.value!!.position >= before + 10)

        // The fullscreen button leaves fullscreen: the embedded controls replace the fullscreen ones.
        fullscreen.findViewById<View>(R.id.fullscreen_button).performClick()
        runUntil { container.controls() is EmbeddedControlsView }
        assertFalse(player.presenter.state.value!!.isFullscreen)
        assertTrue(container.controls() is EmbeddedControlsView)
        assertEquals(1, (container as ViewGroup).childCount)
    }
}
