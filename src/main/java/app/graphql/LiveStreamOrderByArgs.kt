/*
 * Enumerates two live-stream orderings, SORT_POSITION and MOST_WATCHED, and each constant carries
 * its raw string.
 */
package app.graphql

import apollo.api.k0_2

public enum class LiveStreamOrderByArgs(
  public val rawValue: String,
) {
  SORT_POSITION("SORT_POSITION"),
  MOST_WATCHED("MOST_WATCHED"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * Only the two real values are listed here, and UNKNOWN__ is left out.
     */
    public val type: k0_2 = k0_2("LiveStreamOrderByArgs", listOf("SORT_POSITION",
        "MOST_WATCHED"))
  }
}
