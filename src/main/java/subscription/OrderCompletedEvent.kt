/*
 * Analytics event for a finished order, recording the product id, order id and price as flat
 * properties.
 */
package subscription

import app.analytics.AnalyticsEvent
import app.billing2.Purchasable

class OrderCompletedEvent(
    orderId: String,
    purchasable: Purchasable
) : AnalyticsEvent(name = "Order Completed") {

    init {
        h("productId", purchasable.id)
        h("orderId", orderId)
        h("price", purchasable.price)
    }
}
