/*
 * Builds the mobile ad overlay from an ad UI state by choosing which slots to hand to MobileAdsUi:
 * remaining time, click-through, gradient, close button and playback controls. Every user
 * interaction becomes a PlayerUiAction sent through one onAction callback. Each shown element is
 * wrapped in FriendlyObstructionContainer, and its add and remove callbacks are turned into
 * AddFriendlyObstruction and RemoveFriendlyObstruction actions on that same callback. As a result,
 * the caller receives obstruction registration and user input through a single channel.
 */
package player.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import de.ixviren.mobile.ui.compose.clickableWithRole
import de.ixviren.player.core.models.AdUiData
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.PlayerUiAction.StateChange.AddFriendlyObstruction
import de.ixviren.player.core.models.PlayerUiAction.StateChange.RemoveFriendlyObstruction
import de.ixviren.player.core.models.PlayerUiAction.UserInteraction
import de.ixviren.player.core.models.PlayerUiState
import de.ixviren.player.ui.R
import obstruction.FriendlyObstructionContainer
import app.player.ui.TypographyTokens

/**
 * Picture-in-picture is checked before the state type, so in that mode neither ControlsVisible nor
 * ControlsInvisible affects the layout; the default onAction drops every action.
 */
@Composable
fun MobileAdsScreen(state: PlayerUiState.AdUiState, onAction: (PlayerUiAction) -> Unit = {}) {
    // The icon is hidden by passing a copy of adUiData with whyThisAdIcon set to null, so the icon
    // check in the remaining-time row finds no URL. The state itself is left unchanged, and only
    // remaining time and the gradient are passed.
    if (state.adUiData.isInPipMode) {
        // In picture-in-picture mode the why-this-ad icon is not shown
        MobileAdsUi(
            remainingTime = {
                MobileAdsScreenRemainingTimeWithWhyThisAdIcon(state.adUiData.copy(whyThisAdIcon = null), onAction)
            },
            gradient = { MobileAdsScreenGradient(onAction) },
        )
    } else {
        // ControlsInvisible passes only remaining time, click-through and gradient; the close
        // button and play/pause controls are added only for ControlsVisible.
        when (state) {
            is PlayerUiState.AdUiState.ControlsInvisible ->
                MobileAdsUi(
                    remainingTime = { MobileAdsScreenRemainingTimeWithWhyThisAdIcon(state.adUiData, onAction) },
                    clickThrough = { MobileAdsScreenClickThroughButton(onAction) },
                    gradient = { MobileAdsScreenGradient(onAction) },
                )
            is PlayerUiState.AdUiState.ControlsVisible ->
                MobileAdsUi(
                    closeButton = {
                        FriendlyObstructionContainer(
                            onAddObstruction = { view -> onAction(AddFriendlyObstruction(view)) },
                            onRemoveObstruction = { view -> onAction(RemoveFriendlyObstruction(view)) }
                        ) {
                            // The close button is placed at the top center of its obstruction
                            // container, drawn without a background, and sends
                            // UserInteraction.Close when clicked.
                            MobileAdsCloseButtonContent(
                                modifier = Modifier.align(Alignment.TopCenter),
                                onClick = { onAction(UserInteraction.Close) },
                                withBackground = false,
                            )
                        }
                    },
                    controls = {
                        FriendlyObstructionContainer(
                            onAddObstruction = { view -> onAction(AddFriendlyObstruction(view)) },
                            onRemoveObstruction = { view -> onAction(RemoveFriendlyObstruction(view)) }
                        ) {
                            // The button size depends on isPlayer2Phone, 28.dp when true and 42.dp
                            // otherwise, and the one modifier is shared by both the pause and the
                            // play button.
                            val buttonSize = if (isPlayer2Phone) 28.dp else 42.dp
                            val modifier = Modifier.size(size = buttonSize)
                            // While playing, the pause button is shown and sends PausePlayback;
                            // otherwise the play button sends ResumePlayback, and the two test
                            // tags tell the shown button apart.
                            if (state.isPlaying) {
                                MobilePlaybackControlButton(
                                    icon = R.drawable.ic_pause_28dp,
                                    tag = "ads-pause-button",
                                    modifier = modifier,
                                    onClick = { onAction(UserInteraction.PausePlayback) },
                                )
                            } else {
                                MobilePlaybackControlButton(
                                    icon = R.drawable.ic_play_28dp,
                                    tag = "ads-play-button",
                                    modifier = modifier,
                                    onClick = { onAction(UserInteraction.ResumePlayback) },
                                )
                            }
                        }
                    },
                    clickThrough = { MobileAdsScreenClickThroughButton(onAction) },
                    remainingTime = { MobileAdsScreenRemainingTimeWithWhyThisAdIcon(state.adUiData, onAction) },
                    gradient = { MobileAdsScreenGradient(onAction) }
                )
        }
    }
}

