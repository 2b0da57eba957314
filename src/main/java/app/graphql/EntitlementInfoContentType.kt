package app.graphql

import apollo.api.EnumType

enum class EntitlementInfoContentType(val rawValue: String) {
    VOD("VOD"),
    LIVE("LIVE"),
    /**Returned by fromRawValue for raw values that match no other constant*/
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * values describes EntitlementInfoContentType and omits UNKNOWN__.
         */
        val qualityType = EnumType(
            name = "EntitlementInfoContentType",
            values = listOf("VOD", "LIVE")
        )
        /**
         * Matching is exact and case-sensitive, so "vod" yields UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): EntitlementInfoContentType = entries.firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__

    }
}
