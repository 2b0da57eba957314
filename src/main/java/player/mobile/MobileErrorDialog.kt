/*
 * Renders the player's playback-error screen: an optional poster, an optional retry button and an
 * alert dialog. playbackErrorDialogUi is the entry point: PlayerErrorMapper turns the
 * PlaybackError into a title, a message and one or two buttons, and showErrorDialog places them in
 * an AlertDialog. Whether the dialog is dismissed is remembered per error state, so a new error
 * value shows the dialog again. Each dialog button first forwards its optional action to onAction
 * and then dismisses.
 */
package player.mobile

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.player.ui.Player2ErrorAction
import app.player.ui.Player2ErrorState
import app.player.ui.PlayerErrorMapper
import app.player.ui.badgeStyle
import app.player.ui.bodyStyle
import app.player.ui.testTag
import app.player.ui.titleStyle
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.PlayerUiState
import de.ixviren.player.ui.R
import v1.e_2

@Composable
fun playbackErrorDialogUi(
    state: PlayerUiState.PlaybackError,
    onAction: (PlayerUiAction) -> Unit = {},
    onDismiss: (() -> Unit)? = null,
) {
    // The poster is drawn only when posterUrl is non-null, and never with a gradient.
    state.errorUiData.posterUrl?.let {
        posterContent(
            posterUrl = it,
            showGradient = false,
        )
    }

    retryButton(state, onAction)

    // Observe state to show error dialog
    key(state) {
        val resources = LocalContext.current.resources
        // The mapper uses the current context's resources to build the dialog's title and message.
        val errorState = PlayerErrorMapper(resources).mapError(state)

        // This flag is local, so dismissing hides the dialog only for the current error state.
        var isErrorDialogDismissed by remember { mutableStateOf(value = false) }

        if (!isErrorDialogDismissed) {
            showErrorDialog(
                state = errorState,
                onAction = onAction,
                onDismiss = {
                    isErrorDialogDismissed = true

                    // if it is a fullscreen error dismiss it
                    if (state.errorUiData.isFullscreen) {
                        // For non-fullscreen errors only the dialog closes; the caller's onDismiss
                        // runs only for fullscreen errors, and only if one was passed.
                        onDismiss?.invoke()
                    }
                }
            )
        }
    }
}

@Composable
private fun showErrorDialog(
    state: Player2ErrorState,
    onAction: (PlayerUiAction) -> Unit,
    onDismiss: () -> Unit,
) {
    // A dismiss request from the dialog itself follows the same path as a button click.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = state.buttons.primary.errorButtons(
            onAction,
            onDismiss,
            modifier = Modifier.padding(bottom = 24.dp)
        ),
        dismissButton = state.buttons.secondary?.errorButtons(onAction, onDismiss),
        title = { Text(text = state.title, style = bodyStyle) },
        text = { Text(text = state.message, color = Color(0x80FFFFFF), style = titleStyle) },
        backgroundColor = colorResource(R.color.error_dialog_background_color),
    )
}

@Composable
private fun retryButton(
    state: PlayerUiState.PlaybackError,
    onAction: (PlayerUiAction) -> Unit
) {
    // The retry button appears only when mustShowRetryButton is true.
    val retryButton = state.errorUiData.mustShowRetryButton
    if (retryButton) {
        // Tablets get a 28dp button and phones a 42dp one.
        val retryButtonHeight = if (isTablet()) 28.dp else 42.dp
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = e_2.a.o()
        ) {
            TaggedMobilePlaybackControlButton(
                onClick= {
                   onAction(PlayerUiAction.UserInteraction.RestartPlayback)
                },
                icon = state.retryIconRes(),
                qaIdentifier = "play-button",
                modifier = Modifier
                    .height(retryButtonHeight)
                    .align(e_2.a.e())
            )
        }
    }
}

/**
 * Returns a composable lambda for AlertDialog's button slots. A click sends the action when it is
 * non-null and then always calls onDismiss, so a button with no action only closes the dialog.
 */
private fun Player2ErrorAction.errorButtons(
    onAction: (PlayerUiAction) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
): @Composable () -> Unit = {
    TextButton(
        onClick = {
            action?.let { action -> onAction(action) }
            onDismiss()
        },
        modifier = modifier.padding(end = 24.dp).testTag(qaIdentifier),
    ) {
        // The text field is a string resource id, resolved here.
        Text(
            text = stringResource(id = text),
            color = Color.b.i(),
            style = badgeStyle
        )
    }
}

@DrawableRes
private fun PlayerUiState.PlaybackError.retryIconRes(): Int {
    // GenericError and ConcurrentStreamLimitReached use the restart icon; every other
    // PlaybackError subtype uses the play icon.
    return when (this) {
        is PlayerUiState.PlaybackError.GenericError,
        is PlayerUiState.PlaybackError.ConcurrentStreamLimitReached -> {
            R.drawable.ic_restart
        }

        else -> {
            R.drawable.ic_play_28dp
        }
    }
}
