package app.billing2

/**
 * Satisfies PurchaseStateProvider through status, which gives the purchasable; renewalPrice may be
 * null.
 */
data class AvailablePurchasePackage(
    val purchasable: Purchasable,
    val renewalPrice: Float?,
    val isReactivation: Boolean,
    val eligibleForFreeTrial: Boolean
) : PurchaseStateProvider {
    override val status: Purchasable
        get() = purchasable
}
