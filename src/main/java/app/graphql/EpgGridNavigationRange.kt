/*
 * Enum of grid navigation ranges, each with a raw string equal to its name.
 */
package app.graphql

import apollo.api.k0_2

public enum class EpgGridNavigationRange(
  public val rawValue: String,
) {
  THREE_HOURS("THREE_HOURS"),
  SIX_HOURS("SIX_HOURS"),
  /**
   * UNKNOWN__ is left out of the companion's k0_2 list.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: k0_2 = k0_2("EpgGridNavigationRange", listOf(
          "THREE_HOURS",
          "SIX_HOURS"))
  }
}