/**
 * Despite its name, onRemoveFriendlyObstruction receives every action from this button: the add
 * and remove obstruction actions and AdClick when the text is tapped.
 */
@Composable
private fun MobileAdsScreenClickThroughButton(onRemoveFriendlyObstruction: (PlayerUiAction) -> Unit) {
    FriendlyObstructionContainer(
        onAddObstruction = { view -> onRemoveFriendlyObstruction(AddFriendlyObstruction(view)) },
        onRemoveObstruction = { view -> onRemoveFriendlyObstruction(RemoveFriendlyObstruction(view)) }
    ) {
        Text(
            text = stringResource(id = R.string.ads_click_through_button),
            modifier = Modifier
                .testTag("ads-click-through-button")
                .clickableWithRole(Role.Button) { onRemoveFriendlyObstruction(UserInteraction.AdClick) },
            style = TypographyTokens.buttonStyle,
        )
    }
}

/**
 * The BoxScope receiver means this can only be called inside a Box scope. The container sits at
 * the bottom center and takes half the available width and height (fillMaxSize(0.5f)), and the
 * inner Box paints AdsGradient.instance over all of it.
 */
@Composable
private fun BoxScope.MobileAdsScreenGradient(onRemoveFriendlyObstruction: (PlayerUiAction) -> Unit) {
    FriendlyObstructionContainer(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxSize(0.5f),
        onAddObstruction = { view -> onRemoveFriendlyObstruction(AddFriendlyObstruction(view)) },
        onRemoveObstruction = { view -> onRemoveFriendlyObstruction(RemoveFriendlyObstruction(view)) }
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AdsGradient.instance)
        )
    }
}

/**
 * Shows an optional why-this-ad icon followed by the remaining-time label in one vertically
 * centered row, all inside a single obstruction container.
 */
@Composable
private fun MobileAdsScreenRemainingTimeWithWhyThisAdIcon(adUiData: AdUiData, onRemoveFriendlyObstruction: (PlayerUiAction) -> Unit) {
    FriendlyObstructionContainer(
        onAddObstruction = { view -> onRemoveFriendlyObstruction(AddFriendlyObstruction(view)) },
        onRemoveObstruction = { view -> onRemoveFriendlyObstruction(RemoveFriendlyObstruction(view)) }
    ) {
        Row (
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val whyThisAdIcon = adUiData.whyThisAdIcon
            val whyThisAdUrl = whyThisAdIcon?.clickThroughUrl
            // The icon appears only when the click-through URL is non-null and not blank, so a URL
            // of "" or "   " hides it just like a missing icon.
            if (whyThisAdUrl.isNullOrBlank().not()) {
                // contentDescription takes the icon's altText as given, and a click sends
                // WhyThisAdIconClick with the URL; the check above ensures the !! holds, since the
                // local val cannot change.
                Icon(
                    imageVector = Icons.Filled.Info,
                    contentDescription = adUiData.whyThisAdIcon?.altText,
                    modifier = Modifier
                        .size(18.dp)
                        .clip(CircleShape)
                        .testTag("ads-why-this-ad-icon")
                        .clickable { onRemoveFriendlyObstruction(UserInteraction.WhyThisAdIconClick(whyThisAdUrl!!)) },
                )
                // The 8.dp gap is added only together with the icon, so the label starts at the
                // row's edge when there is no icon.
                Spacer(modifier = Modifier.width(8.dp))
            }
            // adUiData.remainingTime is passed as the format argument of the
            // ads_remaining_time_label string resource.
            Text(
                text = stringResource(id = R.string.ads_remaining_time_label, adUiData.remainingTime),
                modifier = Modifier.testTag("ads-playback-time-remaining"),
                style = TypographyTokens.footnoteStyle,
            )
        }
    }
}
