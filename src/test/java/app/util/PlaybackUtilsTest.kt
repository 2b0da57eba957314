/*
 * Tests toMediaMetadata on JsUiState and parseColor on nullable strings, covering each fallback
 * and each out-of-range case.
 */
package app.util

import de.ixviren.player.core.models.CustomMediaSessionMetadata
import de.ixviren.player.core.models.JsUiState
import de.ixviren.player.core.models.js.JsContentResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The player's media-session metadata of the current playlist item, and the colour strings of the player's JS state. */
class PlaybackUtilsTest {

    @Test
    fun theCurrentPlaylistItemBecomesSessionMetadataInMillisecondsWithItsFallbacks() {
        val playlist = listOf(
            JsContentResource(title = "Episode 1", subtitle = "Pilot", stillImage = "still.jpg", duration = 90),
            JsContentResource(titleImage = "title.png", stillImage = "still.jpg"),
        )

        // Duration 90 becomes 90_000, a factor of 1000.
        assertEquals(CustomMediaSessionMetadata("Episode 1", "Pilot", "still.jpg", 90_000),
            JsUiState(playlist = playlist, playlistIndex = 0).toMediaMetadata())
        // Missing title and subtitle become empty strings, titleImage is chosen over stillImage,
        // and a missing duration stays null.
        assertEquals(CustomMediaSessionMetadata("", "", "title.png", null),
            JsUiState(playlist = playlist, playlistIndex = 1).toMediaMetadata())
        // Index 2 is past the two-item playlist, and a state with no index also yields null.
        assertNull(JsUiState(playlist = playlist, playlistIndex = 2).toMediaMetadata())
        assertNull(JsUiState(playlist = playlist).toMediaMetadata())
    }

    @Test
    fun coloursAreOpaqueRgbOrArgbElseTheFallback() {
        // Six hex digits get an opaque FF alpha added.
        assertEquals(0xFF01FF54, "#01ff54".parseColor())
        // Eight hex digits keep their own alpha, here 80.
        assertEquals(0x8001FF54, "#8001ff54".parseColor())
        // Three-digit shorthand and non-hex text both fall back to the default 0xFFBEBEBE.
        assertEquals(0xFFBEBEBE, "#fff".parseColor())
        assertEquals(0xFFBEBEBE, "#zzzzzz".parseColor())
        // A null receiver returns whatever fallback is passed.
        assertEquals(1L, (null as String?).parseColor(fallback = 1L))
    }
}
