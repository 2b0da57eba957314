/*
 * Converts between playlist item type strings and enum constants, using UNKNOWN__ as the fallback
 * for any string that matches no listed constant.
 */
package app.graphql

import apollo.api.EnumType

enum class PlaylistItemType(val rawValue: String) {
  EXTRA(rawValue = "EXTRA"),
  EPISODE(rawValue = "EPISODE"),
  MOVIE(rawValue = "MOVIE"),
  COMPILATION_ITEM(rawValue = "COMPILATION_ITEM"),
  MATCH(rawValue = "MATCH"),
  CLIP(rawValue = "CLIP"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * The schema lists six names and leaves out UNKNOWN__.
     */
    val schema: EnumType = EnumType("PlaylistItemType", listOf(
      "EXTRA",
      "EPISODE",
      "MOVIE",
      "COMPILATION_ITEM",
      "MATCH",
      "CLIP"
    ))

    /**
     * Checks each constant in turn, so an unmatched string such as "SERIES" returns UNKNOWN__
     * instead of throwing.
     */
    fun fromRawValue(rawValue: String): PlaylistItemType = entries.firstOrNull { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
