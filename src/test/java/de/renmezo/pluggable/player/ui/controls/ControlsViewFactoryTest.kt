/*
 * Builds the app's HomeActivity against a StandInBackend. It then calls createControlsView with
 * states built around a VasId, sometimes passing the current view to see whether it is reused.
 * Setup clears global state left by earlier tests before the activity is made. Each test instance
 * starts its own backend and shuts it down afterwards.
 */
package de.renmezo.pluggable.player.ui.controls

import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.player2.PlaybackConfig
import app.player2.PlaybackState2
import app.player2.PlayingAdBreak
import app.season.cover.ApiGatewayFactory
import app.teaser2.VasId
import app.teaser2.Video
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.splash.flag
import de.renmezo.pluggable.player.ui.player.PlayerViewState
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

/**
 * The controls the player view's container shows for a player state: none without a stream, the ad controls while
 * an ad break plays, the on-demand controls for VOD and ODC streams and the live controls otherwise, each in its
 * fullscreen form when the player is fullscreen or in landscape. The views are made in the app's HomeActivity, whose
 * component injects them.
 */
@RunWith(RobolectricTestRunner::class)
class ControlsViewFactoryTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    /**
     * Started as the test instance is made, at the base URL of the app's API gateway.
     */
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)
    private val factory = ControlsViewFactory()
    private lateinit var home: HomeActivity

    @Before
    fun start() {
        flag = false
        // Clears the static instance field by reflection, so no instance from an earlier test is
        // left in it.
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Gives Robolectric a current WebView package to report during the activity's setup.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Runs what the activity posted during setup before any controls are made.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() {
        backend.shutdown()
    }

    /**
     * Every state is Playing, with a config and a video for the same VasId. Only the fullscreen,
     * landscape and ad-break inputs vary.
     */
    private fun state(vasId: VasId, fullscreen: Boolean = false, landscape: Boolean = false, adBreak: PlayingAdBreak? = null) =
        PlayerViewState(
            playbackState = PlaybackState2.Playing, playbackConfig = PlaybackConfig(vasId), video = Video(vasId),
            isFullscreen = fullscreen, isLandscape = landscape, playingAdBreak = adBreak,
        )

    /**
     * current is the view already shown, which the factory may return again instead of making a
     * new one.
     */
    private fun controls(state: PlayerViewState, current: View? = null) = factory.createControlsView(home, current, state)

    @Test
    fun onDemandStreamsGetTheOverlayControlsWhichAreKeptWhileTheirFormFits() {
        // A state without a playback config gets no controls at all.
        assertNull(controls(state(VasId.ofVod("v-1")).copy(playbackConfig = null)))

        val embedded = controls(state(VasId.ofVod("v-1")))
        assertTrue(embedded is EmbeddedControlsView)
        // Switching from VOD to ODC keeps the same embedded instance, since both streams use the
        // same form.
        assertSame(embedded, controls(state(VasId.ofOdc("o-1")), embedded))
        // Fullscreen, or landscape on its own, replaces the kept view with the fullscreen form.
        assertTrue(controls(state(VasId.ofVod("v-1"), fullscreen = true), embedded) is FullscreenControlsView)
        assertTrue(controls(state(VasId.ofOdc("o-1"), landscape = true), embedded) is FullscreenControlsView)
    }

    @Test
    fun liveStreamsGetTheLiveControlsTheFullscreenOnesInLandscape() {
        assertTrue(controls(state(VasId.ofLive("l-1"))) is LiveControlsView)
        assertTrue(controls(state(VasId.ofLive("l-1"), landscape = true)) is LiveControlsView2)
    }

    @Test
    fun aPlayingAdBreakGetsTheAdControlsWhateverTheStream() {
        // An ad break of unknown duration, starting at position zero.
        val adBreak = PlayingAdBreak(adBreakStartedAtPositionInMs = 0, playingForMs = 0, durationInMs = null)
        // Here landscape alone still gives the embedded ad controls; in these cases the fullscreen
        // flag is what brings the fullscreen ones.
        assertTrue(controls(state(VasId.ofVod("v-1"), landscape = true, adBreak = adBreak)) is EmbeddedAdControlsView)
        assertTrue(controls(state(VasId.ofLive("l-1"), fullscreen = true, adBreak = adBreak)) is FullscreenAdControlsView)
    }
}
