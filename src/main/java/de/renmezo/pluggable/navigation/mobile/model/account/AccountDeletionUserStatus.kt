/*
 * Parcelable sealed states for account deletion: an active subscriber carrying its subscription
 * source, a canceled one carrying its expiration date as a string, or a free user.
 */
package de.renmezo.pluggable.navigation.mobile.model.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import subscription.source.SubscriptionSource

@Parcelize
sealed class AccountDeletionUserStatus : Parcelable {

    @Parcelize
    data class PlusUser(val iapProvider: SubscriptionSource) : AccountDeletionUserStatus()

    @Parcelize
    data class PlusCanceledUser(val subscriptionExpirationDate: String) : AccountDeletionUserStatus()

    @Parcelize
    data object FreeUser : AccountDeletionUserStatus()
}
