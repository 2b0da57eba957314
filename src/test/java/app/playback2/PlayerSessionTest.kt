package app.playback2

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.locator.ServiceLocator as ComponentLocator
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import asset.model.PlaybackPosition
import asset.model.PlaybackState
import asset.model.PlayerState
import backend.StandInBackend
import cast.request.PlaybackContent
import cast.request.PlaybackIdentifier
import de.ixviren.mobile.app.MobileApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import playback2.FullFeaturedPlayerViewModel as PlayerAction
import playback2.PlayerStateStore
import playback2.PlayerView2
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * The new player's session: the app's playback2.PlaybackController loads the movie PlaybackLauncher asks for,
 * and the player screen's owner opens a session on it (as the screen's presenter does): the session's
 * presenter starts the movie in the app's player engine (a stand-in that keeps the state) at its resume
 * position, and the screen's pause/play reach the engine. The content comes from the stand-in backend (m-1, its
 * video and resume position).
 */
@RunWith(RobolectricTestRunner::class)
class PlayerSessionTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val services = ComponentLocator.get(app, AppComponent::class.java).services
    private val store = PlayerStateStore { }
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    @After
    fun stop() {
        backend.shutdown()
    }

    private fun openMovieSession(): PlayerView2 {
        val controller = services[playback2.PlaybackController::class.java] as PlaybackController
        controller.startPlayback(PlaybackIdentifier.OnDemand("m-1"))
        val content: PlaybackContent = runBlocking { controller.requests.first().await() }.value!!
        val owner = object : PlaybackOwnerClient {
            override val ownerId = "playback-screen"
            override fun b() = 1
            override fun defaultLabel() = ownerId
        }
        controller.attach(object : ViewModel() {}, owner)
        return controller.openSession(owner, content).also {
            it.showContent(content, store)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private val position get() = ((store.state.value.playbackState.asset as PlaybackState.OnDemand).progress.value as PlaybackPosition.Linear).elapsedTime

    @Test
    fun theMovieStartsAtItsResumePositionAndTheScreensPauseAndPlayReachThePlayer() {
        val session = openMovieSession()

        val movie = store.state.value.playbackState.asset as PlaybackState.OnDemand
        assertEquals("v-m-1", movie.asset.id)
        assertEquals(90.minutes, movie.duration)
        assertEquals(20.minutes, position)
        assertEquals(PlayerState.PlayingState, store.state.value.lifecycleState)

        session.dispatch(PlayerAction.PauseFromUserAction)
        assertEquals(PlayerState.PausedState, store.state.value.lifecycleState)
        session.dispatch(PlayerAction.PlayAction)
        assertEquals(PlayerState.PlayingState, store.state.value.lifecycleState)
    }

    @Test
    fun seeksStayWithinTheMovie() {
        val session = openMovieSession()

        session.dispatch(PlayerAction.SeekToAction(1.3f))
        assertEquals(90.minutes, position)
        session.dispatch(PlayerAction.SeekToAction(0.25f))
        assertEquals(22.5.minutes, position)
        session.dispatch(PlayerAction.ForwardAction)
        assertEquals(22.5.minutes + 10.seconds, position)
        session.dispatch(PlayerAction.SeekToAction(-0.2f))
        session.dispatch(PlayerAction.BackwardAction)
        assertEquals(0.seconds, position)
        // Restart of a movie goes back to its start; the player keeps playing.
        session.dispatch(PlayerAction.SeekToAction(0.5f))
        session.dispatch(PlayerAction.RestartAction)
        assertEquals(0.seconds, position)
        assertTrue(store.state.value.lifecycleState is PlayerState.PlayingState)
    }
}
