/*
 * Renders the mobile playback controls from one PlayerUiState.PlaybackControls snapshot by filling
 * each slot of MobilePlayerUi with a composable lambda built from that state. The state's vibrant
 * color is provided as localPlayerColor around the whole layout, so every slot renders under it.
 * Every interactive child, and the layout itself, receives the same onAction callback, so user
 * events return to the caller as PlayerUiAction values. Device form is read from isPlayer2Tablet
 * for the outer layout and isPlayer2Phone for the individual rows.
 */
package player.mobile

import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.player.ui.localPlayerColor
import app.player.ui.localPlayerConfig
import app.player.ui.testTag
import app.player.ui.toPlaybackState
import de.ixviren.mobile.ui.compose.toTextStyle
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.PlayerUiState
import x0.Text
import app.player.ui.TypographyTokens

/**
 * onAction defaults to a no-op, so a caller that only displays state can omit it.
 */
@Composable
fun MobilePlayerControls(
    state: PlayerUiState.PlaybackControls,
    onAction: (PlayerUiAction) -> Unit = {},
) {
    // The integer vibrantColor is wrapped as a Compose Color, read as ARGB, and exposed to
    // everything inside this block.
    CompositionLocalProvider(
        localPlayerColor provides Color(state.data.vibrantColor),
    ) {
        MobilePlayerUi(
            isTablet = isPlayer2Tablet,
            mustShowCloseButton = state.data.mustShowCloseButton,
            titlesRow = {
                MobileTitles(
                    titlesData = state.data.titlesData,
                    isPhone = isPlayer2Phone,
                )
            },
            playbackControlRow = {
                PlaybackControls(
                    isPhone = isPlayer2Phone,
                    playbackState = state.toPlaybackState(),
                    onAction = onAction,
                )
            },
            currentTime = {
                if (localPlayerConfig.current.isCurrentTimeVisible && state.data.currentPositionTime.isNotEmpty()) {
                    // Current time appears only when the player config enables it and the
                    // formatted text is non-empty; an empty string emits no Text, whereas
                    // remaining time below is always emitted.
                    Text(
                        text = state.data.currentPositionTime,
                        modifier = Modifier.testTag("playback-time-current"),
                        style = TypographyTokens.ctaStyle.toTextStyle(),
                    )
                }
            },
            remainingTime = {
                Text(
                    text = state.data.remainingTime,
                    modifier = Modifier.testTag("playback-time-remaining"),
                    style = TypographyTokens.ctaStyle.toTextStyle(),
                )
            },
            seekBar = {
                seekBar(
                    modifier = Modifier.fillMaxWidth(),
                    playbackState = state,
                    onAction = onAction,
                )
            },
            playNext = {
                if (state.data.playNextButtonData.titleId != View.NO_ID) {
                    // A titleId of View.NO_ID (-1) means no play-next title, so stringResource,
                    // which would throw for an invalid id, only ever receives a real resource id.
                    MobilePlayNextButton(
                        text = stringResource(state.data.playNextButtonData.titleId),
                        isPhone = isPlayer2Phone,
                        onAction = onAction,
                    )
                }
            },
            additionalControls = {
                additionalControls(
                    mustShowTrackSelectionButton = state.data.mustShowTrackSelectionButton,
                    isPhone = isPlayer2Phone,
                    isMuted = state.data.isMuted,
                    isDeviceMuted = state.data.isDeviceMuted,
                    onAction = onAction,
                )
            },
            castButton = {
                CastButton()
            },
            onAction = onAction,
        )
    }
}
