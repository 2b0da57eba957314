/*
 * Exercises ContentPlaylistImpl's stepping through a list of content requests. A recording
 * listener keeps every index passed to onPlaylistChanged, and each test can pass its own callback
 * to collect the selected media ids. The cases cover selecting the first item, advancing with
 * playNext, running past the last item, and calling addContents on an empty playlist.
 */
package ads.player

import app.model.PlayerListener
import media.playback.payload.ContentPlaybackRequest
import media.playback.payload.MediaInfo2
import media.playback.payload.StreamType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class ContentPlaylistImplTest {

    /**
     * Shared by every test through listener. JUnit makes a new instance for each test, so the list
     * starts empty each time.
     */
    private val indexes = mutableListOf<Int>()
    private val listener = object : PlayerListener {
        override fun onPlaylistChanged(playlistIndex: Int, playlist: List<ContentPlaybackRequest>) {
            indexes += playlistIndex
        }
    }
    /**
     * Wraps an on-demand MediaInfo2 whose media id is the given string, which is what the
     * selection callback records.
     */
    private fun request(id: String) = ContentPlaybackRequest(MediaInfo2(id, StreamType.OnDemand))

    @Test
    fun `setting contents selects the first and playNext the following`() {
        val selected = mutableListOf<String>()
        val playlist = ContentPlaylistImpl(listener)
        playlist.setContents(listOf(request("a"), request("b"))) { selected += it.mediaInfo.mediaId }
        playlist.playNext()
        assertEquals(listOf("a", "b"), selected)
        assertEquals(listOf(0, 1), indexes)
    }

    @Test
    fun `playNext past the last item clears the playlist without notice`() {
        val playlist = ContentPlaylistImpl(listener)
        // With a null selection callback only the listener's index 0 is seen. playNext with no
        // second item empties the playlist and adds no further index.
        playlist.setContents(listOf(request("a")), null)
        playlist.playNext()
        assertFalse(playlist.hasContents())
        assertEquals(listOf(0), indexes)
    }

    @Test
    fun `adding to an empty playlist adds nothing`() {
        val playlist = ContentPlaylistImpl(listener)
        playlist.addContents(listOf(request("a")), null)
        assertFalse(playlist.hasContents())
    }
}
