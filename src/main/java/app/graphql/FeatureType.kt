/*
 * Enumerates feature values with their wire strings, exposes them as a k0_2 type, and converts a
 * raw string back to a constant, falling back to UNKNOWN__.
 */
package app.graphql

import apollo.api.k0_2

enum class FeatureType(
val rawValue: String,
) {
CORNER_BUG(rawValue = "CORNER_BUG"),

EXCLUSIVE(rawValue = "EXCLUSIVE"),

PRODUCT_PLACEMENT(rawValue = "PRODUCT_PLACEMENT"),

ONLINE_EXCLUSIVE(rawValue = "ONLINE_EXCLUSIVE"),

ORIGINAL(rawValue = "ORIGINAL"),

LOTTERY_PARTNER(rawValue = "LOTTERY_PARTNER"),

INFOMERCIAL(rawValue = "INFOMERCIAL"),

CANT_BE_CLARIFIED(rawValue = "CANT_BE_CLARIFIED"),

UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * Lists every constant except UNKNOWN__, in declaration order.
         */
        val type: k0_2 = k0_2(
            "FeatureType",
            listOf(
                "CORNER_BUG",
                "EXCLUSIVE",
                "PRODUCT_PLACEMENT",
                "ONLINE_EXCLUSIVE",
                "ORIGINAL",
                "LOTTERY_PARTNER",
                "INFOMERCIAL",
                "CANT_BE_CLARIFIED"
            )
        )

        fun fromRawValue(rawValue: String): FeatureType {
            // The match is exact and case-sensitive, so "ORIGINAL" gives ORIGINAL while "original"
            // gives UNKNOWN__.
            return entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
