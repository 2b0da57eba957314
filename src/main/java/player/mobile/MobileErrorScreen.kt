/*
 * Builds the mobile playback error screen. mobileErrorScreen picks three slot composables for each
 * PlaybackError subtype (a header, a text block and an action area) and hands them, with tablet
 * and landscape flags and onClose, to showErrorContent for layout. Text and buttons replace empty
 * strings with default string resources. Buttons either publish a PlayerUiAction through the
 * publisher callback or call onClose, and layout choices read the isPlayer2 device flags during
 * composition.
 */
package player.mobile

import android.content.res.Configuration
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.player.ui.testTag
import app.player.ui.PlayerColors
import app.player.ui.badgeStyle
import app.player.ui.chipStyle
import app.player.ui.hintStyle
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.PlayerUiAction.UserInteraction.AllowCellularConnectionUsage
import de.ixviren.player.core.models.PlayerUiAction.UserInteraction.RestartPlayback
import de.ixviren.player.core.models.PlayerUiState.PlaybackError
import de.ixviren.player.core.models.PlayerUiState.PlaybackError.ConcurrentStreamLimitReached
import de.ixviren.player.core.models.PlayerUiState.PlaybackError.ContentError
import de.ixviren.player.core.models.PlayerUiState.PlaybackError.GenericError
import de.ixviren.player.core.models.PlayerUiState.PlaybackError.OtaError
import de.ixviren.player.ui.R

/**
 * Draws a 60dp icon tagged "error-icon" for UI tests. contentDescription is null, so accessibility
 * services treat it as decorative.
 */
@Composable
private fun errorIcon(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int = R.drawable.ic_player_error,
) {
    val iconModifier = modifier
        .size(60.dp)
        .testTag("error-icon")

    Icon(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = iconModifier,
    )
}

/**
 * The enabled flag is not passed to errorButton and only affects the width choice. Callers pass
 * isPlayer2Tablet here, so a portrait phone gets a full-width button and a portrait tablet gets a
 * 220dp minimum width.
 */
@Composable
internal fun mobileErrorButton(
    text: String = "",
    enabled: Boolean = false,
    colors: ButtonColors =
        ButtonDefaults.buttonColors(
            backgroundColor = PlayerColors.backgroundColor,
        ),
    tag: String = "",
    onClick: () -> Unit = {},
) {
    val configuration = LocalConfiguration.current
    // Full width only on portrait phones, otherwise a minimum width
    val buttonModifier = (
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT && !enabled) {
            Modifier.fillMaxWidth()
        } else {
            Modifier.sizeIn(minWidth = 220.dp)
        }
        ).sizeIn(minHeight = 44.dp)
    // An empty text becomes the default retry label. badgeStyle is always the text style, while
    // colors and tag come from the caller.
    errorButton(
        buttonModifier,
        text.ifEmpty { stringResource(R.string.player_error_default_retry_button) },
        colors,
        badgeStyle,
        tag,
        onClick,
    )
}

