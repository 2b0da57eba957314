/*
 * Turns nickname-change error strings into enum constants, where each known constant's rawValue
 * equals its name and UNKNOWN__ absorbs any string not listed.
 */
package app.graphql

import apollo.api.k0_2

/**
 * Error codes that may occur when setting a nickname
 */
public enum class SetNicknameErrorCode(public val rawValue: String) {
  ALREADY_TAKEN("ALREADY_TAKEN"),
  CONTAINS_INVALID_CHARACTERS("CONTAINS_INVALID_CHARACTERS"),
  TOO_SHORT("TOO_SHORT"),
  TOO_LONG("TOO_LONG"),
  PROFANITY_CHECK_FAILED("PROFANITY_CHECK_FAILED"),
  TOO_MANY_NICKNAME_UPDATES("TOO_MANY_NICKNAME_UPDATES"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * Only the six known names are listed here, so UNKNOWN__ never appears in this type's values.
     */
    public val type: k0_2 = k0_2(
        "SetNicknameError",
        listOf(
          "ALREADY_TAKEN",
          "CONTAINS_INVALID_CHARACTERS",
          "TOO_SHORT",
          "TOO_LONG",
          "PROFANITY_CHECK_FAILED",
          "TOO_MANY_NICKNAME_UPDATES"
        )
    )

    /**
     * Matching is exact and case-sensitive: "too_short" yields UNKNOWN__ rather than an exception.
     */
    public fun fromRawValue(rawValue: String): SetNicknameErrorCode = entries.find {
        it.rawValue == rawValue } ?: UNKNOWN__
  }
}
