/*
 * Maps subscription store names to enum constants, with UNKNOWN__ as the catch-all.
 */
package app.graphql

import apollo.api.k0_2

enum class SubscriptionStore(
  val rawValue: String
) {
  IAP_AMAZON("IAP_AMAZON"),

  IAP_APPLE("IAP_APPLE"),

  IAP_GOOGLE("IAP_GOOGLE"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: k0_2 = k0_2("SubscriptionStoreEnum", listOf("IAP_AMAZON","IAP_APPLE","IAP_GOOGLE"))

    /**
     * Exact, case-sensitive match: "IAP_GOOGLE" gives IAP_GOOGLE, while "iap_google" falls back to
     * UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): SubscriptionStore = entries.firstOrNull{it.rawValue ==
        rawValue} ?: UNKNOWN__
  }
}
