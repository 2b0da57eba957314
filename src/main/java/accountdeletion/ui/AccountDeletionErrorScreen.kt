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
import de.ixviren.foundation.ui.testTag
import de.ixviren.mobile.app.myaccount.settings.AccountDeletionAction
import de.ixviren.mobile.app.myaccount.settings.AccountDeletionState

/**
 * Account deletion error screen
 *
 * @param state current state as [AccountDeletionState.ErrorState]
 * @param onAction user actions as [AccountDeletionAction]
 */
@Composable
fun AccountDeletionErrorScreen(
    state: AccountDeletionState.ErrorState,
    onAction: (AccountDeletionAction) -> Unit = {},
) {
    // Title, message, icon and buttons all come from this one mapped object, so they stay
    // consistent for a given error. It is rebuilt from the current context on every recomposition.
    val uiData = state.toDialog(LocalContext.current)
    // The icon has no content description, so screen readers skip it. Its drawable id is still
    // exposed through semantics, and test tags mark each part, so UI tests can check which icon
    // and text are shown. The retry action is taken from the state, not from the mapped dialog.
    AccountDeletionScreenUi(
        modifier = Modifier
            .fillMaxSize()
            .testTag("Account-Deletion-Container")
            .background(ColorPalette.background()),
        closeButton = { AccountDeletionCloseButton(onAction = onAction) },
        icon = {
            Icon(
                painter = painterResource(id = uiData.icon.idRes),
                contentDescription = null,
                modifier = Modifier
                    .testTag("Account-Deletion-Icon")
                    .semantics { setIconDrawable(icon = uiData.icon.idRes) }
                    .size(size = AccountDeletionDimens.spacing),
                tint = ColorPalette.content()
            )
        },
        header = {
            Text(
                text = uiData.title,
                modifier = Modifier
                    .testTag("Account-Deletion-Title"),
                color = ColorPalette.content(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MobileTypography.headings().large()
            )
        },
        content = {
            Text(
                text = uiData.message,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(value = "Account-Deletion-Message"),
                color = ColorPalette.content(),
                style = MobileTypography.body().medium(),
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
