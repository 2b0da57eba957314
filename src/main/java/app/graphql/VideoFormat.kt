/*
 * Maps raw strings to enum constants, and UNKNOWN__ takes any value not listed; the companion's
 * type lists only AVC and HEVC.
 */
package app.graphql

/**
 * Available values: AVC, HEVC
 */
public enum class VideoFormat(
  public val rawValue: String
) {
  AVC("AVC"),

  HEVC("HEVC"),

  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: pb.k0_2 = pb.k0_2("VideoFormatType", listOf("AVC", "HEVC"))

    /**
     * Exact, case-sensitive match on rawValue: "HEVC" gives HEVC, while "hevc" or "AV1" gives
     * UNKNOWN__.
     */
    public fun fromRawValue(rawValue: String): VideoFormat = VideoFormat.entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
