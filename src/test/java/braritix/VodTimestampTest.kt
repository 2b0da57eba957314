/*
 * Checks getDisplayTitle against an AdPlaybackState built around one playlist entry. Outside
 * fullscreen the title is empty. In fullscreen it joins title and subtitle with " - " after three
 * leading spaces.
 */
package braritix

import app.controls.AdPlaybackState
import de.renmezo.oasisplayer.oasisui.UiStateData
import de.renmezo.oasisplayer.player_api.ContentResource
import org.junit.Assert.assertEquals
import org.junit.Test

class VodTimestampTest {
    /**
     * Both tests pass true first and select the single entry with playlistIndex 0, so only the
     * fullscreen flag differs between them.
     */
    private fun state(isFullscreen: Boolean) = AdPlaybackState(
        true,
        UiStateData(
            isFullscreen = isFullscreen,
            playlist = listOf(ContentResource(title = "Title", subtitle = "Episode 2")),
            playlistIndex = 0
        )
    )

    @Test
    fun displayTitleIsEmptyOutsideFullscreen() {
        assertEquals("", getDisplayTitle(state(isFullscreen = false)))
    }

    @Test
    fun displayTitleJoinsTitleAndSubtitleInFullscreen() {
        assertEquals("   Title - Episode 2", getDisplayTitle(state(isFullscreen = true)))
    }
}
