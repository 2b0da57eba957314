package de.ixviren.mobile.app.playback

import android.os.Looper
import java.time.Duration
import androidx.compose.ui.semantics.SemanticsActions
import asset.model.PlayerState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import de.ixviren.foundation.result.JoynError
import app.analytics.AnalyticsEvent
import app.analytics.BaseScreenEvent
import tracking.EventTracker

/**
 * Play a VOD asset with the new player: the service loads the movie and starts PlaybackActivity, whose
 * presenter (playback3.PlaybackPresenter) opens a player session: the screen shows the movie's title and
 * pause control, and tapping pause pauses the player; the app's playback tracker sends the movie's screen.
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackScreenStartTest : PlaybackScreenTestBase() {
    @Test
    fun playsAMovieShowingItsTitleAndPauseWhoseTapPausesThePlayer() {
        val tracked = mutableListOf<AnalyticsEvent>()
        val appTracker = services[EventTracker::class.java]
        services.registerInstance(EventTracker::class.java, object : EventTracker {
            override fun track(event: AnalyticsEvent) {
                synchronized(tracked) { tracked += event }
                appTracker.track(event)
            }
        })
        val activity = startPlayback("m-1").get()

        activity.waitFor(text("Der stille Fluss"))
        val pause = activity.waitFor(tag("PAUSE_BUTTON"))
        assertEquals(PlayerState.PlayingState, playerState)

        pause.config[SemanticsActions.OnClick].action!!()
        activity.waitFor(tag("PLAY_BUTTON"))
        assertEquals(PlayerState.PausedState, playerState)
        // The app's playback tracker (MobilePlaybackTracker) sent the movie's screen.
        val screens = synchronized(tracked) { tracked.filterIsInstance<BaseScreenEvent>().filter { it.name == "Video Detail" } }
        assertEquals(1, screens.size)
        assertEquals("m-1", screens[0].properties["assetId"])
        assertEquals("Der stille Fluss", screens[0].properties["assetTitle"])

        // Nothing follows a movie: the service's result for the next content is that failure, and the screen
        // stays on the movie instead of showing a loading error.
        val deadline = System.currentTimeMillis() + 30_000
        while (controller.contentResult.value?.error !is JoynError.EmptyContent && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
        assertTrue(controller.contentResult.value?.error is JoynError.EmptyContent)
        activity.waitFor(text("Der stille Fluss"))
        activity.waitFor(tag("PLAY_BUTTON"))
    }
}
