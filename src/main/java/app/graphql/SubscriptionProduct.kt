/*
 * Represents SubscriptionProduct raw strings as enum constants. subscriptionProductType lists the
 * five known values but leaves out the catch-all UNKNOWN__.
 */
package app.graphql

import apollo.api.k0_2

public enum class SubscriptionProduct(public val rawValue: String) {
  deplus("deplus"),
  dehd("dehd"),
  atplus("atplus"),
  deplusmxd("deplusmxd"),
  atplusmxd("atplusmxd"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object EnumCompanion {
    public val subscriptionProductType: k0_2 =
        k0_2("SubscriptionProduct", listOf("deplus", "dehd", "atplus", "deplusmxd",
        "atplusmxd"))

    // Unmatched raw values map to UNKNOWN__.
    public fun fromRawValue(rawValue: String): SubscriptionProduct {
      // The scan does an exact, case-sensitive comparison: "DEPLUS" yields UNKNOWN__, while
      // "UNKNOWN__" itself matches its own constant.
      for (`value` in SubscriptionProduct.entries) {
        if (`value`.rawValue == rawValue) return `value`
      }
      return SubscriptionProduct.UNKNOWN__
    }
  }
}
