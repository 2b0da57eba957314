/*
 * Renders the account deletion section for one AccountDeletionSectionState: nothing when
 * unavailable, an informational title and message when a request is pending, and the same layout
 * plus an action button when deletion is possible. Only the ready state can reach onAction, and it
 * passes along its userStatus.
 */
package accountdeletion.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.accountdeletion.AccountDeletionSectionState
import app.orientation.DeviceLocalConfiguration
import de.ixviren.mobile.ui.widget.JoynButton as ActionButton
import de.ixviren.mobile.ui.widget.JoynButton.ButtonStyle
import de.renmezo.pluggable.navigation.mobile.model.account.AccountDeletionUserStatus
import de.renmezo.prirodor.R

@Composable
fun AccountDeletionSection(
    state: AccountDeletionSectionState,
    onAction: (AccountDeletionUserStatus) -> Unit = {}
) = when (state) {
    // Emits no UI at all, so the section takes up no space in the parent layout.
    AccountDeletionSectionState.UnavailableState -> Unit
    AccountDeletionSectionState.PendingState -> AccountDeletionSectionUi(
        title = AccountDeletionSectionSingletons.alreadyRequestedTitle,
        description = AccountDeletionSectionSingletons.alreadyRequestedMessage
    )

    is AccountDeletionSectionState.ReadyState -> AccountDeletionSectionUi(
        title = AccountDeletionSectionSingletons.possibleTitle,
        description = AccountDeletionSectionSingletons.possibleMessage
    ) {
        // The button width depends on the device: phones stretch it to full width, and other
        // devices let it size to its label.
        ActionButton(
            label = stringResource(R.string.settings_account_deletion_possible_section_button),
            style = ButtonStyle.Defaults.create(),
            modifier = if (DeviceLocalConfiguration.isPhone) {
                Modifier.fillMaxWidth()
            } else {
                Modifier.wrapContentSize()
            },
            action = { onAction(state.userStatus) }
        )
    }
}
