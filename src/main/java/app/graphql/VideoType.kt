/*
 * Maps video kind names to constants by exact raw value. fromRawValue scans the entries in order
 * and falls back to UNKNOWN__, which the companion's list of nine type names omits.
 */
package app.graphql

import apollo.api.k0_2

enum class VideoType(val rawValue: String) {
  BONUS_MATERIAL("BONUS_MATERIAL"),
  CLIP("CLIP"),
  DELETED_SCENES("DELETED_SCENES"),
  FEATURETTE("FEATURETTE"),
  FULL_EPISODE("FULL_EPISODE"),
  MAIN_VIDEO("MAIN_VIDEO"),
  PREVIEW("PREVIEW"),
  TRAILER("TRAILER"),
  HIGHLIGHTS("HIGHLIGHTS"),
  /**
   * Fallback for raw values that match no other constant.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: k0_2 = k0_2("VideoType",
        listOf(
          "BONUS_MATERIAL"
,
          "CLIP"
,
          "DELETED_SCENES"
,
          "FEATURETTE"
,
          "FULL_EPISODE"
,
          "MAIN_VIDEO"
,
          "PREVIEW"
,
          "TRAILER"
,
          "HIGHLIGHTS"

        )

    )

    /**
     * Matching is case-sensitive, so "CLIP" gives CLIP and "clip" gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): VideoType = VideoType.entries.firstOrNull { it.rawValue == rawValue } ?: VideoType.UNKNOWN__
  }
}
