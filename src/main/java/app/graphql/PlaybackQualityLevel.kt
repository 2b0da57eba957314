/*
 * Maps raw strings of the schema type "PlaybackQualityLevel" to LOW, MID or HIGH.
 */
package app.graphql

import apollo.api.k0_2

enum class PlaybackQualityLevel(val rawValue: String) {
  LOW("LOW"),
  MID("MID"),
  HIGH("HIGH"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val typeInfo: k0_2 = k0_2("PlaybackQualityLevel", listOf("LOW", "MID", "HIGH"))

    /**
     * Case-sensitive match, so "high" gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): PlaybackQualityLevel = entries.find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
