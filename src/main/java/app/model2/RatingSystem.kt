/*
 * Rating systems known by name, with UNKNOWN as fallback.
 */
package app.model2

enum class RatingSystem {
    FSK,
    FSF,
    UNKNOWN;

    companion object {
        /**
         * Exact, case-sensitive match; null or unrecognized names give UNKNOWN.
         */
        fun fromName(name: String?) = entries.find { it.name == name } ?: UNKNOWN
    }
}
