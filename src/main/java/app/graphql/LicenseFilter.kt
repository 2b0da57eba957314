/*
 * License filter values with their raw GraphQL strings, a schema descriptor listing the five known
 * values, and a lookup from a raw string to an entry.
 */
package app.graphql

import apollo.api.EnumType

enum class LicenseFilter(val rawValue: String) {
    FREE("FREE"),
    SVOD_ONLY("SVOD_ONLY"),
    AVOD_ONLY("AVOD_ONLY"),
    SVOD("SVOD"),
    ALL("ALL"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType = EnumType("LicenseFilter", listOf("FREE", "SVOD_ONLY", "AVOD_ONLY",
        "SVOD", "ALL"))

        // Unmatched raw values map to UNKNOWN__.
        fun fromRawValue(rawValue: String): LicenseFilter = LicenseFilter.entries.find {
                // The match is exact and case-sensitive: "SVOD" gives SVOD, while "svod" gives
                // UNKNOWN__.
                it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
