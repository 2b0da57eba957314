/*
 * Maps raw strings of schema type "ProductType" to HD, PLUS or PREMIUM.
 */
package app.graphql

import apollo.api.k0_2

enum class ProductType2(val rawValue: String) {
  HD("HD"),
  PLUS("PLUS"),
  PREMIUM("PREMIUM"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val typeInfo: k0_2 = k0_2("ProductType", listOf("HD", "PLUS", "PREMIUM"))

    /**
     * Case-sensitive lookup; any unlisted value yields UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): ProductType2 = entries.find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
