/*
 * Turns raw strings into BrandMarking constants, with UNKNOWN__ catching any string that matches
 * no constant.
 */
package app.graphql

import apollo.api.k0_2

enum class BrandMarking(val rawValue: String) {
    JOYN_ORIGINAL("JOYN_ORIGINAL"),
    PLUS_ONLY("PLUS_ONLY"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type = k0_2(
            "BrandMarking",
            listOf(
                "JOYN_ORIGINAL",
			"PLUS_ONLY"
            )
        )

        @JvmName("typeOf") fun getType(): k0_2 = type

        /**
         * Exact, case-sensitive match: "plus_only" or a value added later on the server gives
         * UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): BrandMarking = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
