/*
 * Enum of the ClipType schema values, each paired with its raw string.
 */
package app.graphql

import apollo.api.k0_2

enum class ClipType2(
  val rawValue: String,
) {
  TRAILER(rawValue = "TRAILER"),
  HIGHLIGHTS(rawValue = "HIGHLIGHTS"),
  CLIP(rawValue = "CLIP"),
  UNKNOWN__(rawValue = "UNKNOWN__")
  ;

  companion object {
    /**
     * Linear search by rawValue, so an unmatched string such as "TEASER" falls back to UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): ClipType2 = entries.find{it.rawValue == rawValue} ?: UNKNOWN__

    val type: k0_2 = k0_2("ClipType", listOf("TRAILER",
        "HIGHLIGHTS", "CLIP"))
  }
}
