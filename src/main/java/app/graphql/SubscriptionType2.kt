/*
 * Maps raw SubscriptionType strings to enum entries, though the Kotlin enum is named
 * SubscriptionType2.
 */
package app.graphql

import apollo.api.k0_2

public enum class SubscriptionType2(
  public val rawValue: String,
) {
  HD("HD"),
  PLUS("PLUS"),
  PREMIUM("PREMIUM"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /**
     * The descriptor keeps the GraphQL name SubscriptionType and leaves out UNKNOWN__.
     */
    public val type: k0_2 = k0_2(
      "SubscriptionType",
      listOf(
        "HD",
        "PLUS",
        "PREMIUM",
      )
    )

    /**
     * Unlisted or differently cased input, such as "premium", gives UNKNOWN__.
     */
    public fun fromRawValue(rawValue: String): SubscriptionType2 = SubscriptionType2.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
