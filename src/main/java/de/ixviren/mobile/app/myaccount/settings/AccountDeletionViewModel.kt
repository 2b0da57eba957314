/*
 * Drives the account deletion screen through two read-only streams, each backed by a private
 * mutable flow: one for one-shot actions and one for the screen state. The starting state is
 * chosen from the user's subscription status. onEvent routes each UI event to one of three paths:
 * an immediate close, an account refetch that picks a confirmation state, or opening the
 * subscription page for cancellation. A failure in either async path is tracked as an error event.
 * It also turns the state into Error, which keeps the originating event next to the throwable.
 */
package de.ixviren.mobile.app.myaccount.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error2.ErrorDetail
import app.error2.ErrorEvent
import app.error2.ScreenName
import app.nonfatal.ErrorReportRegistry
import app.session2.UserManager
import de.renmezo.pluggable.navigation.mobile.model.account.AccountDeletionUserStatus
import tracking.EventTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import purchase.flow.PurchaseHandler as SubscriptionPageOpener

internal class AccountDeletionViewModel(
    private val userStatus: AccountDeletionUserStatus,
    private val subscriptionPageOpener: SubscriptionPageOpener,
    private val userSessionManager: UserManager,
    private val tracker: EventTracker
) : ViewModel() {
    /**
     * Starts as Noop. A StateFlow drops a value equal to its current one, so CloseScreen emitted
     * twice in a row reaches collectors only once.
     */
    private val actionFlow: MutableStateFlow<SettingsAction> = MutableStateFlow(SettingsAction.Noop)
    val actions: StateFlow<SettingsAction> = actionFlow.asStateFlow()

    /**
     * Set while the object is constructed, so collectors see a confirmation state before any event
     * arrives.
     */
    private val stateFlow: MutableStateFlow<AccountDeletionState> =
        MutableStateFlow(getInitState(userStatus))
    val state: StateFlow<AccountDeletionState> = stateFlow.asStateFlow()

    interface Factory {
        fun create(userStatus: AccountDeletionUserStatus): AccountDeletionViewModel
    }

    /**
     * A free user gets FreeUserAccountDeletion. A canceled Plus user gets PlusUserAccountDeletion
     * with the expiration date. An active Plus user gets SubscriptionCancellation with its IAP
     * provider. The when expression has no else branch, so it compiles only while every status
     * case is mapped here.
     */
    private fun getInitState(userStatus: AccountDeletionUserStatus): AccountDeletionState =
        when (userStatus) {
            AccountDeletionUserStatus.FreeUser ->
                AccountDeletionState.ConfirmationState.FreeUserAccountDeletion
            is AccountDeletionUserStatus.PlusCanceledUser ->
                AccountDeletionState.ConfirmationState.PlusUserAccountDeletion(userStatus.subscriptionExpirationDate)
            is AccountDeletionUserStatus.PlusUser ->
                AccountDeletionState.ConfirmationState.SubscriptionCancellation(userStatus.iapProvider)
        }

    fun onEvent(action: SettingsEvent) {
        when (action) {
            SettingsEvent.CloseScreen -> actionFlow.update { SettingsAction.CloseScreen }
            is SettingsEvent.SubscriptionEvent.UserTypeEvent -> handleUserType(action)
            is SettingsEvent.SubscriptionEvent.RequestSubscriptionCancellation ->
                requestSubscriptionCancellation(action)
        }
    }

    /**
     * Shows Loading at once, then refetches the account in viewModelScope. The fetch outcome
     * decides between success and Error. The event only chooses which success state is shown:
     * FreeUser maps to FreeUserSuccessfulRequestedDeletion and PlusUser maps to
     * PlusUserSuccessfulRequestedDeletion.
     */
    private fun handleUserType(event: SettingsEvent.SubscriptionEvent.UserTypeEvent) {
        stateFlow.update { AccountDeletionState.Loading }
        viewModelScope.launch {
            userSessionManager.fetchAccount()
                .onSuccess {
                    val newState = when (event) {
                        SettingsEvent.SubscriptionEvent.UserTypeEvent.FreeUser ->
                            AccountDeletionState.ConfirmationState.FreeUserSuccessfulRequestedDeletion
                        SettingsEvent.SubscriptionEvent.UserTypeEvent.PlusUser ->
                            AccountDeletionState.ConfirmationState.PlusUserSuccessfulRequestedDeletion
                    }
                    stateFlow.update { newState }
                }
                .onFailure {
                    tracker.track(
                        ErrorEvent(
                            cluster = ScreenName.settings,
                            label = AccountDeletionMessages.accountDeletionFailed,
                            detail = ErrorDetail.clientConstraintViolation,
                            errorMessage = it.message
                        )
                    )
                    // The Error state carries both the throwable and the UserTypeEvent that led to
                    // it.
                    stateFlow.update { _ -> AccountDeletionState.Error(it, event) }
                }
        }
    }

    /**
     * This path sets no Loading state first. runCatching turns any throw from handleIapResult into
     * the failure branch.
     */
    private fun requestSubscriptionCancellation(event: SettingsEvent.SubscriptionEvent.RequestSubscriptionCancellation) {
        viewModelScope.launch {
            runCatching {
                subscriptionPageOpener.handleIapResult(event.activity, event.iapProvider)
            }
                .onSuccess {
                    // Success is signaled as a close action, and the state is left as it was.
                    actionFlow.update { SettingsAction.CloseScreen }
                }
                .onFailure {
                    // The failure is reported as a nonfatal carrying the provider's simple class
                    // name. It is then tracked as an analytics error event with no detail, before
                    // the state becomes Error.
                    ErrorReportRegistry.report(
                        IapProviderException("Can't open subscription page", it, event.iapProvider.javaClass.simpleName)
                    )

                    tracker.track(
                        ErrorEvent(
                            ScreenName.settings,
                            AccountDeletionMessages.openSubscriptionPageFailed,
                            detail = null,
                            errorMessage = it.message
                        )
                    )

                    stateFlow.update { _ -> AccountDeletionState.Error(it, event) }
                }
        }
    }
}
