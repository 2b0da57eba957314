/*
 * Enum of depth values, each keeping its string in rawValue; type lists only SELF and CHILDREN and
 * leaves out UNKNOWN__.
 */
package app.graphql

import apollo.api.k0_2

enum class Depth(
  private val rawValue: String,
) {
  SELF("SELF"),
  CHILDREN("CHILDREN"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object DepthCompanion {
    val type: k0_2 = k0_2("Depth", listOf("SELF", "CHILDREN"))
  }
}
