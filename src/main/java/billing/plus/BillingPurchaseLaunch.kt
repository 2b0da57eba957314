package billing.plus

import android.app.Activity
import app.billing3.PurchaseService

/**
 * Startet den Kaufvorgang für das Produkt.
 */
suspend fun PurchaseService.billingPurchaseLaunch(activity: Activity, productId: String) =
    launchPurchaseFlow(activity, productId)
