/*
 * Exposes the current purchasable status, which may be null.
 */
package app.billing2

interface PurchaseStateProvider {
    val status: Purchasable?
}
