package app.graphql

import apollo.api.EnumType

/**
 *
 * Defines the available subscription service versions.
 *
 */
public enum class SubscriptionServiceVersion(
  private val rawValue: String,
) {
  V1("V1"),
  V2("V2"),
  /**
   * Fallback of fromRawValue for any string other than exactly "V1" or "V2", e.g. "V3" or "v1". It
   * is not listed in type.
   */
  UNKNOWN__("UNKNOWN__");

  /**
   * Returns the raw string value represented by this enum.
   */
  public fun getRawValue(): String = rawValue

  public companion object {
    public val type: EnumType = EnumType("SubscriptionServiceVersion", listOf("V1", "V2"))

    /**
     * @return the [SubscriptionServiceVersion] matching [rawValue] or
     * [SubscriptionServiceVersion.UNKNOWN__] if [rawValue] is not present.
     */
    public fun fromRawValue(rawValue: String): SubscriptionServiceVersion =
        entries.firstOrNull { it.getRawValue() == rawValue } ?: UNKNOWN__
  }
}
