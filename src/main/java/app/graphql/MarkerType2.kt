/*
 * Maps marker raw strings to enum constants, with UNKNOWN__ catching any string the schema list
 * does not name.
 */
package app.graphql

import apollo.api.EnumType

public enum class MarkerType2(
  public val rawValue: String,
) {
  /**
   * Marker type for opening credits
   */
  OPENING_CREDITS("OPENING_CREDITS"),
  /**
   * Marker type for closing credits
   */
  CLOSING_CREDITS("CLOSING_CREDITS"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType(
      name = "MarkerType",
      values = listOf("OPENING_CREDITS", "CLOSING_CREDITS")
    )

    /**
     * Linear scan over values(); for example "INTRO" matches nothing and yields UNKNOWN__.
     */
    public fun fromRawValue(rawValue: String): MarkerType2 = values().firstOrNull {
        it.rawValue == rawValue} ?: UNKNOWN__
  }
}
