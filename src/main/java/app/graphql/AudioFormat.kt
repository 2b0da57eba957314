/*
 * Wraps audio format strings as enum constants. Any string that matches no declared raw value
 * resolves to UNKNOWN__ rather than throwing.
 */
package app.graphql

import apollo.api.k0_2

public enum class AudioFormat(
  public val `rawValue`: String,
) {
  DOLBY_ATMOS("DOLBY_ATMOS"),
  DOLBY_STEREO("DOLBY_STEREO"),
  STEREO("STEREO"),
  DOLBY_5_1("DOLBY_5_1"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /**
     * The list omits UNKNOWN__, so only the four real formats appear here.
     */
    public val `typeInfo`: k0_2 = k0_2(
      "AudioFormatType",
      listOf(
        "DOLBY_ATMOS",
        "DOLBY_STEREO",
        "STEREO",
        "DOLBY_5_1",
      )
    )

    /**
     * Matching is exact and case-sensitive: "DOLBY_5_1" gives DOLBY_5_1, but "dolby_5_1" gives
     * UNKNOWN__.
     */
    public fun `fromRawValue`(rawValue: String): AudioFormat = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
