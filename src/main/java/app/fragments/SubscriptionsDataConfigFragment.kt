/*
 * Holds the parsed fragment as nested data classes: an optional Config with three flags and an
 * optional list of Products, each of which may carry a FreeTrial.
 */
package app.fragments

import apollo.api.Fragment
import app.graphql.DurationUnit2
import app.graphql.ProductType2

data class SubscriptionsDataConfigFragment(
  val config: Config?
) : Fragment.Data {
  data class Config(
    val isEligibleForPlusTrialPeriod: Boolean?,
    val hasActivePlus: Boolean?,
    val hasActiveHD: Boolean?,
    val products: List<Product?>?
  )

  data class Product(
    val id: String,
    val storeProductId: String?,
    val name: String?,
    val price: Int?,
    val type: ProductType2?,
    val freeTrial: FreeTrial?
  )

  data class FreeTrial(
    val quantity: Int?,
    val unit: DurationUnit2?
  )
}
