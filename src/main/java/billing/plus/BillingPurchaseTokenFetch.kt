package billing.plus

import app.billing2.Purchasable
import app.billing3.PurchaseService

/**
 * Lädt den Preis des Produkts.
 */
suspend fun PurchaseService.billingPurchaseTokenFetch(productId: Purchasable) =
    fetchProductPrice(productId.id)
