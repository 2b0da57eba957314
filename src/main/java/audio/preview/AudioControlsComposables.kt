/*
 * Builds sample composable content for previewing the audio controls. Two action bar slots are
 * passed into two AudioControlsUi previews. Each preview uses a visible AdPlaybackState whose
 * playlist holds one ContentResource selected by playlistIndex 0, with the pause button shown. The
 * two previews differ only in showError, so the error preview renders the same content in its
 * error state.
 */
package audio.preview

import actionbar.ActionBarUiState
import androidx.compose.runtime.Composable
import app.controls.AdPlaybackState
import androidx.compose.foundation.layout.RowScope
import de.renmezo.oasisplayer.oasisui.UiStateData
import de.renmezo.oasisplayer.oasisui.actionbar.ActionBarItems
import de.renmezo.oasisplayer.player_api.ContentResource
import oasis.compose.actionbar.ActionBar
import options.AudioOptions
import playback.PlayPauseState

/**
 * Holds only vals, so each lambda is created once and the same instance is reused on every use.
 */
object AudioControlsComposables {
    // Content slot that draws nothing.
    val emptyContent: @Composable RowScope.() -> Unit = {}

    /**
     * Action bar slot with AirPlay as its only item, interactive, with ignoreMinimizeSetting on
     * and the progress bar turned off through AudioOptions.
     */
    val actionBarContent: @Composable RowScope.() -> Unit = {
        ActionBar(
            actionBarUiState = ActionBarUiState(
                isInteractive = true,
                actionBarItems = listOf(
                    ActionBarItems.ActionBarItem.AIRPLAY
                ),
                ignoreMinimizeSetting = true
            ),
            audioOptions = AudioOptions(showProgressBar = false)
        )
    }

    /**
     * Normal-state preview with showError false; index 0 points at the single resource in
     * playerState.
     */
    val audioControlsPreview: @Composable () -> Unit = {
        AudioControlsUi(
            actionBar = actionBarContent,
            state = AdPlaybackState(
                isVisible = true,
                uiStateData = UiStateData(
                    showError = false,
                    playerState = listOf(
                        ContentResource(
                            title = "title",
                            subtitle = "subtitle"
                        )
                    ),
                    playlistIndex = 0
                )
            ),
            playPauseState = PlayPauseState.ShowPause
        )
    }

    /**
     * Same configuration as actionBarContent, held as its own lambda so that changing one leaves
     * the other unchanged.
     */
    val errorActionBarContent: @Composable RowScope.() -> Unit = {
        ActionBar(
            actionBarUiState = ActionBarUiState(
                isInteractive = true,
                actionBarItems = listOf(
                    ActionBarItems.ActionBarItem.AIRPLAY
                ),
                ignoreMinimizeSetting = true
            ),
            audioOptions = AudioOptions(showProgressBar = false)
        )
    }

    /**
     * Differs from audioControlsPreview only by showError = true and by using
     * errorActionBarContent.
     */
    val errorAudioControlsPreview: @Composable () -> Unit = {
        AudioControlsUi(
            actionBar = errorActionBarContent,
            state = AdPlaybackState(
                isVisible = true,
                uiStateData = UiStateData(
                    showError = true,
                    playerState = listOf(
                        ContentResource(
                            title = "title",
                            subtitle = "subtitle"
                        )
                    ),
                    playlistIndex = 0
                )
            ),
            playPauseState = PlayPauseState.ShowPause
        )
    }
}
