package accountdeletion.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.ixviren.mobile.app.myaccount.settings.AccountDeletionAction
import de.ixviren.mobile.app.myaccount.settings.AccountDeletionState
import de.ixviren.mobile.app.myaccount.settings.AccountDeletionViewModel

/**
 * Account deletion screen showing the content for the current state
 *
 * @param state current state as [AccountDeletionState]
 * @param userActionHandler user actions as [AccountDeletionAction]
 */
@Composable
fun AccountDeletionScreen(state: AccountDeletionState, userActionHandler: (AccountDeletionAction) -> Unit) {
    // LoadingState is matched by equality, so it is a single object; the other states carry data
    // and are matched by type.
    when(state) {
        is AccountDeletionState.ErrorState -> AccountDeletionErrorScreen(state, userActionHandler)
        AccountDeletionState.LoadingState -> LoadingScreen(onAction = userActionHandler)
        is AccountDeletionState.ConfirmationState -> UserActionRequiredScreen(state, userActionHandler)
    }
}

@Composable
fun AccountDeletionScreen(viewModel: AccountDeletionViewModel) {
    // Collection pauses while the lifecycle is below STARTED, so a hidden screen gathers no state.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    AccountDeletionScreen(state = state, userActionHandler = viewModel::handleAccountDeletionAction)
}
