package app.playback2

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.locator.ServiceLocator as ComponentLocator
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import asset.model.PlayerState
import backend.StandInBackend
import cast.request.PlaybackContent
import cast.request.PlaybackContentRepository
import de.ixviren.mobile.app.MobileApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import playback2.AutoPlaybackState
import playback2.PlayerStateStore
import playback2.ScreenDefaults

/**
 * A teaser's preview (the hero lane's autoplay): the app's playback2.PlaybackController opens an autoplay
 * session for a screen owner (PlaybackSession, through the registered PlaybackHostFactory), which plays the
 * content muted on the controller's player engine (a stand-in that keeps the state), and lets go of the
 * player, unmuted and paused, when it is destroyed; it stops counting as playing once the main player
 * opens (PREVIEW_AUTOPLAY is on in every build of the app's flags). The content comes from the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class AutoPlaybackSessionTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val services = ComponentLocator.get(app, AppComponent::class.java).services
    private val owner = object : ScreenDefaults {
        override val ownerId = "hero-preview"
    }

    private val controller get() = services[playback2.PlaybackController::class.java]
    private val seen = mutableListOf<AutoPlaybackState>()
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    @After
    fun stop() {
        backend.shutdown()
    }

    /** The preview of movie m-1, collected as the hero lane collects it. */
    private fun playingPreview(): playback2.PlayerController {
        val content: PlaybackContent = runBlocking { services[PlaybackContentRepository::class.java].fetchAsset("m-1") }.value!!
        val session = controller.createSession(owner, content)
        CoroutineScope(Dispatchers.Main.immediate).launch { session.loadContent(content).collect { seen += it } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AutoPlaybackState(isPlaying = true, isMuted = true), seen.last())
        return session
    }

    @Test
    fun thePreviewPlaysMutedAndItsDestroyLeavesThePlayerPausedAndUnmuted() {
        val session = playingPreview()

        val player = PlayerStateStore { }
        (session as PlaybackPresenterBase).addListener(player)
        session.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PlayerState.PausedState, player.state.value.lifecycleState)
        assertEquals(false, player.state.value.playbackState.isMuted)
    }

    @Test
    fun thePreviewNoLongerCountsAsPlayingOnceTheMainPlayerOpens() {
        playingPreview()

        val playerScreen = object : PlaybackOwnerClient {
            override val ownerId = "playback-screen"
            override fun b() = 1
            override fun defaultLabel() = ownerId
        }
        (controller as PlaybackController).attach(object : ViewModel() {}, playerScreen)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AutoPlaybackState(isPlaying = false, isMuted = true), seen.last())
    }
}
