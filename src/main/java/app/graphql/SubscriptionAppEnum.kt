/*
 * Maps raw app strings to enum constants; fromRawValue returns UNKNOWN__ for any unmatched string,
 * and type lists only MOBILE and TV.
 */
package app.graphql

import apollo.api.k0_2

public enum class SubscriptionAppEnum(
  public val rawValue: String,
) {
  MOBILE("MOBILE"),
  TV("TV"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: k0_2 = k0_2("SubscriptionAppEnum", listOf("MOBILE", "TV"))

    public fun fromRawValue(rawValue: String): SubscriptionAppEnum = entries.find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
