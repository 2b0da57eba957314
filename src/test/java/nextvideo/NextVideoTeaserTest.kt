/*
 * Asks NextVideoTeaser.getNextResource for the entry after the current playlist index in
 * ControlsState's UI state. On the two-entry playlist, index 0 gives "b", while index 1, the last
 * entry, and a null index both give null.
 */
package nextvideo

import android.view.View
import app.controls.ControlsState
import de.renmezo.oasisplayer.oasisui.UiStateData
import de.renmezo.oasisplayer.player_api.ContentResource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NextVideoTeaserTest {

    private val teaser = NextVideoTeaser { context, _ -> View(context) }
    private val playlist = listOf(ContentResource(id = "a"), ContentResource(id = "b"))

    /**
     * Only the playlist and its index are set; every other field of ControlsState and UiStateData
     * keeps its default.
     */
    private fun stateAt(index: Int?) = ControlsState(uiState = UiStateData(playlist = playlist, playlistIndex = index))

    @Test
    fun theNextResourceIsThePlaylistEntryAfterTheCurrentOne() = runBlocking {
        assertEquals("b", teaser.getNextResource(stateAt(0))?.id)
    }

    @Test
    fun theLastEntryOrNoIndexHasNoNextResource() = runBlocking {
        assertNull(teaser.getNextResource(stateAt(1)))
        assertNull(teaser.getNextResource(stateAt(null)))
    }
}
