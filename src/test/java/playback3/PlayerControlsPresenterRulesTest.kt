package playback3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import playback4.AdLayoutSlot

/**
 * The player's overlay slot (PlayerControlsPresenter): what a tap on the screen shows while paused and while
 * playing, and when the age rating and product placement are still owed.
 */
class PlayerControlsPresenterRulesTest {
    private val presenter = PlayerControlsPresenter(PlaybackProgressTimer())
    private val slot get() = presenter.state.value.contentOverlaysVisibilityState.value

    @Test
    fun pausedTheControlsStayWhateverIsAskedPlayingATapHidesThemUntilTheMarkingsAreShown() {
        presenter.setLayoutState(AdLayoutSlot.GONE)
        assertEquals(AdLayoutSlot.CONTROLS, slot)

        presenter.updatePlaybackFlags(isPlaying = true, isRunningAds = false)
        assertFalse(presenter.state.value.lockLoading)
        presenter.showControls()
        // The age rating and product placement are still owed: the tap hides everything.
        assertEquals(AdLayoutSlot.GONE, slot)
        presenter.showControls()
        assertEquals(AdLayoutSlot.CONTROLS, slot)

        // A screen without a content layout owes neither marking: the tap leaves the corner logo.
        presenter.setScreenState(ScreenState.Loading)
        assertFalse(presenter.state.value.mustDisplayAgeRating || presenter.state.value.mustDisplayProductPlacementInfo)
        presenter.showControls()
        assertEquals(AdLayoutSlot.STICKY_CORNER_LOGO, slot)

        // An ad owes both markings again.
        presenter.updatePlaybackFlags(isPlaying = true, isRunningAds = true)
        assertTrue(presenter.state.value.mustDisplayAgeRating && presenter.state.value.mustDisplayProductPlacementInfo)
    }
}
