package subscription

import de.ixviren.domain.subscription.SubscriptionError
import app.billing2.Purchasable
import app.billing2.Store

/**
 * Fired when a purchase failed with an error, carrying the store, the IAP response code
 * and the reported exception.
 */
class OrderErrorEvent(
        purchasable: Purchasable,
        subscriptionError: SubscriptionError,
        iapProvider: Store
) : PurchaseEvent(
        name = "Order Error",
        purchasable = purchasable
) {

    init {
        // May be null, in which case errorTitle is passed as null.
        val subscriptionException = subscriptionError.getSubscriptionException()

        h("affiliation", iapProvider.displayName)
        h("reactivation", purchasable.isReactivation)
        h("price", purchasable.price)
        h("errorCode", subscriptionError.errorCode())
        // Formatted as "name: message", e.g. "PurchaseSessionException: session expired".
        h("errorTitle", subscriptionException?.let { "${it.name}: ${it.message}" })
    }

    private fun SubscriptionError.errorCode(): String? {
        // Only an IAPClient error whose cause is an IapException yields a code. Every other case
        // gives null.
        return ((this as? SubscriptionError.IAPClient)?.cause as? IapException)?.operation?.response
    }
}
