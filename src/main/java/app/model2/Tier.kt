package app.model2

enum class Tier {
    PREMIUM, PLUS, UNKNOWN;

    /**
     * Matching is exact and case-sensitive, and a null name also yields UNKNOWN.
     */
    companion object {
        // Falls back to UNKNOWN when no entry has the given name
        fun findByName(name: String?) = entries.find { it.name == name } ?: UNKNOWN
    }
}
