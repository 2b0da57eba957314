/*
 * Holds fixed composable lambdas as single shared instances. Three of them render BrariTixUi with
 * the same sample ad state and differ only in the flags they pass, each handing over its own
 * RowScope lambda that draws an ActionBar as the action bar slot. The other RowScope lambdas draw
 * nothing.
 */
package braritix

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import app.controls.AdPlaybackState
import de.renmezo.oasisplayer.oasisui.UiStateData
import de.renmezo.oasisplayer.player_api.ContentResource
import playback.OverlayVisibility
import playback.PlayPauseState
import actionstate.ActionBarUiState
import audio.AudioOptions
import oasis.compose.actionbar.ActionBar

internal object ComposableSingletons {

    // Empty slot content
    val lambda1: @Composable RowScope.() -> Unit = { }

    /**
     * The sample puts positionSeconds 14.0 at the start of the only seekable range, 14.0 to 15.0,
     * within a 20-second duration. lambda5 is declared further down, but this body reads it only
     * when composed, and by then the object has initialized all its properties.
     */
    val lambda6: @Composable () -> Unit = {
        BrariTixUi(
            adPlaybackState = AdPlaybackState(true, UiStateData(
                adSeekableRanges = listOf(listOf(14.0, 15.0)), contentDurationSeconds = 20.0,
                isMultiDayEpgShowing = false,
                posterImages = listOf(ContentResource(title = "title", subtitle = "subtitle")),
                selectedIndex = 0, positionSeconds = 14.0
            )),
            playPauseState = PlayPauseState.ShowPlay, actionBarContent = lambda5,
            isLive = false, isCompact = false
        )
    }

    val lambda7: @Composable RowScope.() -> Unit = {
        ActionBar(ActionBarUiState(true), AudioOptions())
    }

    val lambda2: @Composable RowScope.() -> Unit = { }
    val lambda3: @Composable RowScope.() -> Unit = { }
    val lambda4: @Composable RowScope.() -> Unit = { }

    val lambda5: @Composable RowScope.() -> Unit = {
        ActionBar(ActionBarUiState(true), AudioOptions())
    }

    /**
     * Same sample as lambda6, but with isMultiDayEpgShowing set to true.
     */
    val lambda8: @Composable () -> Unit = {
        BrariTixUi(
            adPlaybackState = AdPlaybackState(true, UiStateData(
                adSeekableRanges = listOf(listOf(14.0, 15.0)), contentDurationSeconds = 20.0,
                isMultiDayEpgShowing = true,
                posterImages = listOf(ContentResource(title = "title", subtitle = "subtitle")),
                selectedIndex = 0, positionSeconds = 14.0
            )),
            playPauseState = PlayPauseState.ShowPlay, actionBarContent = lambda7,
            isLive = false, isCompact = false
        )
    }

    val lambda9: @Composable RowScope.() -> Unit = {
        ActionBar(ActionBarUiState(true), AudioOptions())
    }

    /**
     * Differs from lambda8 by setting isLive to true and passing overlayVisibility instead of
     * playPauseState, which leaves playPauseState at its default.
     */
    val lambda10: @Composable () -> Unit = {
        BrariTixUi(
            adPlaybackState = AdPlaybackState(true, UiStateData(
                adSeekableRanges = listOf(listOf(14.0, 15.0)), contentDurationSeconds = 20.0,
                isMultiDayEpgShowing = true,
                posterImages = listOf(ContentResource(title = "title", subtitle = "subtitle")),
                selectedIndex = 0, positionSeconds = 14.0
            )),
            isLive = true, isCompact = false, overlayVisibility = OverlayVisibility.ShowPlay,
            actionBarContent = lambda9
        )
    }
}
