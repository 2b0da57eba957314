/*
 * Opens the legacy MediaPlayerFragment from a real HomeActivity under Robolectric and uses
 * runUntil to wait for its presenter state to report Playing. coldStart resets static state and
 * swaps in a FeatureFlags wrapper before any activity is built. The tests then inspect the nav
 * destination, the presenter's state and the player view, and call onSaveInstanceState directly to
 * read the saved MediaPlayerKey.
 */
package de.ixviren.mobile.app.mediaplayer

import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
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
import de.renmezo.pluggable.player.ui.full_featured.FullFeaturedPlayerView
import de.renmezo.pluggable.player.ui.player.PlayerAction
import de.renmezo.prirodor.R
import featureflags.FeatureFlag
import featureflags.FeatureFlags
import flags.FeatureFlag as AppFlag
import java.time.Duration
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
 * Play with the legacy player host: without the omni and new players, HomeActivity's playback launcher opens a movie
 * through the home graph's `action_mediaPlayerFragment`; MediaPlayerFragment, injected and given its view model by the
 * app's components, loads the movie's metadata from the stand-in backend and plays it in its player view, whose pause
 * reaches the player.
 */
@RunWith(RobolectricTestRunner::class)
class MediaPlayerFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    /**
     * Each test method gets a new test instance, so each test has its own backend, shut down in
     * stop().
     */
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    @Before
    fun coldStart() {
        // Reset before every test so that no test inherits a value left by an earlier one.
        flag = false
        // Clears DalraDexClient's static instance by reflection so that no client from an earlier
        // test is reused.
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
        // The tenant's flags as the app resolves them, with the omni player and the new player's gate off.
        val services = ComponentLocator.get(app, AppComponent::class.java).services
        // Captured before registerInstance, because the wrapper delegates every other flag to
        // these original flags.
        val appFlags = services[FeatureFlags::class.java]
        services.registerInstance(FeatureFlags::class.java, object : FeatureFlags {
            // The two player flags read false, and && short-circuits, so the original flags are
            // asked only about the rest.
            override fun isEnabled(flag: FeatureFlag) =
                flag != AppFlag.OMNI_PLAYER_FOR_VOD && flag != AppFlag.NEW_PLAYER_GATE && appFlags.isEnabled(flag)
        })
    }

    @After
    fun stop() {
        backend.shutdown()
    }

    private fun runUntil(done: () -> Boolean) {
        // Polls for up to 60 s of wall time. Each round runs the main-looper tasks due in the next
        // 100 ms and sleeps 20 ms for background work. On timeout it returns quietly and the later
        // assertions fail.
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * The current destination's fragment, taken as the primary navigation fragment of the
     * NavHostFragment in fragment_host_layout.
     */
    private fun HomeActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.fragment_host_layout) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    @Test
    fun theLauncherOpensTheMediaPlayerWhichLoadsTheMovieAndPlaysIt() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Runs the work posted during setup before the launcher is used.
        shadowOf(Looper.getMainLooper()).idle()

        home.playbackNavigationRequestsHandler.openMediaPlayer(
            MediaPlayerKey(Video(VasId.ofVod("v-m-1")), assetId = "m-1", assetContentType = VideoKind.MOVIE, vibrantColor = 0),
        )
        // Playback starts asynchronously, after the metadata loads, so the test waits for the
        // presenter to report Playing.
        runUntil { (home.shown() as? MediaPlayerFragment)?.presenter?.state?.value?.playbackState == PlaybackState2.Playing }

        assertEquals(R.id.mediaPlayerFragment, home.getNavController().currentDestination?.id)
        val player = home.shown() as MediaPlayerFragment
        val state = player.presenter.state.value!!
        assertEquals(PlaybackState2.Playing, state.playbackState)
        // The title comes from the metadata the backend returned for asset m-1.
        assertEquals("Der stille Fluss", state.video?.title)
        // The screen shows its player view.
        val playerView = player.requireView().findViewById<FullFeaturedPlayerView>(R.id.player_view).playerView
        assertEquals(View.VISIBLE, playerView.visibility)

        player.presenter.sendIntent(PlayerAction.Pause)
        // The pause is handled by main-looper work, which one idle() completes.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PlaybackState2.Paused, player.presenter.state.value!!.playbackState)
    }

    @Test
    fun savingTheStateKeepsThePlaybackPositionToResumeFrom() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.playbackNavigationRequestsHandler.openMediaPlayer(
            MediaPlayerKey(Video(VasId.ofVod("v-m-1")), assetId = "m-1", assetContentType = VideoKind.MOVIE, position = 42_000L, vibrantColor = 0),
        )
        runUntil { (home.shown() as? MediaPlayerFragment)?.presenter?.state?.value?.playbackState == PlaybackState2.Playing }

        // Playing at 42 s, the saved key resumes from there.
        val saved = Bundle().also { (home.shown() as MediaPlayerFragment).onSaveInstanceState(it) }
        // getParcelable(String) is deprecated from API 33, hence the suppression.
        @Suppress("DEPRECATION")
        assertEquals(42_000L, saved.getParcelable<MediaPlayerKey>("mediaPlayerKey")?.position)
    }
}
