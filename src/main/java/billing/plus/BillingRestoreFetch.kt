package billing.plus

import app.billing3.PurchaseService

/**
 * Lädt den aktuellen Kauf.
 */
suspend fun PurchaseService.billingRestoreFetch() = fetchPurchase()
