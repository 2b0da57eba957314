/*
 * Maps a clip type name to its enum entry.
 */
package app.model2

enum class ClipType(private val value: String) {
    TRAILER("TRAILER"),
    HIGHLIGHTS( "HIGHLIGHTS"),
    CLIP("CLIP"),
    UNKNOWN("UNKNOWN");

    companion object {
        fun fromName(type: String?) : ClipType {
            return entries.firstOrNull {
                // The match is exact and case-sensitive, so null or names such as "trailer" give
                // UNKNOWN.
                it.name == type
            } ?: UNKNOWN
        }
    }
}
