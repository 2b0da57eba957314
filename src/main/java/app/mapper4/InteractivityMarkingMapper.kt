/*
 * Converts GraphQL interactivity markings into the catalog marking set used by
 * DefaultPageAssetMapper.
 */
package app.mapper4

import app.catalog2.InteractivityItem
import app.graphql.InteractivityItemMarking

class InteractivityMarkingMapper {
    /**
     * A null list gives an empty set; null entries and unlisted values are dropped and duplicates
     * collapse, so [LIVE, null, LIVE, HD] gives {LIVE, HD}.
     */
    fun toMarkingSet(markings: List<InteractivityItemMarking?>?) = markings?.mapNotNull {
        when (it) {
            InteractivityItemMarking.LIVE -> InteractivityItem.Marking.LIVE
            InteractivityItemMarking.HD -> InteractivityItem.Marking.HD
            InteractivityItemMarking.PLUS -> InteractivityItem.Marking.PLUS
            InteractivityItemMarking.PREMIUM -> InteractivityItem.Marking.PREMIUM
            InteractivityItemMarking.JOYN_ORIGINAL -> InteractivityItem.Marking.JOYN_ORIGINAL
            InteractivityItemMarking.KOSTENLOS -> InteractivityItem.Marking.KOSTENLOS
            else -> null
        }
    }?.toSet() ?: emptySet()
}
