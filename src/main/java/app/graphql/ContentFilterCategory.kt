/*
 * Maps raw strings to categories by exact match, so safeValueOf("genre") returns UNKNOWN__ rather
 * than GENRE and never throws.
 */
package app.graphql

enum class ContentFilterCategory(val rawValue: String) {
    CHANNEL_TYPE("CHANNEL_TYPE"),
    CONTENT_TYPE("CONTENT_TYPE"),
    GENRE("GENRE"),
    /**
     * Fallback for unknown raw values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * UNKNOWN__ is kept out of this list.
         */
        val type: pb.k0_2 = pb.k0_2("ContentFilterCategory", listOf("CHANNEL_TYPE", "CONTENT_TYPE", "GENRE"))

        fun safeValueOf(rawValue: String): ContentFilterCategory {
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
