package app.billing3

import de.ixviren.domain.subscription.SubscriptionError

/**
 * One event of a launched purchase flow, as the purchase session handles it.
 */
sealed interface BillingFlowEvent {
    data class Purchased(val purchase: IAPPurchase) : BillingFlowEvent

    data object Resumed : BillingFlowEvent

    data object Dismissed : BillingFlowEvent

    data class Error(val error: SubscriptionError) : BillingFlowEvent
}
