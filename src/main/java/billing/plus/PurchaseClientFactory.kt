package billing.plus

import app.billing2.PurchaseResult2
import app.billing2.SubscriptionResult
import app.billing3.BillingFlowEvent
import app.billing3.IAPPurchase as Purchase2
import kotlinx.coroutines.flow.Flow

/**
 * The caller passes in the purchase, pending-validation and verification steps as callbacks. Each
 * reports through SubscriptionResult, and each purchase result is passed to onEvent.
 */
interface PurchaseClientFactory {
    /**
     * Creates the [PurchaseEventSource] responsible for handling the purchase lifecycle.
     *
     * @param onEvent Callback invoked for each purchase result.
     * @param onPurchase Suspend function that initiates the purchase flow.
     * @param onValidatePending Suspend function that validates pending purchases.
     * @param onVerify Suspend function that verifies completed purchases.
     *
     * @return A [PurchaseEventSource] that exposes purchase results as a [kotlinx.coroutines.flow.Flow]
     *         and provides [startPurchase].
     */
    fun createPurchaseClient(
        onEvent: (PurchaseResult2) -> Unit,
        onPurchase: suspend () -> SubscriptionResult<Flow<BillingFlowEvent>>,
        onValidatePending: suspend () -> SubscriptionResult<Any>,
        onVerify: suspend (Purchase2) -> SubscriptionResult<Unit>,
    ): PurchaseEventSource
}
