package app.di2

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.action.BraroRa
import androidx.lifecycle.ViewModel
import app.download.PlaybackState
import app.lanes3.EditorialAction
import app.locator.ServiceLocator
import app.playback2.PlaybackController as OmniController
import app.season.cover.ApiGatewayFactory
import app.solretra.TeaserState
import app.version.AppVersion
import backend.StandInBackend
import cast.request.LiveChannelPlaybackContent
import cast.request.PlaybackContentRepository
import de.ixviren.mobile.app.MobileApplication
import editorial.lane.SolreTraLaneLoader
import epg.model.Lane
import epg.model.LaneType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import player.pip.PipPlayerController
import playback2.PlaybackViewModelFactory
import org.robolectric.Shadows.shadowOf
import text.UiText
import java.time.Duration

/**
 * The services that built jobs look up, each reached through its job: a channel's content in the new
 * player (its current programme through ChannelProgramSource), the big teaser lane (SolreTraRepository on the
 * stand-in backend's SolreTraBlock) and the playback screen's player while the omni controller holds a
 * picture-in-picture request (PipPlayerController.Factory, playing on the controller's VideoPlayerController).
 */
@RunWith(RobolectricTestRunner::class)
class LookedUpServicesTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)
    private val services get() = ServiceLocator.get(app, AppComponent::class.java).services

    @After
    fun stop() {
        backend.shutdown()
    }

    @Test
    fun channelContentOfTheNewPlayerIsTheLiveChannel() {
        val content = runBlocking { services[PlaybackContentRepository::class.java].fetchChannel("b-1") }

        assertTrue(content.toString(), content.isSuccess)
        val channel = content.getOrNull() as LiveChannelPlaybackContent
        assertEquals("b-1", channel.channel.id)
    }

    @Test
    fun bigTeaserLaneShowsItsTeaser() {
        val loader = services[SolreTraLaneLoader.Factory::class.java]
            .create(Lane(id = "l-big-teaser", type = LaneType.BIG_TEASER_LANE), BraroRa.createNoOp<EditorialAction>())

        val state = loader.observeLaneItems().timeout(30, java.util.concurrent.TimeUnit.SECONDS).blockingGet() as TeaserState

        assertEquals("l-big-teaser", state.id)
        assertEquals("Sommer am See", (state.teaser.title as UiText.Plain).value)
    }

    /** The screen's player while the controller holds a picture-in-picture request: its offline player plays what the request names. */
    @Test
    fun playbackScreenPlaysTheReleasedContentOnTheOfflinePlayerWhileAPipRequestIsHeld() {
        val controller = services[OmniController::class.java]
        controller.releaseSession("no-such-download")
        runUntil { controller.pipRequest.value != null }

        val screen = services[PlaybackViewModelFactory::class.java].create(object : ViewModel() {})

        assertTrue(screen.toString(), screen is PipPlayerController)
        runUntil { controller.player.state.value is PlaybackState.Failure }
        assertEquals(PlaybackState.Failure.EntryNotFound("no-such-download"), controller.player.state.value)
    }

    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
