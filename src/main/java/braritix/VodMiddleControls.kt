/*
 * Draws the middle row of a video player overlay: a centred play/pause bar, a pair of side
 * buttons, and an optional text label under the bar. A ConstraintLayout ties the side buttons and
 * the label to the bar's reference, so moving or resizing the bar moves them too. showTimeButtons
 * picks which side pair is drawn: playlist previous/next when true, jump back/forward when false.
 * Taps change no state here. They only call the callbacks, so the caller owns playback, position
 * and the playlist index.
 */
package braritix

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.constraintlayout.compose.ConstraintLayout
import controlbuttons.ButtonAvailability
import app.controls.AdPlaybackState
import app.controls.LocalColors
import app.controls2.AdControlsBar
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import playback.PlayPauseState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme as AppTheme
import androidx.compose.material3.Text
import androidx.compose.ui.res.colorResource
import braritix.VodMiddleControlsSingletons as VodOverlayImpl
import de.renmezo.oasisplayer.R
import de.renmezo.oasisplayer.oasisui.vod.JumpControlsAction
import de.renmezo.oasisplayer.oasisui.vod.PlaybackSignal
import de.renmezo.oasisplayer.widget.control.ControlEvent

@SuppressLint("VisibleForTests")
@Composable
fun VodMiddleControls(
    modifier: Modifier = Modifier,
    playPauseState: PlayPauseState = PlayPauseState.ShowLoading,
    onControlEvent: (ControlEvent) -> Unit = {},
    buttonAvailability: ButtonAvailability = ButtonAvailability(),
    onPlaybackSignal: (PlaybackSignal) -> Unit = {},
    onJumpAction: (JumpControlsAction) -> Unit = {},
    showTimeButtons: Boolean = true,
    castInfoText: String? = null,
    position: Double = 0.0,
    duration: Double = 0.0,
    playlistState: AdPlaybackState = AdPlaybackState(),
    onPlaylistChange: (Pair<Boolean, Int>) -> Unit = {}
) {
    // The value from LocalColors is used here only for sizes: the bar's size, the side-button
    // margin, the label's corner radius and the label's padding.
    val breakpointDimensions = LocalColors.current

    ConstraintLayout(
        modifier = modifier.fillMaxSize()
    ) {
        // bPrev and bNext are shared by both branches below. Only one branch runs per composition,
        // so each reference is constrained at most once.
        val (buttons, label, bPrev, bNext) = createRefs()

        // Linking all four edges to the parent centres the bar. Its width and height both equal
        // touchTargetSize.
        AdControlsBar(
            modifier = Modifier.size(breakpointDimensions.touchTargetSize)
                .height(breakpointDimensions.touchTargetSize)
                .constrainAs(buttons) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            playPauseState = playPauseState,
            onControlEvent = onControlEvent,
        )

        if (showTimeButtons) {
            // Disabled buttons stay in the layout and are dimmed to 0.28 alpha. They disappear
            // only when controls are off or the play/pause state is Hidden.
            if (buttonAvailability.showControls && playPauseState != PlayPauseState.Hidden) {
                IconButton(
                    modifier = Modifier.constrainAs(bPrev) {
                        top.linkTo(buttons.top)
                        bottom.linkTo(buttons.bottom)
                        // The gap is half a touch target. For example, a 48dp target leaves 24dp
                        // between the bar and this button.
                        end.linkTo(buttons.start, margin = breakpointDimensions.touchTargetSize / 2)
                    }
                        .alpha(if (buttonAvailability.leftEnabled) 1.0F else 0.28F)
                        .testTag("leftButton"),
                    enabled = buttonAvailability.leftEnabled,
                    content = VodOverlayImpl.skipPreviousPreview,
                    onClick = {
                        if (buttonAvailability.leftEnabled) {
                            // The click checks leftEnabled again, even though enabled already
                            // guards it. It sends Done before asking for the new index. For
                            // example, index 3 becomes Pair(true, 2). The index is not clamped
                            // here.
                            onPlaybackSignal.invoke(PlaybackSignal.Done)
                            // A null playlistIndex sends only the signal and no playlist change.
                            playlistState.playlistIndex?.also {
                                onPlaylistChange.invoke(Pair(first = true, second = it - 1))
                            }
                        }
                    }
                )

                IconButton(
                    modifier = Modifier.constrainAs(bNext) {
                        top.linkTo(buttons.top)
                        bottom.linkTo(buttons.bottom)
                        start.linkTo(buttons.end, margin = breakpointDimensions.touchTargetSize / 2)
                    }
                        .alpha(if (buttonAvailability.rightEnabled) 1.0F else 0.28F)
                        .testTag("rightButton"),
                    enabled = buttonAvailability.rightEnabled,
                    content = VodOverlayImpl.skipNextPreview,
                    onClick = {
                        if (buttonAvailability.rightEnabled) {
                            // Next sends Idle and then asks for index + 1. For example, index 3
                            // becomes Pair(true, 4).
                            onPlaybackSignal.invoke(PlaybackSignal.Idle)
                            playlistState.playlistIndex?.also {
                                onPlaylistChange.invoke(Pair(first = true, second = it + 1))
                            }
                        }
                    }
                )
            }
        } else {
            // Jump back is hidden at the start of playback. At position 0.0 it is not composed.
            if (position > 0) {
                IconButton(
                    modifier = Modifier.constrainAs(bPrev) {
                        top.linkTo(buttons.top)
                        bottom.linkTo(buttons.bottom)
                        // Unlike the playlist buttons, the jump buttons sit directly against the
                        // bar with no margin.
                        end.linkTo(buttons.start)
                    }
                        .testTag("leftButton"),
                    content = VodOverlayImpl.jumpBackPreview,
                    onClick = { onJumpAction.invoke(JumpControlsAction.SkipBack(false)) }
                )
            }
            // Jump forward is composed only before the end. With the default position and duration
            // of 0.0, neither jump button appears.
            if (position < duration) {
                IconButton(
                    modifier = Modifier.constrainAs(bNext) {
                        top.linkTo(buttons.top)
                        bottom.linkTo(buttons.bottom)
                        start.linkTo(buttons.end)
                    }
                        .testTag("rightButton"),
                    content = VodOverlayImpl.jumpForPreview,
                    onClick = { onJumpAction.invoke(JumpControlsAction.SkipForward(false)) }
                )
            }
        }

        // Null, empty and whitespace-only text such as "   " all skip the label entirely.
        castInfoText?.takeIf { it.isNotBlank() }?.let { infoText ->
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .clip(RoundedCornerShape(breakpointDimensions.focusGap))
                    .background(colorResource(R.color.info_label_background_color))
                    .padding(breakpointDimensions.labelHeight)
                    .constrainAs(label) {
                        // The label hangs under the bar and is centred across the full width of
                        // the parent. Clipping comes before the background so the background is
                        // rounded, and the padding is inside it.
                        top.linkTo(buttons.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            ) {
                // The label takes its colour and text style from the Material theme, not from
                // fixed values.
                Text(
                    text = infoText,
                    modifier = Modifier
                        .wrapContentSize()
                        .testTag("castInfoLabel"),
                    color = AppTheme.colorScheme.primary,
                    style = AppTheme.typography.bodySmall,
                )
            }
        }
    }
}
