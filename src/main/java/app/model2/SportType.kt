/*
 * Resolves names to constants case-sensitively; null or unmatched names yield UNKNOWN.
 */
package app.model2

enum class SportType {
    SPORTS, PUBLIC_VALUE, UNKNOWN;

    companion object {
        fun fromName(name: String?): SportType = entries.find { it.name == name } ?: UNKNOWN
    }
}
