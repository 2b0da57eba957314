/*
 * Builds the mobile overlay for a user too young for the content, filling MobileUserTooYoungUi
 * with a toolbar, title and message content, and a settings and a cancel button. Each button's
 * modifier is chosen by the same device-and-orientation checks. Each button then gets top padding
 * twice, once here and once inside userTooYoungButton. Every user choice leaves through onAction:
 * the toolbar's close and the cancel button emit Close, and the settings button emits
 * OpenPinSettings and, except for livestreams, Close too.
 */
package player.mobile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.player.ui.PlayerColors
import app.player.ui.TypographyTokens
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.PlayerUiState
import de.ixviren.player.ui.R
import ui.cutout.Corner
import ui.cutout.displayCutoutSpacer

/**
 * Padding modifiers stack, so the overlay's 44dp plus userTooYoungButton's own 44dp move each
 * button 88dp down.
 */
private const val BUTTON_DOWNSHIFT_DP = 44
/**
 * Despite its name, this is used as a start padding: for the settings button in every case except
 * phone portrait, and for the cancel button in tablet portrait.
 */
private const val FSK_SETTINGS_TOP_PADDING_PORTRAIT = 238
/**
 * Start padding for the cancel button in phone and tablet landscape.
 */
private const val FSK_SETTINGS_TOP_PADDING_LANDSCAPE = 126

@Composable
public fun userTooYoungOverlay(
    state: PlayerUiState.RequiredAction.DorteDex.UserTooYoung,
    modifier: Modifier = Modifier,
    onAction: (PlayerUiAction) -> Unit = {},
) {
    MobileUserTooYoungUi(
        modifier = modifier,
        toolbar = {
            MobilePlayer2Toolbar.toolbar(
                modifier = Modifier.displayCutoutSpacer(setOf(Corner.TopLeft)),
                onCloseClick = { onAction(PlayerUiAction.UserInteraction.Close) },
                showActions = false,
            )
        },
        titleOverlay = UserTooYoungComposables.titleOverlayContent(),
        messageOverlay = UserTooYoungComposables.messageOverlayContent(),
        buttons = {
            val settingsModifier = when {
                // Branches are tried in order; when none of the four phone/tablet and
                // landscape/portrait pairs holds, the bare Modifier applies and no indent or full
                // width is set.
                isPlayer2Phone && isPlayer2Landscape -> {
                    Modifier
                        .padding(
                            start = FSK_SETTINGS_TOP_PADDING_PORTRAIT.dp,
                        )
                }

                // In phone portrait the button stretches to the full width instead of being
                // indented.
                isPlayer2Phone && isPlayer2Portrait -> {
                    Modifier.fillMaxWidth()
                }

                isPlayer2Tablet && isPlayer2Landscape -> {
                    Modifier
                        .padding(
                            start = FSK_SETTINGS_TOP_PADDING_PORTRAIT.dp,
                        )
                }

                isPlayer2Tablet && isPlayer2Portrait -> {
                    Modifier
                        .padding(
                            start = FSK_SETTINGS_TOP_PADDING_PORTRAIT.dp,
                        )
                }

                else -> Modifier
            }

            val cancelModifier = when {
                // The cancel modifier matches the settings one except in landscape, where its
                // indent is 126dp instead of 238dp. For example, on a tablet in landscape,
                // settings starts at 238dp and cancel at 126dp.
                isPlayer2Phone && isPlayer2Landscape -> {
                    Modifier
                        .padding(
                            start = FSK_SETTINGS_TOP_PADDING_LANDSCAPE.dp,
                        )
                }

                isPlayer2Phone && isPlayer2Portrait -> {
                    Modifier.fillMaxWidth()
                }

                isPlayer2Tablet && isPlayer2Landscape -> {
                    Modifier
                        .padding(
                            start = FSK_SETTINGS_TOP_PADDING_LANDSCAPE.dp,
                        )
                }

                isPlayer2Tablet && isPlayer2Portrait -> {
                    Modifier
                        .padding(
                            start = FSK_SETTINGS_TOP_PADDING_PORTRAIT.dp,
                        )
                }

                else -> Modifier
            }

            userTooYoungButton(
                modifier = settingsModifier
                    .padding(
                        top = BUTTON_DOWNSHIFT_DP.dp
                    ),
                text = stringResource(R.string.fsk_too_young_settings_button),
                colors = ButtonDefaults.buttonColors(
                    containerColor = PlayerColors.instance.backgroundColor,
                ),
                testTag = "settings-button",
                onClick = {
                    onAction(PlayerUiAction.UserInteraction.OpenPinSettings)
                    if(state.isLivestream.not()) {
                        // For a livestream only OpenPinSettings is sent here; for other content
                        // Close follows right after it, in that order.
                        onAction(PlayerUiAction.UserInteraction.Close)
                    }
                }
            )

            userTooYoungButton(
                modifier = cancelModifier
                    .padding(top = BUTTON_DOWNSHIFT_DP.dp),
                text = stringResource(R.string.fsk_too_young_cancel_button),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0x33FFFFFF),
                ),
                testTag = "cancel-button",
                onClick = {
                    onAction(PlayerUiAction.UserInteraction.Close)
                }
            )
        }
    )
}

/**
 * Defaults to the badge text style and the player background color, and always adds its own
 * BUTTON_DOWNSHIFT_DP top padding after whatever the caller's modifier already holds.
 */
@Composable
private fun userTooYoungButton(
    modifier: Modifier = Modifier,
    text: String = "",
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = PlayerColors.instance.backgroundColor,
    ),
    textStyle: TextStyle = TypographyTokens.badgeStyle,
    testTag: String = "",
    onClick: () -> Unit = {},
) {
    PlayerButton(
        modifier = modifier.padding(
            top = BUTTON_DOWNSHIFT_DP.dp,
        ),
        text = text,
        colors = colors,
        style = textStyle,
        testTag = testTag,
        onClick = onClick,
    )
}
