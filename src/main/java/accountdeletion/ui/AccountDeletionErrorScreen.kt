/*
 * Shows the failed-deletion state as a full-screen dialog layout. The error state is turned once
 * into display data with toDialog, and that one result supplies the icon, title, message and
 * buttons placed into the slots of AccountDeletionDialogUi. The close button and the action
 * buttons both send their SettingsEvent through onAction, and the state's retryAction goes to the
 * buttons. Each element carries a test tag.
 */
package accountdeletion.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.accountdeletion.AccountDeletionDimens
import app.accountdeletion.setIconDrawable
import app.theme.ColorPalette
import app.theme.MobileTypography
import androidx.compose.ui.platform.testTag
import de.ixviren.mobile.app.myaccount.settings.AccountDeletionState
import de.ixviren.mobile.app.myaccount.settings.SettingsEvent

/**
 * Account deletion error screen
 *
 * @param state current state as [AccountDeletionState.Error]
 * @param onAction user actions as [SettingsEvent]
 */
@Composable
internal fun AccountDeletionErrorScreen(
    state: AccountDeletionState.Error,
    onAction: (SettingsEvent) -> Unit = {},
) {
    // toDialog takes a Context, so this call has to run inside composition, where LocalContext is
    // available. Reading uiData once keeps the icon, title, message and buttons built from the
    // same conversion.
    val uiData = state.toDialog(LocalContext.current)
    // The icon has no content description, so setIconDrawable exposes its resource id as a
    // semantics property next to its test tag. The title is cut to one line with an ellipsis,
    // while the message spans the full width, centred. With the default onAction, every event is
    // dropped.
    AccountDeletionDialogUi(
        modifier = Modifier
            .fillMaxSize()
            .testTag("Account-Deletion-Container")
            .background(ColorPalette.background),
        closeButton = { AccountDeletionCloseButton(onAction = onAction) },
        icon = {
            Icon(
                painter = painterResource(id = uiData.icon.iconRes),
                contentDescription = null,
                modifier = Modifier
                    .testTag("Account-Deletion-Icon")
                    .semantics { setIconDrawable(icon = uiData.icon.iconRes) }
                    .size(size = AccountDeletionDimens.spacing),
                tint = ColorPalette.ForegroundFull
            )
        },
        header = {
            Text(
                text = uiData.title,
                modifier = Modifier
                    .testTag("Account-Deletion-Title"),
                color = ColorPalette.ForegroundFull,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MobileTypography.title2.bold
            )
        },
        content = {
            Text(
                text = uiData.message,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("Account-Deletion-Message"),
                color = ColorPalette.ForegroundFull,
                style = MobileTypography.body.regular,
                textAlign = TextAlign.Center
            )
        },
        buttons = {
            AccountDeletionButtons(
                dialog = uiData,
                retryAction = state.retryAction,
                onAction = onAction
            )
        }
    )
}
