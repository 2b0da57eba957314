/*
 * Builds the VoD player controls in three groups (top, centre and bottom) from one shared
 * AdPlaybackState that supplies the title, position, duration and fullscreen state. User input
 * goes back up through the callbacks, and no group keeps any state of its own. The bottom group
 * takes a SwipeableState from androidx.compose.material, which is an experimental API, so the
 * file-level opt-in is needed for that parameter type to compile. Positions reach the progress bar
 * in seconds: the player's position already is, and a seek position in milliseconds is divided by
 * 1000.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package braritix

import android.text.format.DateUtils
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import actionbar.ActionBarUiState
import ak0.PanelState
import androidx.compose.material.SwipeableState
import app.controls.AdPlaybackState
import app.controls.ControlsAction
import app.controls.OasisControlsView
import app.controls2.BreakPointDimensions
import app.controls2.FullscreenButton
import app.controls2.ProgressBar
import app.player.util.getNowPlayingContent
import app.seekbar.ThumbnailState
import app.tv.ui.TvPlayPauseButton
import controlbuttons.ButtonAvailability
import de.renmezo.oasisplayer.R
import de.renmezo.oasisplayer.oasisui.actionbar.ActionBarState
import de.renmezo.oasisplayer.oasisui.vod.JumpControlsAction
import de.renmezo.oasisplayer.oasisui.vod.PlaybackSignal
import de.renmezo.oasisplayer.widget.control.ControlEvent
import overlay.OverlayEvent
import playback.OverlayVisibility
import playback.PlayPauseState

/** The VoD controls' top group: the title of the video that plays. */
@Composable
internal fun VodTopControls(controlsState: AdPlaybackState) {
    // The now-playing content may be null.
    val content = controlsState.getNowPlayingContent()
    // The elvis return leaves the composable, so nothing at all is drawn when there is no content
    // or no title.
    val title = content?.title ?: return
    // The subtitle is joined to the title with " - "; for example, title "Episode 3" and subtitle
    // "Pilot" give "Episode 3 - Pilot", and without a subtitle only the title shows.
    Text(
        text = content.subtitle?.let { "$title - $it" } ?: title,
        modifier = Modifier.testTag("vodTitle"),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.titleMedium,
    )
}

/**
 * The VoD controls' centre: play/pause with the playlist skip and 10 s jump buttons (on TV the TV
 * play/pause indicator); reports its height.
 */
@Composable
internal fun VodCenterControls(
    controlsState: AdPlaybackState,
    configuration: OasisControlsView.Configuration,
    playPauseState: PlayPauseState,
    overlayVisibility: OverlayVisibility,
    skipButtonsState: ButtonAvailability,
    isTv: Boolean,
    bottomPadding: Dp,
    dimens: BreakPointDimensions,
    onAction: (ControlEvent) -> Unit,
    onPlaybackSignal: (PlaybackSignal) -> Unit,
    onJump: (JumpControlsAction) -> Unit,
    onSeekBarFocusChanged: (Boolean) -> Unit,
    onHeightChanged: (Int) -> Unit,
) {
    // On TV only the overlay visibility reaches the indicator; the callbacks and button states are
    // not passed to it.
    if (isTv) {
        TvPlayPauseButton(overlayVisibility)
    } else {
        // The bottom padding adds the timeline's margin to the caller's padding, keeping these
        // buttons above the timeline. onSizeChanged reports the measured height in pixels each
        // time it changes, and a null position or duration becomes 0.0.
        VodMiddleControls(
            Modifier
                .padding(bottom = bottomPadding + dimensionResource(R.dimen.oasisTimelineMarginBottom))
                .onSizeChanged { onHeightChanged(it.height) },
            playPauseState,
            onAction,
            skipButtonsState,
            onPlaybackSignal,
            onJump,
            castInfoText = controlsState.infoText,
            position = controlsState.position ?: 0.0,
            duration = controlsState.duration ?: 0.0,
            playlistState = controlsState,
        )
    }
}

/**
 * The VoD controls' bottom group: the seek bar (the seek head and its thumbnail while the user
 * seeks), the time, the fullscreen button and, on TV, the action bar.
 */
@Composable
internal fun VodBottomControls(
    controlsState: AdPlaybackState,
    configuration: OasisControlsView.Configuration,
    playerFeatures: ActionBarUiState,
    progressState: ThumbnailState,
    sheetState: SwipeableState<PanelState>,
    isVisible: Boolean,
    isTv: Boolean,
    forceShowControls: Boolean,
    showPlaylist: Boolean,
    position: Long,
    bottomPadding: Dp,
    dimens: BreakPointDimensions,
    actionBarFocusRequester: FocusRequester,
    sliderFocusRequester: FocusRequester,
    onActionBar: (ActionBarState) -> Unit,
    onControlsAction: (ControlsAction) -> Unit,
    onControlEvent: (OverlayEvent) -> Unit,
    onPlaylistOffsetChanged: (Float) -> Unit,
    onCenterKeyReset: () -> Unit,
) {
    // While the user seeks, the bar follows the seek head, not the player.
    val positionSeconds = if (forceShowControls) position / 1000.0 else controlsState.position ?: 0.0
    // positionSeconds divides the seek head's milliseconds by 1000.0, so 90500 ms becomes 90.5 s
    // on the bar. The bar's maximum is the duration in seconds, or 0 when that is null.
    BrariTixContent(
        titleAndMetaContent = {
            VodTimestampUi(state = controlsState)
        },
        progressBarSeekContent = {
            if (forceShowControls) {
                // formatElapsedTime takes whole seconds, so the integer division drops the
                // remainder: 90500 ms becomes 90 s and shows as "01:30". The thumbnail shows only
                // while the user seeks.
                SeekThumbnail(progressState, DateUtils.formatElapsedTime(position / 1000))
            }
            ProgressBar(
                value = positionSeconds.toFloat(),
                maxValue = (controlsState.duration ?: 0.0).toFloat(),
                onActionClick = onActionBar,
                focusRequester = sliderFocusRequester,
                fallbackFocusRequester = actionBarFocusRequester,
                isFocusable = isTv,
            )
        },
        mainNavigationRowContent = {
            if (!configuration.hideFullscreenButton) {
                // The button gets the current fullscreen state from the controls state, and its
                // clicks go out as ControlsAction.
                FullscreenButton(
                    fullscreenButtonListener = onControlsAction,
                    buttonSize = dimensionResource(R.dimen.fullscreen_icon_size),
                    isFullscreen = controlsState.isFullscreen,
                )
            }
        },
        contentGroupSpacingDp = bottomPadding,
        onActionBarStateChanged = onActionBar,
        controlsUiState = playerFeatures,
        primaryFocusRequester = actionBarFocusRequester,
        secondaryFocusRequester = sliderFocusRequester,
        controlsVisible = !isVisible,
        controlsEnabled = isTv,
    )
}
