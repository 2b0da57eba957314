/*
 * PurchaseResult singleton; toString prints exactly its own object name.
 */
package app.billing2

data object ProductNotAvailable : PurchaseResult {
    override fun toString(): String {
        return "ProductNotAvailable"
    }
}
