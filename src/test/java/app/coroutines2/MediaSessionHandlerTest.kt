/*
 * Drives a MediaSessionHandler and MediaSessionCallbacks against a real PlayerStateHub and reads
 * what they publish from the hub's interactions and uiActions flows. Every read waits with a
 * timeout, so "nothing was published" shows up as null instead of a hung test. The callbacks read
 * the hub's current PlaybackInformation, so the tests update it before each group of commands.
 */
package app.coroutines2

import analytics4.PlayerStateHub
import androidx.test.core.app.ApplicationProvider
import de.ixviren.player.core.models.CustomMediaSessionMetadata
import de.ixviren.player.core.models.PlaybackInformation
import de.ixviren.player.core.models.PlayerInteraction
import de.ixviren.player.core.models.PlayerUiAction.UserInteraction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The player's media session: it is handed to the player once, and only the remote-control commands the content allows reach it. */
@RunWith(RobolectricTestRunner::class)
class MediaSessionHandlerTest {
    private val store = PlayerStateHub()
    /**
     * Unconfined runs launched work on the calling thread right away, so published values are
     * already in the hub when the assertions read it.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    /**
     * Waits at most 2000 ms for the next UI action and returns null if none arrives. A check that
     * expects nothing therefore blocks for the full two seconds.
     */
    private fun nextUiAction() = runBlocking { withTimeoutOrNull(2000) { store.uiActions.first() } }

    @Test
    fun activatingTheSessionHandsItsTokenToThePlayer() {
        val handler = MediaSessionHandler(ApplicationProvider.getApplicationContext(), store, scope)
        handler.activate()
        // The second activate is deliberate: the 300 ms check below expects that no second
        // SetMediaController is published.
        handler.activate()
        val token = runBlocking { withTimeoutOrNull(2000) { store.interactions.first() } }
        assertTrue(token is PlayerInteraction.SetMediaController)
        assertNull(runBlocking { withTimeoutOrNull(300) { store.interactions.first() } })
        assertTrue(handler.isActive())
        // Metadata is set on the active session without any assertion, so this line only checks
        // that the call completes before release.
        handler.setMetadata(CustomMediaSessionMetadata("Die Show", "S:1 E:2", "https://img/1", 90_000L))

        handler.release()
        assertTrue(!handler.isActive())
    }

    @Test
    fun adsAndLivestreamsBlockSeekingButNotPlaying() {
        val callbacks = MediaSessionCallbacks(store, scope)
        // 90_500 ms must become SeekTo(90f). The expected value is whole seconds, so the extra 500
        // ms is dropped instead of giving 90.5f. EndSeeking must follow as a separate action.
        callbacks.onSeekTo(90_500L)
        assertEquals(UserInteraction.SeekTo(90f), nextUiAction())
        assertEquals(UserInteraction.EndSeeking, nextUiAction())

        runBlocking { store.updatePlaybackInfo(PlaybackInformation(isLivestream = false, isLiveOnDemandChannel = false, isAdPlayback = true)) }
        // While an ad plays, seeking, skipping to next and fast-forward publish nothing. The first
        // action read afterwards must therefore be the ResumePlayback from onPlay.
        callbacks.onSeekTo(1_000L)
        callbacks.onSkipToNext()
        callbacks.onFastForward()
        callbacks.onPlay()
        assertEquals(UserInteraction.ResumePlayback, nextUiAction())

        // A live-on-demand channel is seekable; a plain livestream ignores pause and stop as well.
        runBlocking { store.updatePlaybackInfo(PlaybackInformation(isLivestream = true, isLiveOnDemandChannel = true, isAdPlayback = false)) }
        callbacks.onRewind()
        assertEquals(UserInteraction.Rewind, nextUiAction())
        runBlocking { store.updatePlaybackInfo(PlaybackInformation(isLivestream = true, isLiveOnDemandChannel = false, isAdPlayback = false)) }
        callbacks.onPause()
        callbacks.onStop()
        // Here null proves that pause and stop on a plain livestream published nothing within the
        // 2000 ms wait.
        assertNull(nextUiAction())
    }
}
