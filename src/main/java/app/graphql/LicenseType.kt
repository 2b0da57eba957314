/*
 * Maps raw license strings to enum constants; the schema descriptor lists only the four known
 * values, and any other string resolves to UNKNOWN__.
 */
package app.graphql

import apollo.api.k0_2

enum class LicenseType(
    val rawValue: String
) {
    AVOD("AVOD"),
    SVOD("SVOD"),
    FVOD("FVOD"),
    RVOD("RVOD"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /** The schema type, under the name most callers read. */
        val type get() = descriptor
        val descriptor: k0_2 = k0_2("LicenseType", listOf("AVOD", "SVOD", "FVOD", "RVOD"))

        /**
         * Matching is exact and case-sensitive, so "avod" or "TVOD" both yield UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): LicenseType = LicenseType.entries.firstOrNull { it.rawValue == rawValue }
                ?: UNKNOWN__
    }
}
