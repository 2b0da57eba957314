/*
 * Enumerates seven item kinds plus UNKNOWN__, each carrying its own name as raw value, and builds
 * a k0_2 named "SearchableItem" from those names.
 */
package app.graphql

import apollo.api.k0_2

enum class SearchableItemType(
    private val rawValue: String
) {
    SERIES("SERIES"), 
    MOVIE("MOVIE"), 
    COMPILATION("COMPILATION"), 
    EXTRA("EXTRA"), 
    CLIP("CLIP"), 
    BRAND("BRAND"), 
    SCHEDULE_EVENT("SCHEDULE_EVENT"), 
    UNKNOWN__("UNKNOWN__");

    companion object Companion {
        /**
         * This list leaves out UNKNOWN__, so it holds only the seven other names.
         */
        val searchableItemType = k0_2(
            "SearchableItem",
            listOf("SERIES", "MOVIE", "COMPILATION", "EXTRA", "CLIP", "BRAND", "SCHEDULE_EVENT")
        )
    }
}
