/*
 * Singleton PurchaseResult whose toString returns its own name.
 */
package app.billing2

data object AlreadyPurchased : PurchaseResult {
    override fun toString(): String {
        return "AlreadyPurchased"
    }
}
