/*
 * Callbacks for the purchase flow: checkout start, order creation, purchase and subscription
 * failures, and a paid user who is still not Plus.
 */
package subscription

import app.billing2.Purchasable
import de.ixviren.domain.subscription.SubscriptionError

interface PurchaseEventListener {
    fun onPurchaseError(purchasable: Purchasable, error: SubscriptionError)

    fun onUserStillNotPlus(metadata: SubscriptionErrorMetadata)

    fun onOrderCreated(purchasable: Purchasable, orderId: String)

    fun onSubscriptionError(error: SubscriptionError)

    fun onPurchaseStarted(purchasable: Purchasable)
}
