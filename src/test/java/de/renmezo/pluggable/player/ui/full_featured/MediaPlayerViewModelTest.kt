/*
 * Builds FullFeaturedPlayerViewModel the way HomeActivity's shown fragment would get it, then
 * drives it against StandInBackend under Robolectric. playerFor starts HomeActivity, takes the
 * fragment component of the primary navigation fragment and asks its factory for the view model.
 * It then initializes the view model with a VOD config and movie metadata and pumps the main
 * looper until playback settles. Tests read the view state's LiveData value and send actions
 * through act, which idles the looper after each one. Process-wide state is reset before every
 * test, and the backend is shut down after it.
 */
package de.renmezo.pluggable.player.ui.full_featured

import android.content.pm.PackageInfo
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.catalog2.VibrantColor
import app.dalradex.DalraDexClient
import app.player2.ExtraMetadata
import app.player2.PlaybackConfig
import app.player2.PlaybackState2
import app.playback.resume.FullFeaturedPlayerConfig
import app.season.cover.ApiGatewayFactory
import app.teaser2.VasId
import app.teaser2.VideoKind
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.splash.flag
import de.renmezo.pluggable.player.ui.player.PlayerAction
import de.renmezo.pluggable.player.ui.player.PlayerViewState
import de.renmezo.prirodor.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

/**
 * The legacy player host's view model as HomeActivity's fragment component makes it for MediaPlayerFragment, initialized
 * as the fragment initializes it (the job itself: MediaPlayerFragmentTest): a movie the catalog lacks ends in the
 * player's recoverable error; the player view's seeking is bound to the current position and impossible when stopped.
 */
@RunWith(RobolectricTestRunner::class)
class MediaPlayerViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    /**
     * Started when the test instance is created, on the base URL of the app's own API gateway, so
     * the app's requests reach it; stop() shuts it down after each test.
     */
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    @Before
    fun coldStart() {
        flag = false
        // Sets DalraDexClient's static instance field to null through reflection, so each test
        // builds a new client rather than reusing one from an earlier test in the same process.
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
    }

    @After
    fun stop() {
        backend.shutdown()
    }

    private fun runUntil(done: () -> Boolean) {
        // Polls for up to 60 s, advancing the main looper 100 ms at a time and sleeping 20 ms so
        // background work can post back. At the deadline it returns without failing, so a timeout
        // shows up as the assertion after the call.
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** MediaPlayerFragment's view model from the factory of HomeActivity's fragment component, initialized as the fragment does. */
    private fun playerFor(assetId: String): FullFeaturedPlayerViewModel {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val shown: Fragment = (home.supportFragmentManager.findFragmentById(R.id.fragment_host_layout) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        // The component is built for the fragment actually on screen, so the factory hands out a
        // view model wired with that fragment's dependencies.
        val component = (home.generatedComponent() as cx.g_2.FragmentComponentBuilder).fragmentComponent(shown)
        val factory = (component as bx.a_2.ViewModelFactoryOwner).viewModelFactory(ViewModelProvider.NewInstanceFactory())
        val player = factory.create(FullFeaturedPlayerViewModel::class.java, MutableCreationExtras())
        player.handleIntent(
            FullFeaturedAction.Initialize(
                { FullFeaturedPlayerConfig(PlaybackConfig(vasId = VasId.ofVod("v-$assetId"))) },
                { ExtraMetadata(VibrantColor(0), assetContentType = VideoKind.MOVIE, assetId = assetId, trackingAssetId = assetId) },
                { null },
            ),
        )
        // Null, Idle and Loading keep it polling, so it returns once playback reaches any other
        // state, such as Playing or the Failed state expected for m-gone.
        runUntil { player.viewStateProvider.state.value?.playbackState.let { it != null && it != PlaybackState2.Idle && it != PlaybackState2.Loading } }
        return player
    }

    private fun FullFeaturedPlayerViewModel.viewState(): PlayerViewState = viewStateProvider.state.value!!

    private fun FullFeaturedPlayerViewModel.act(action: PlayerAction) {
        viewStateProvider.sendIntent(action)
        // Idling after each intent lets the state it produces reach the LiveData before the test
        // reads it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aMovieTheCatalogLacksEndsInTheRecoverableError() {
        val player = playerFor("m-gone")

        assertTrue("${player.viewState().playbackState}", player.viewState().playbackState is PlaybackState2.Failed)
        assertTrue(player.viewState().error!!.recoverable)
        assertNull(player.viewState().video)
    }

    @Test
    fun seekingMovesTheHeadNoFurtherThanTheEndAndNotWhileNothingIsLoaded() {
        val player = playerFor("m-1")
        // Playback starts at position 0, and the loaded movie has a positive duration that bounds
        // any seek.
        assertEquals(0, player.viewState().position)
        val end = player.viewState().duration
        assertTrue(end > 0)

        // Past the end the head stays at the end; the user's seek keeps the shown position until it is released.
        player.act(PlayerAction.Seeking(end + 60))
        assertTrue(player.viewState().isUserSeeking)
        assertEquals(end, player.viewState().seekHeadPosition)
        assertEquals(0, player.viewState().position)
        player.act(PlayerAction.StopSeeking)
        assertEquals(false, player.viewState().isUserSeeking)

        // A stopped player can't be sought.
        player.act(PlayerAction.Stop)
        // Stop brings the state back to Idle, so the Seeking(30) that follows has nothing loaded
        // to seek in and leaves isUserSeeking false.
        assertEquals(PlaybackState2.Idle, player.viewState().playbackState)
        player.act(PlayerAction.Seeking(30))
        assertEquals(false, player.viewState().isUserSeeking)
    }
}
