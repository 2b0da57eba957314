/*
 * Base analytics event for purchase steps that records the purchased item as a one-element
 * "products" array of properties.
 */
package subscription

import app.analytics.AnalyticsEvent
import app.billing2.Purchasable
import java.util.LinkedHashMap
import java.util.Locale

abstract class PurchaseEvent(
        name: String,
        purchasable: Purchasable
) : AnalyticsEvent(name = name) {

    init {
        // LinkedHashMap keeps the keys in insertion order.
        val map: MutableMap<String, Any> = LinkedHashMap()

        map["category"] = "premium"
        // A null name leaves the key out; Locale.ROOT keeps lowercasing independent of device
        // language, e.g. "Plus" becomes "plus".
        purchasable.name?.let { map["name"] = it.lowercase(Locale.ROOT) }
        map["productId"] = purchasable.id.lowercase(Locale.ROOT)
        map["price"] = purchasable.price
        map["quantity"] = 1

        h("products", arrayOf(map))
    }
}
