package app.accountdeletion

import de.renmezo.pluggable.navigation.mobile.model.account.AccountDeletionUserStatus

/**
 * What the account-deletion section of the settings shows: nothing, a pending request, or the
 * button for the given user status.
 */
sealed interface AccountDeletionSectionState {
    data object UnavailableState : AccountDeletionSectionState

    data object PendingState : AccountDeletionSectionState

    data class ReadyState(val userStatus: AccountDeletionUserStatus) : AccountDeletionSectionState
}
