package de.ixviren.mobile.app.playback

import android.os.Looper
import java.time.Duration
import app.session.PlayerSession
import cast.request.PlaybackIdentifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The presenter's collectors: a new request of the service while the screen is open switches the screen and
 * the engine to its movie (AssetLoadCollector); the service's forced stop closes the screen (EventCollector).
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackScreenRequestsTest : PlaybackScreenTestBase() {
    @Test
    fun switchesToANewRequestsMovieAndClosesOnTheServicesForceStop() {
        val activity = startPlayback("m-1").get()
        activity.waitFor(text("Der stille Fluss"))

        controller.startPlayback(PlaybackIdentifier.OnDemand("m-2"))
        activity.waitFor(text("Nachtzug nach Norden"))
        // The engine plays the movie's video.
        assertEquals("v-m-2", (controller.session as PlayerSession<*, *>).getPlayer()!!.playbackState.value.asset.asset!!.id)

        // Another playback asks the service to release the main one (as a cast device or the radio does).
        val release = CoroutineScope(Dispatchers.IO).launch { controller.release() }
        val deadline = System.currentTimeMillis() + 30_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
        assertTrue(activity.isFinishing)
        release.cancel()
    }
}
