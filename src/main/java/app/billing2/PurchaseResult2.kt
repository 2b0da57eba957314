/*
 * Models each state a purchase can report: processing, dismissal, success, error or an external
 * purchase.
 */
package app.billing2

import de.ixviren.domain.subscription.SubscriptionError

sealed interface PurchaseResult2 {
    /**
     * True for every state except Processing, so callers can tell when a purchase has settled.
     */
    val isNotProcessing: Boolean get() = this !is Processing

    data object Processing : PurchaseResult2
    data object Dismissed : PurchaseResult2
    data class Success(val orderId: String, val userIsPlus: Boolean) :
        PurchaseResult2

    data class Error(val error: SubscriptionError) : PurchaseResult2
    data object PurchasedExternally : PurchaseResult2
}
