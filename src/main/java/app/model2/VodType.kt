/*
 * Parses a VOD type name into its enum entry.
 */
package app.model2

enum class VodType {
    AVOD,
    SVOD,
    FVOD,
    UNKNOWN;

    companion object {
        fun fromName(type: String?) : VodType {
            return entries.firstOrNull {
                // The match is exact and case-sensitive; null or unknown names give UNKNOWN.
                it.name == type
            } ?: UNKNOWN
        }
    }
}
