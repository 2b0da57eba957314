/*
 * Item to buy; price is a Float, unlike the Int amount in ProductPlan.Price.
 */
package app.billing2

data class Purchasable(
    val id: String,
    val name: String?,
    val price: Float,
    val isReactivation: Boolean,
    val freeTrial: ProductPlan.FreeTrial?
)
