/*
 * Maps raw country strings to enum constants, and falls back to UNKNOWN__ for any string it does
 * not match.
 */
package app.graphql

import apollo.api.k0_2

enum class CountryCode(val rawValue: String) {
    AT("AT"),

    CH("CH"),

    DE("DE"),

    UNKNOWN__("UNKNOWN__");

    companion object CountryCodeCompanion {
        /**
         * Matching is exact and case-sensitive, so both "FR" and "de" give UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): CountryCode = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

        fun getType(): k0_2 = type

        /**
         * The list leaves out UNKNOWN__ and names only the three real codes.
         */
        private val type: k0_2 = k0_2("CountryCode", listOf("AT", "CH", "DE"))
    }
}
