/*
 * Holds a GraphQL fragment's subscription data as nested data classes: an optional config with
 * account flags and products, each product optionally carrying a free trial.
 */
package de.ixviren.graphql.schema.fragment

import apollo.api.t0_2 as GraphqlFragment

import app.graphql.DurationUnit2 as FreeTrialUnit
import app.graphql.ProductType2 as ProductType

data class SubscriptionsDataConfigFragment(
    val config: Config?
) : GraphqlFragment {
    /**
     * Both the products list and its entries are nullable.
     */
    data class Config(
        val isEligibleForPlusTrialPeriod: Boolean?,
        val hasActivePlus: Boolean?,
        val hasActiveHD: Boolean?,
        val products: List<Product?>?
    )

    /**
     * Only id is non-null; every other product field may be absent.
     */
    data class Product(
        val id: String,
        val storeProductId: String?,
        val name: String?,
        val price: Int?,
        val type: ProductType?,
        val freeTrial: FreeTrial?,
        val introPrice: Int?,
        val introMonths: Int?,
        val introPriceUntil: Long?,
        val introOfferUntil: Long?
    )

    data class FreeTrial(
        val quantity: Int?,
        val unit: FreeTrialUnit?
    )
}
