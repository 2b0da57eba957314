package app.download3

/**
 * An enumeration representing the different types of download entries.
 *
 * @property id The unique identifier for each entry type.
 */
enum class EntityType(val id: String) {
    /**
     * fromId matches these strings exactly. Changing one makes values written with the old string
     * resolve to UNKNOWN.
     */
    MOVIE("MovieEntry"),
    EPISODE("EpisodeEntry"),
    COMPILATION_ITEM("CompilationItemEntry"),
    UNKNOWN("Unknown");

    companion object {
        /**
         * Returns the [EntityType] associated with the given [id].
         * If the id does not match any known entity type, [UNKNOWN] is returned.
         *
         * @param id The id of the entity type to retrieve.
         * @return The corresponding [EntityType].
         */
        fun fromId(id: String): EntityType {
            // Never throws; any unmatched string, including an empty one, gives UNKNOWN.
            return entries.firstOrNull { it.id == id } ?: UNKNOWN
        }
    }
}
