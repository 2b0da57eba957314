/*
 * Turns raw strings into WebOrderError constants, with UNKNOWN__ catching anything unmatched; the
 * companion also holds a value built from nine known names.
 */
package app.graphql

import apollo.api.k0_2

enum class WebOrderError(val rawValue: String) {
    INTERNAL_SERVER_ERROR("INTERNAL_SERVER_ERROR"),
    INVALID_REQUEST_BODY("INVALID_REQUEST_BODY"),
    UNKNOWN_PRODUCT("UNKNOWN_PRODUCT"),
    UNAVAILABLE_PRODUCT("UNAVAILABLE_PRODUCT"),
    CUSTOMER_DOES_NOT_EXIST("CUSTOMER_DOES_NOT_EXIST"),
    CUSTOMER_INCOMPLETE("CUSTOMER_INCOMPLETE"),
    CUSTOMER_ALREADY_SUBSCRIBED("CUSTOMER_ALREADY_SUBSCRIBED"),
    CUSTOMER_COULD_NOT_BE_CREATED("CUSTOMER_COULD_NOT_BE_CREATED"),
    COUPON_INVALID("COUPON_INVALID"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * The list holds every constant except UNKNOWN__.
         */
        private val type = k0_2(
            "WebOrderErrors",
            listOf(
                "INTERNAL_SERVER_ERROR",
			"INVALID_REQUEST_BODY",
			"UNKNOWN_PRODUCT",
			"UNAVAILABLE_PRODUCT",
			"CUSTOMER_DOES_NOT_EXIST",
			"CUSTOMER_INCOMPLETE",
			"CUSTOMER_ALREADY_SUBSCRIBED",
			"CUSTOMER_COULD_NOT_BE_CREATED",
			"COUPON_INVALID"
            )
        )

        fun getType(): k0_2 = type

        /**
         * Exact, case-sensitive match over all constants: "COUPON_INVALID" gives COUPON_INVALID,
         * while "coupon_invalid" or a value added later on the server gives UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): WebOrderError = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
