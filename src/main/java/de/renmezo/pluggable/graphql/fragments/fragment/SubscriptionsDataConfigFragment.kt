/*
 * Holds a subscription configuration as nested nullable data: the fragment wraps an optional
 * Config, whose optional product list may itself hold null entries; only Product.id is non-null.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import o9.i0_2
import types.ProductType

data class SubscriptionsDataConfigFragment(
  val config: Config?
) : i0_2 {
  data class Config(
    val hasActivePlus: Boolean?,
    val hasActiveHD: Boolean?,
    val products: List<Product?>?
  )

  data class Product(
    val id: String,
    val name: String?,
    val price: Int?,
    val type: ProductType?,
    val freeTrialMonths: Int?,
    val freeTrialDays: Int?,
    val introPrice: Int?,
    val introMonths: Int?,
    val freeTrialUntil: Long?,
    val introPriceUntil: Long?,
    val introOfferUntil: Long?
  )
}
