/*
 * Enum of order preview error codes, exposed to the schema through getType as the EnumType
 * "OrderPreviewErrors", with fromRawValue turning a received string into a constant.
 */
package app.graphql

import apollo.api.EnumType

enum class OrderPreviewError(
  val rawValue: String,
) {
  INTERNAL_SERVER_ERROR("INTERNAL_SERVER_ERROR"),
  INVALID_REQUEST_BODY("INVALID_REQUEST_BODY"),
  UNKNOWN_PRODUCT("UNKNOWN_PRODUCT"),
  UNAVAILABLE_PRODUCT("UNAVAILABLE_PRODUCT"),
  CUSTOMER_ALREADY_SUBSCRIBED("CUSTOMER_ALREADY_SUBSCRIBED"),
  INVALID_COUPON_CODE("INVALID_COUPON_CODE"),
  /**
   * Fallback for raw values not listed above
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists the six named codes only; UNKNOWN__ is not among them.
     */
    private val type: EnumType = EnumType(
        "OrderPreviewErrors",
        listOf(
            "INTERNAL_SERVER_ERROR",
            "INVALID_REQUEST_BODY",
            "UNKNOWN_PRODUCT",
            "UNAVAILABLE_PRODUCT",
            "CUSTOMER_ALREADY_SUBSCRIBED",
            "INVALID_COUPON_CODE"
        )
    )

    fun getType(): EnumType = type

    /**
     * Matching is exact: "INVALID_COUPON_CODE" gives INVALID_COUPON_CODE, while an empty string or
     * any code not listed falls back to UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): OrderPreviewError = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
