/*
 * Lists the error codes a coupon check can report and parses their strings. Unrecognised codes map
 * to UNKNOWN__.
 */
package app.graphql

import apollo.api.k0_2

public enum class CheckCouponError(
  public val `rawValue`: String,
) {
  INTERNAL_SERVER_ERROR("INTERNAL_SERVER_ERROR"),
  INVALID_REQUEST_BODY("INVALID_REQUEST_BODY"),
  ALREADY_USED("ALREADY_USED"),
  INVALID_CODE("INVALID_CODE"),
  UNHANDLED_ERROR("UNHANDLED_ERROR"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /**
     * Registered as CheckCouponErrors, and UNKNOWN__ is left out of the listed values.
     */
    public val `typeInfo`: k0_2 = k0_2(
      "CheckCouponErrors",
      listOf(
        "INTERNAL_SERVER_ERROR",
        "INVALID_REQUEST_BODY",
        "ALREADY_USED",
        "INVALID_CODE",
        "UNHANDLED_ERROR",
      )
    )

    /**
     * UNHANDLED_ERROR is a real listed code, while UNKNOWN__ covers only strings that match no
     * entry, for example "EXPIRED".
     */
    public fun `fromRawValue`(rawValue: String): CheckCouponError = entries.find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
