/*
 * Declares the subscription operations for the requested store: fetching packages, purchases,
 * acknowledging orders, restoring and checking external purchases.
 */
package app.billing2

import android.app.Activity

interface SubscriptionService {
    val requestedProvider: Store

    suspend fun fetchPackages(): SubscriptionResult<PurchaseStateProvider?>

    /**
     * Returns a flow of purchase states through LaunchResult.Launched instead of one final result.
     */
    suspend fun launchPurchase(
        activity: Activity,
        purchasePackage: AvailablePurchasePackage
    ): SubscriptionResult<LaunchResult>

    suspend fun startPurchase(
        activity: Activity,
        id: String
    ): SubscriptionResult<PurchaseResult>

    suspend fun acknowledgeOrder(orderId: String)

    suspend fun restorePurchases(): SubscriptionResult<Any>

    suspend fun checkPurchasedExternally(): SubscriptionResult<MultiPlanProduct?>
}
