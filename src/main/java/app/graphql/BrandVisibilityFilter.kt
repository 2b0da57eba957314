/*
 * Maps the BrandVisibilityFilter schema enum to Kotlin constants.
 */
package app.graphql

import apollo.api.k0_2

enum class BrandVisibilityFilter(private val rawValue: String) {
    ALL("ALL"),
    FREE("FREE"),
    PLUS("PLUS"),
    UNKNOWN__("UNKNOWN__");

    fun getRawValue(): String = rawValue

    companion object {
        val type = k0_2("BrandVisibilityFilter", listOf("ALL", "FREE", "PLUS"))

        /**
         * Matching is exact and case-sensitive, so "free" or any unlisted string yields UNKNOWN__,
         * which type leaves out.
         */
        fun fromRawValue(rawValue: String): BrandVisibilityFilter = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
