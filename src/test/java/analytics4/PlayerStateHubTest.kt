/*
 * Checks PlayerStateHub's three kinds of state. isPreparing is set by PreparingToPlay and cleared
 * by PlaybackStarted. The interactions flow hands dispatched interactions on in dispatch order.
 * playbackInfo stays null until updatePlaybackInfo is called.
 */
package analytics4

import de.ixviren.player.core.models.PlaybackInformation
import de.ixviren.player.core.models.PlayerInteraction
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PlayerStateHubTest {

    @Test
    fun `preparing starts with PreparingToPlay and ends with PlaybackStarted`() = runBlocking {
        val hub = PlayerStateHub()
        hub.dispatchInteraction(PlayerInteraction.PreparingToPlay)
        assertTrue(hub.isPreparing)
        // An unrelated interaction leaves the preparing flag set.
        hub.dispatchInteraction(PlayerInteraction.ClosePlayer)
        assertTrue(hub.isPreparing)
        hub.dispatchInteraction(PlayerInteraction.PlaybackStarted)
        assertFalse(hub.isPreparing)
    }

    @Test
    fun `interactions are handed on in order`() = runBlocking {
        val hub = PlayerStateHub()
        hub.dispatchInteraction(PlayerInteraction.ClosePlayer)
        hub.dispatchInteraction(PlayerInteraction.PlaybackStarted)
        // Each call to first() takes the next dispatched interaction, so the second call gets
        // PlaybackStarted rather than ClosePlayer again.
        assertEquals(PlayerInteraction.ClosePlayer, hub.interactions.first())
        assertEquals(PlayerInteraction.PlaybackStarted, hub.interactions.first())
    }

    @Test
    fun `playback info is null until the first update`() = runBlocking {
        val hub = PlayerStateHub()
        assertNull(hub.playbackInfo.value)
        val info = PlaybackInformation(isLivestream = true)
        hub.updatePlaybackInfo(info)
        assertEquals(info, hub.playbackInfo.value)
    }
}
