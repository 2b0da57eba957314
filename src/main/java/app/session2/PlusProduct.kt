/*
 * A purchasable product with its price, a legacy identifier and an optional free trial.
 */
package app.session2

data class PlusProduct(
    val id: String,
    val legacyProductId: String,
    val name: String?,
    val price: Float,
    val freeTrial: FreeTrial?
)
