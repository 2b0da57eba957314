package app.billing2

/**
 * Satisfies PurchaseStateProvider through the overridden purchasable; renewalPrice may be null.
 */
internal data class AvailablePurchasePackage(
    override val purchasable: Purchasable,
    val renewalPrice: Float?,
    val isReactivation: Boolean,
    val eligibleForFreeTrial: Boolean
) : PurchaseStateProvider
