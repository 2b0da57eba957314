package billing.plus

import app.billing2.ProductPlan
import app.billing3.PurchaseService

/**
 * Lädt den Preis des Produkts zum Plan.
 */
suspend fun PurchaseService.billingTokenFetch(plan: ProductPlan) =
    fetchProductPrice(plan.purchasable.id)
