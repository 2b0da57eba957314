/*
 * Starts m-1 through PlaybackScreenTestBase and pauses it so the controls stay on screen. It taps
 * the title to open the info sheet, taps the sheet's details button, then checks that
 * DestinationRouter's state emits exactly one movie destination, for m-1.
 */
package de.ixviren.mobile.app.playback

import app.playback2.DestinationRouter
import de.ixviren.mobile.playback.PlaybackNavigationDestination
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The player's info sheet: the header's tap opens it with the movie's details; its details button opens the movie's page. */
@RunWith(RobolectricTestRunner::class)
class PlaybackScreenInfoSheetTest : PlaybackScreenTestBase() {
    @Test
    fun theHeaderOpensTheInfoSheetWhoseButtonOpensTheMoviesPage() {
        val activity = startPlayback("m-1").get()
        activity.waitFor(text("Der stille Fluss"))
        // While playing, the controls can hide; pausing keeps the header available to tap.
        click(activity.waitFor(tag("PAUSE_BUTTON")))
        activity.waitFor(tag("PLAY_BUTTON"))
        val seen = mutableListOf<Any>()
        click(activity.waitFor(text("Der stille Fluss")))
        click(anywhere(text("Go to details")))
        waitUntil {
            // Subscribes again on each poll until something arrives. Polling stops at the first
            // non-empty check, so the list holds what that subscription saw.
            services[DestinationRouter::class.java].state.value.observe { seen += it }
            seen.isNotEmpty()
        }
        assertEquals(listOf(PlaybackNavigationDestination.Cover.Movie("m-1")), seen)
    }
}
