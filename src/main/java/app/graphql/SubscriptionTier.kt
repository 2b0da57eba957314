/*
 * Converts raw strings to tiers, falling back to UNKNOWN__, and holds a schema type that lists the
 * known values.
 */
package app.graphql

import apollo.api.k0_2

enum class SubscriptionTier(
  val rawValue: String,
) {
  PREMIUM("PREMIUM"),
  PLUS("PLUS"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /** The schema type, under the name most callers read. */
    val type get() = rawType
    val rawType: k0_2 = k0_2("LiveStreamMarking",
        listOf(
      "PREMIUM",
      "PLUS"
    ))

    /**
     * The match is case-sensitive: "PLUS" gives PLUS, while "plus" gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): SubscriptionTier = entries.find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
