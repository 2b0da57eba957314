/*
 * Analytics event for starting checkout, adding the reactivation flag to the product properties
 * set by PurchaseEvent.
 */
package subscription

import app.billing2.Purchasable

class CheckoutStartedEvent(
    purchasable: Purchasable
) : PurchaseEvent(
    name = "Checkout Started",
    purchasable = purchasable
) {
    init {
        h("reactivation", purchasable.isReactivation)
    }
}
