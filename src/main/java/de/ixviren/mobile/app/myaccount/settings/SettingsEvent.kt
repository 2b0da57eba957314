/*
 * Defines the events the settings screens can emit: closing the screen, or subscription events. A
 * subscription event is either the user's plus or free type, or a cancellation request that
 * carries the activity and the purchase source.
 */
package de.ixviren.mobile.app.myaccount.settings

import android.app.Activity
import subscription.source.SubscriptionSource

sealed interface SettingsEvent {

    data object CloseScreen : SettingsEvent

    sealed interface SubscriptionEvent : SettingsEvent {

        sealed interface UserTypeEvent : SubscriptionEvent {
            data object PlusUser : UserTypeEvent
            data object FreeUser : UserTypeEvent
        }

        data class RequestSubscriptionCancellation(
            val activity: Activity,
            val iapProvider: SubscriptionSource
        ) : SubscriptionEvent
    }
}
