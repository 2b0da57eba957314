/*
 * Settings screen states: loading; success, with the subscription source, a VIP section flag and
 * the account deletion section state; or error, with its cause and a navigate-up flag that is
 * false by default.
 */
package de.ixviren.mobile.app.myaccount.settings

import app.accountdeletion.AccountDeletionSectionState
import subscription.source.SubscriptionSource

sealed class SettingsViewState {

    data object Loading: SettingsViewState()

    data class Success(
        val iapProvider: SubscriptionSource,
        val showVIPSection: Boolean,
        val accountDeletionSectionState: AccountDeletionSectionState,
    ): SettingsViewState()

    data class Error(
        val throwable: Throwable,
        val shouldNavigateUp: Boolean = false
    ): SettingsViewState()
}
