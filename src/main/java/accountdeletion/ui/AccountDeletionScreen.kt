package accountdeletion.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.ixviren.mobile.app.myaccount.settings.AccountDeletionState
import de.ixviren.mobile.app.myaccount.settings.AccountDeletionViewModel
import de.ixviren.mobile.app.myaccount.settings.SettingsEvent

/**
 * Account deletion screen showing the content for the current state
 *
 * @param state current state as [AccountDeletionState]
 * @param userActionHandler user actions as [SettingsEvent]
 */
@Composable
internal fun AccountDeletionScreen(state: AccountDeletionState, userActionHandler: (SettingsEvent) -> Unit) {
    // Loading is matched by equality, so it is a single object; the other states carry data
    // and are matched by type.
    when(state) {
        is AccountDeletionState.Error -> AccountDeletionErrorScreen(state, userActionHandler)
        AccountDeletionState.Loading -> LoadingScreen(onAction = userActionHandler)
        is AccountDeletionState.ConfirmationState -> UserActionRequiredScreen(state, userActionHandler)
    }
}

@Composable
internal fun AccountDeletionScreen(viewModel: AccountDeletionViewModel) {
    // Collection pauses while the lifecycle is below STARTED, so a hidden screen gathers no state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    AccountDeletionScreen(state = state, userActionHandler = viewModel::onEvent)
}
