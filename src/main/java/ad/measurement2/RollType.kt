package ad.measurement2

/**
 * Maps each ad roll position to a lowercase string value.
 */
enum class RollType(val value: String) {
    PREROLL("preroll"),
    MIDROLL("midroll"),
    POSTROLL("postroll");

    companion object {
        /**
         * Returns null for null or unmatched input. Matching is exact and case-sensitive, so
         * "Preroll" gives null.
         */
        fun fromValue(value: String?) = entries.find { it.value == value }
    }
}
