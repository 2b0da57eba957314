/*
 * Enum with two named values and an UNKNOWN__ fallback. The companion holds a k0_2 value listing
 * the type name and its known values.
 */
package app.graphql

import apollo.api.k0_2

enum class WatchNextLabelType(
  private val rawValue: String,
) {
  MAIN("MAIN"),
  SHORT("SHORT"),
  /**
   * Constant for unknown enum values
   */

  UNKNOWN__("UNKNOWN__"),
  ;

  companion object WatchNextLabelTypeCompanion {
    /**
     * This list names only MAIN and SHORT; UNKNOWN__ is left out.
     */
    val watchNextLabelType: k0_2 = k0_2(
        "WatchNextLabelType",
        listOf(
          "MAIN",
          "SHORT"
        )
    )
  }
}
