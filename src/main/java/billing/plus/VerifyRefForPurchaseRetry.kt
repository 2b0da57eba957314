package billing.plus

import app.billing3.IAPPurchase as Purchase2

/**
 * Verifiziert den Kauf über [SubscriptionManager.verify].
 */
suspend fun SubscriptionManager.verifyRefForPurchaseRetry(purchase: Purchase2) = verify(purchase)
