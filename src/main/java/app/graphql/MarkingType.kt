/*
 * Enum of marking raw values, with a schema EnumType named "Marking" and fromRawValue to map a
 * string back to a constant.
 */
package app.graphql

import apollo.api.EnumType

enum class MarkingType(
  val rawValue: String,
) {
  HD("HD"),
  PREMIUM("PREMIUM"),
  PLUS("PLUS"),
  JOYN_ORIGINAL("JOYN_ORIGINAL"),
  PREVIEW("PREVIEW"),
  WITH_ADS("WITH_ADS"),
  /**
   * Fallback for raw values not listed above
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        "Marking",
        listOf(
            "HD",
            "PREMIUM",
            "PLUS",
            "JOYN_ORIGINAL",
            "PREVIEW",
            "WITH_ADS"
        )
    )

    @JvmName("typeOf") fun getType(): EnumType = type

    /**
     * Case-sensitive linear search over all constants: "HD" gives HD, while "hd" or any unlisted
     * string gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): MarkingType = values().find { it.rawValue == rawValue }

        ?: UNKNOWN__
  }
}
