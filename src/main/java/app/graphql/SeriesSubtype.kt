package app.graphql

import apollo.api.EnumType

/**
 *
 * Types of series.
 *
 */
public enum class SeriesSubtype(
  private val rawValue: String,
) {
  /**
   *
   * A series type.
   *
   */
  SERIES("SERIES"),
  /**
   *
   * A show type.
   *
   */
  SHOW("SHOW"),
  /**
   *
   * TV Content type.
   *
   */
  TVCONTENT("TVCONTENT"),
  /**
   * Returned by fromRawValue for any string without an exact match, e.g. "show" in lower case.
   */
  UNKNOWN__("UNKNOWN__");

  /**
   * Returns the raw string value represented by this enum.
   */
  public fun getRawValue(): String = rawValue

  public companion object {
    /**
     * Lists only the three real values; UNKNOWN__ is left out.
     */
    public val type: EnumType = EnumType("SeriesSubtype", listOf("SERIES", "SHOW", "TVCONTENT"))

    /**
     * @return the [SeriesSubtype] matching [rawValue] or [SeriesSubtype.UNKNOWN__]
     * if [rawValue] is not present.
     */
    public fun fromRawValue(rawValue: String): SeriesSubtype = entries.firstOrNull { it.getRawValue() ==
        rawValue } ?: UNKNOWN__
  }
}
