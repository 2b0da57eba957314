/*
 * Maps GraphQL currency strings to enum entries.
 */
package app.graphql

import apollo.api.k0_2

public enum class Currency(
  public val rawValue: String,
) {
  EUR("EUR"),
  CHF("CHF"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /**
     * UNKNOWN__ is left out, so the list names only EUR and CHF.
     */
    public val type: k0_2 = k0_2(
      "Currency",
      listOf(
        "EUR",
        "CHF",
      )
    )

    /**
     * Exact, case-sensitive match, so "eur" or any other unlisted string gives UNKNOWN__.
     */
    public fun fromRawValue(rawValue: String): Currency = Currency.entries.find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
