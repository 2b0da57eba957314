package app.billing3

import java.time.Instant

/**
 * As a data class, equality covers all six fields, so one order in PURCHASED and in PENDING
 * compares unequal.
 */
public data class IAPPurchase(
    val productId: String,
    val orderId: String,
    val purchaseToken: String,
    val purchaseTime: Instant,
    val providerUserId: String?,
    val state: PurchaseState
) {
    /**
     * Represents the state of a Purchase.
     */
    public enum class PurchaseState {
        /** The state of the Purchase is unspecified. */
        UNSPECIFIED,

        /** Represents a purchased Purchase. */
        PURCHASED,

        /** Represents a Purchase in pending state. */
        PENDING
    }
}
