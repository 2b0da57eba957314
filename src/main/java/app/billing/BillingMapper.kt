/*
 * Converts Play Billing purchases and product details into the app's own purchase record and price
 * types. Missing values become empty strings or null instead of causing a failure.
 */
package app.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import app.billing3.ProductPrice
import purchases.PurchaseRecord
import java.time.Instant

class BillingMapper {
    fun toPurchaseRecord(purchase: Purchase): PurchaseRecord {
        // A null order id becomes an empty string rather than a null field.
        val orderId = purchase.orderId ?: ""
        // Only the first product id is kept, and a purchase with no products gets an empty string.
        val productId = purchase.products.firstOrNull() ?: ""
        val purchaseTime = Instant.ofEpochMilli(purchase.purchaseTime)
        val orderToken = purchase.purchaseToken
        // Any state other than purchased or pending maps to UNSPECIFIED.
        val state = when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> PurchaseRecord.PurchaseState.PURCHASED
            Purchase.PurchaseState.PENDING -> PurchaseRecord.PurchaseState.PENDING
            else -> PurchaseRecord.PurchaseState.UNSPECIFIED
        }

        return PurchaseRecord(
            orderId = orderId,
            productId = productId,
            purchaseTime = purchaseTime,
            orderToken = orderToken,
            purchaseState = state,
            replacementPurchases = null
        )
    }

    fun toPriceInfo(details: ProductDetails): ProductPrice {
        // Get the first offer's first pricing phase to find the first payment
        val firstOffer = details.subscriptionOfferDetails?.firstOrNull()
        val firstPrice = firstOffer?.pricingPhases?.pricingPhaseList?.firstOrNull()
        val firstPriceAmount = if (firstPrice != null) {
            // Micros are divided by one million, so 4990000 micros gives 4.99, though a Float may
            // not hold the amount exactly.
            firstPrice.priceAmountMicros.toFloat() / 1_000_000f
        } else {
            null
        }
        return ProductPrice(
            firstPriceAmount = firstPriceAmount
        )
    }
}
