package app.graphql

import apollo.api.EnumType

enum class VideoQuality(val rawValue: String){
    HD("HD"),
    SD("SD"),
    UHD("UHD"),
    /**Returned by fromRawValue for raw values that match no other constant*/
    UNKNOWN__("UNKNOWN__");

    companion object{
        /** The schema type, under the name most callers read. */
        val type get() = qualityType
        /**
         * values lists only the server constants; UNKNOWN__ is left out.
         */
        val qualityType = EnumType(
            name = "VideoQuality",
            values = listOf("HD","SD","UHD")
        )
        /**
         * Matching is exact and case-sensitive, so "hd" yields UNKNOWN__ instead of throwing.
         */
        fun fromRawValue(rawValue: String): VideoQuality = VideoQuality.entries.firstOrNull{
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
