/*
 * Builds an audio-only player control layout by filling the three slots of ControlsUi. The
 * caller's content goes on top, VodMiddleControls without time buttons goes in the center, and
 * BrariTixContent goes at the bottom. AdPlaybackState feeds the cast info text, the now-playing
 * title and the fullscreen flag into those slots. User input flows back out through onControlEvent
 * and onAction. bottomPadding is shared by the center and bottom slots, so changing it moves both.
 */
package audio.preview

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.controls.AdPlaybackState
import app.controls.ControlsAction
import app.controls.OasisControlsView as ControlsOptions
import app.controls2.ControlsUi
import app.controls2.FullscreenButton
import de.renmezo.oasisplayer.R
import de.renmezo.oasisplayer.widget.control.ControlEvent
import playback.PlayPauseState
import app.player.util.getNowPlayingContent
import braritix.VodMiddleControls
import braritix.BrariTixContent

/**
 * Both callbacks default to no-ops, so control events and actions are dropped unless the caller
 * supplies handlers. The title row renders nothing when getNowPlayingContent() returns null or its
 * title is null. Only the subtitle is optional. For example, title "Song" with a null subtitle
 * shows just "Song".
 */
@SuppressLint("VisibleForTests")
@Composable
fun AudioControlsUi(
    modifier: Modifier = Modifier,
    state: AdPlaybackState,
    configuration: ControlsOptions.Configuration = ControlsOptions.Configuration(),
    playPauseState: PlayPauseState = PlayPauseState.ShowLoading,
    onControlEvent: (ControlEvent) -> Unit = {},
    onAction: (ControlsAction) -> Unit = {},
    content: @Composable RowScope.() -> Unit = {},
    bottomPadding: Dp = 0.dp,
) {
    // Icons sit bottomPadding plus the timeline margin up, while BrariTix gets bottomPadding
    // alone. With bottomPadding 16.dp and a margin of 8.dp, the icons get 24.dp.
    ControlsUi(
        modifier = modifier,
        topContent = content,
        centerContent = {
            VodMiddleControls(
                Modifier.padding(bottom = bottomPadding + dimensionResource(R.dimen.oasisTimelineMarginBottom)),
                playPauseState,
                onControlEvent,
                showTimeButtons = false,
                castInfoText = state.infoText,
            )
        },
        bottomContent = {
            BrariTixContent(
                titleAndMetaContent = {
                    val title = state.getNowPlayingContent()?.title
                    if (title != null) {
                        // Appends the subtitle as "title - subtitle" when one is present
                        Text(
                            text = state.getNowPlayingContent()?.subtitle?.let { "$title - $it" } ?: title,
                            modifier = Modifier.testTag("audioTitle"),
                            color = MaterialTheme.colorScheme.onSurface,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }
                },
                mainNavigationRowContent = {
                    if (!configuration.hideFullscreenButton) {
                        // This is shown only while configuration.hideFullscreenButton is false.
                        // Presses go straight to onAction, and state.isFullscreen selects which
                        // state the button displays. The button size comes from the
                        // fullscreen_icon_size dimension resource rather than from bottomPadding.
                        FullscreenButton(
                            fullscreenButtonListener = onAction,
                            buttonSize = dimensionResource(R.dimen.fullscreen_icon_size),
                            isFullscreen = state.isFullscreen,
                        )
                    }
                },
                contentGroupSpacingDp = bottomPadding,
            )
        },
    )
}
