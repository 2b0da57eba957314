package app.billing3

/**
 * Handles an [IAPPurchase].
 */
public interface PurchaseHandler {
    /**
     * Suspending, so it can only be called from a coroutine or another suspend function.
     */
    suspend fun handlePurchase(purchase: IAPPurchase)
}
