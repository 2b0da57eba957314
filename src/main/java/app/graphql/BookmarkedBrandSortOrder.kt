package app.graphql

import apollo.api.EnumType

/**
 * The representation of a sort order
 */
public enum class BookmarkedBrandSortOrder(
  private val rawValue: String,
) {
  /**
   * Default sort order.
   */
  DEFAULT("DEFAULT"),
  /**
   * EPG-specific sort order.
   */
  EPG("EPG"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public fun getRawValue(): String = rawValue

  public companion object {
    /**
     * Omits UNKNOWN__ from the schema values.
     */
    public val type: EnumType = EnumType(
      name = "BookmarkedBrandSortOrder",
      values = listOf(
        "DEFAULT",
        "EPG",
      )
    )

    /**
     * Any raw value not listed, including a different letter case, falls back to UNKNOWN__ so
     * parsing never throws.
     */
    public fun safeValueOf(rawValue: String): BookmarkedBrandSortOrder = entries
        .find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
