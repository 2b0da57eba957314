/*
 * Maps age-rating strings to enum constants. Any string that is not listed falls back to
 * UNKNOWN__.
 */
package app.graphql

import apollo.api.k0_2

public enum class AgeRatingSystem(
  public val rawValue: String,
) {
  FSK("FSK"),
  FSF("FSF"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: k0_2 = k0_2("AgeRatingSystem", listOf("FSK", "FSF"))

    /**
     * The match is exact and case-sensitive, so "FSK" gives FSK and "fsk" gives UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): AgeRatingSystem = entries.firstOrNull { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
