/*
 * Maps raw ExtraType strings to enum entries and falls back to UNKNOWN__ for any string that
 * matches none of them.
 */
package app.graphql

import apollo.api.k0_2

enum class ExtraType(
  val rawValue: String,
) {
  TRAILER("TRAILER"),
  HIGHLIGHTS("HIGHLIGHTS"),
  CLIP("CLIP"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Type for ExtraType
     */
    val type: k0_2 = k0_2("ExtraType", listOf("TRAILER", "HIGHLIGHTS", "CLIP"))

    /**
     * Matching is exact and case-sensitive: "CLIP" gives CLIP, while "clip" gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): ExtraType = entries.firstOrNull { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
