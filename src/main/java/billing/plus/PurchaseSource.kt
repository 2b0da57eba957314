package billing.plus

import app.billing2.SubscriptionResult
import app.billing3.IAPPurchase as Purchase2
import app.session2.UserState

/**
 * Unified interface for fetching subscription data and performing purchases in one place.
 */
interface PurchaseSource {

    /**
     * The purchase exposed here has the same Purchase2 type that verifyPurchase accepts. Each
     * fetch below reports its outcome as a SubscriptionResult.
     */
    val purchase: Purchase2

    /**
     * Fetches subscription content (e.g., product, benefits).
     */
    suspend fun fetchSubscriptionContent(): SubscriptionResult<MultiPlanSubscriptionContent>

    /**
     * Fetches product details, including pricing and offerings.
     */
    suspend fun fetchProductDetails(): SubscriptionResult<ErrorReporter>

    /**
     * Fetches user state and entitlements for the authenticated user.
     */
    suspend fun fetchRegisteredUser(): SubscriptionResult<UserState.RegisteredState>

    /**
     * Verifies the given purchase.
     */
    suspend fun verifyPurchase(purchase: Purchase2): SubscriptionResult<Unit>
}
