package app.billing2

import android.app.Activity
import de.ixviren.domain.subscription.SubscriptionError

/**
 * Stand-in for the app-store subscription service (billing is not rebuilt). No store is reachable:
 * nothing is purchased or restored, so every user stays unpaid, and a purchase fails with
 * [StoreUnavailable].
 */
class UnpaidSubscriptionService : SubscriptionService {
    override val requestedProvider: Store = Store.Noop

    override suspend fun fetchPackages(): SubscriptionResult<PurchaseStateProvider?> = SubscriptionResult.Success(null)

    override suspend fun launchPurchase(
        activity: Activity,
        purchasePackage: AvailablePurchasePackage,
    ): SubscriptionResult<LaunchResult> = SubscriptionResult.Error(StoreUnavailable())

    override suspend fun startPurchase(activity: Activity, id: String): SubscriptionResult<PurchaseResult> =
        SubscriptionResult.Error(StoreUnavailable())

    override suspend fun acknowledgeOrder(orderId: String) = Unit

    override suspend fun restorePurchases(): SubscriptionResult<Any> = SubscriptionResult.Success(emptyList<Any>())

    override suspend fun checkPurchasedExternally(): SubscriptionResult<MultiPlanProduct?> = SubscriptionResult.Success(null)

    /** No app store is connected to this build. */
    class StoreUnavailable(
        override val cause: Throwable = UnsupportedOperationException("No app store is connected"),
    ) : SubscriptionError.IAPClient
}