@Composable
internal fun mobileErrorScreen(
    error: PlaybackError,
    publisher: (PlayerUiAction) -> Unit,
    onClose: () -> Unit = {},
) {
    // Each branch reads the device flags, builds the header, text and action slots, and forwards
    // onClose unchanged to showErrorContent.
    when (error) {
        is GenericError -> {
            // The flags are read once per composition and passed to showErrorContent. The action
            // slot reads isPlayer2Tablet again on its own.
            val isTablet = isPlayer2Tablet
            val isLandscape = isPlayer2Landscape
            showErrorContent(
                MobileErrorComposables.errorTitleSlot,
                {
                    mobileErrorText(
                        title = error.errorUiData.title,
                        message = error.errorUiData.message,
                    )
                },
                {
                    // A retry button appears only when the error data asks for one. Clicking it
                    // publishes RestartPlayback rather than retrying locally.
                    if (error.errorUiData.mustShowRetryButton) {
                        mobileErrorButton(
                            enabled = isPlayer2Tablet,
                            tag = "retry-button",
                            onClick = {
                                publisher(RestartPlayback)
                            },
                        )
                    }
                },
                isTablet,
                isLandscape,
                onClose,
            )
        }

        is PlaybackError.InitError -> {
            val isTablet = isPlayer2Tablet
            val isLandscape = isPlayer2Landscape
            // InitError carries no per-error data here, so every slot is a fixed shared composable
            // and emptySlot leaves the action area blank.
            showErrorContent(
                MobileErrorComposables.errorIconSlot,
                MobileErrorComposables.errorTextSlot,
                MobileErrorComposables.emptySlot,
                isTablet,
                isLandscape,
                onClose,
            )
        }

        is ContentError -> {
            val isTablet = isPlayer2Tablet
            val isLandscape = isPlayer2Landscape
            showErrorContent(
                MobileErrorComposables.errorBodySlot,
                {
                    mobileErrorText(
                        title = error.errorUiData.title,
                        message = error.errorUiData.message,
                    )
                },
                {
                    // This is the same retry rule as GenericError. Only the header slot differs
                    // between the two branches.
                    if (error.errorUiData.mustShowRetryButton) {
                        mobileErrorButton(
                            enabled = isPlayer2Tablet,
                            tag = "retry-button",
                            onClick = {
                                publisher(RestartPlayback)
                            },
                        )
                    }
                },
                isTablet,
                isLandscape,
                onClose,
            )
        }

        is ConcurrentStreamLimitReached -> {
            val isTablet = isPlayer2Tablet
            val isLandscape = isPlayer2Landscape
            showErrorContent(
                MobileErrorComposables.errorBodyAltSlot,
                {
                    mobileErrorText(
                        title = error.errorUiData.title,
                        message = error.errorUiData.message.ifEmpty {
                            stringResource(R.string.player_error_concurrent_stream_limit_reached)
                        },
                    )
                },
                MobileErrorComposables.emptyBoxSlot,
                isTablet,
                isLandscape,
                onClose,
            )
        }

        is OtaError -> {
            val isTablet = isPlayer2Tablet
            val isLandscape = isPlayer2Landscape
            showErrorContent(
                MobileErrorComposables.errorImageSlot,
                MobileErrorComposables.errorTitleMessageSlot,
                {
                    // Portrait is read inside the slot, so the Row choice follows the
                    // configuration at the time the slot composes.
                    val portrait = isPlayer2Portrait
                    // Landscape phones show the buttons side by side
                    if (!isPlayer2Tablet && !portrait) {
                        Row {
                            otaButtons(publisher, onClose)
                        }
                    } else {
                        // On tablets and portrait phones, the buttons go straight into whatever
                        // container showErrorContent gives the action slot.
                        otaButtons(publisher, onClose)
                    }
                },
                isTablet,
                isLandscape,
                onClose,
            )
        }
    }
}

/**
 * Emits two Texts, title then message, with no container of its own. The caller's layout decides
 * how they stack.
 */
@Composable
internal fun mobileErrorText(title: String = "", message: String = "") {
    Text(
        text = title.ifEmpty { stringResource(R.string.player_error_default_title) },
        modifier = Modifier.testTag("error-title"),
        textAlign = TextAlign.Center,
        style = chipStyle,
    )

    // The message is cut off after five lines with an ellipsis, and an empty message uses the
    // default resource string.
    Text(
        text = message.ifEmpty { stringResource(R.string.player_error_default_message) },
        modifier = Modifier.testTag("error-message"),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 5,
        style = hintStyle,
    )
}

/**
 * Emits a cancel button and a confirm button separated by a spacer. Cancel calls onClose directly,
 * and confirm publishes AllowCellularConnectionUsage.
 */
@Composable
internal fun otaButtons(
    publisher: (PlayerUiAction) -> Unit,
    onClose: () -> Unit,
) {
    mobileErrorButton(
        text = stringResource(R.string.ota_error_cancel_button),
        enabled = isPlayer2Tablet,
        tag = "cancel-button",
        onClick = onClose,
    )
    // The spacer is 12dp wide and 20dp tall, so it leaves a gap whether the buttons sit in a Row
    // or are stacked vertically.
    Spacer(modifier = Modifier.width(12.dp).height(20.dp))
    mobileErrorButton(
        text = stringResource(R.string.ota_error_ok_button),
        enabled = isPlayer2Tablet,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = PlayerColors.scrimColor,
        ),
        tag = "enable-mobile-data-button",
        onClick = { publisher(AllowCellularConnectionUsage) },
    )
}

/**
 * An internal entry point for the private errorIcon that passes the modifier and drawable through
 * unchanged.
 */
@Composable
internal fun showErrorIcon(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int = R.drawable.ic_player_error,
) {
    errorIcon(modifier, icon)
}
