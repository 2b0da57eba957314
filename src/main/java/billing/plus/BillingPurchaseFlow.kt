package billing.plus

import android.app.Activity
import app.billing2.AvailablePurchasePackage
import app.billing3.PurchaseService

/**
 * Startet den Kaufvorgang für das Paket.
 */
suspend fun PurchaseService.billingPurchaseFlow(
    activity: Activity,
    packagePurchase: AvailablePurchasePackage
) = launchPurchaseFlow(activity, packagePurchase.status.id)
