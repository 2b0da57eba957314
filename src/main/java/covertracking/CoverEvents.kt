package covertracking

import de.renmezo.pluggable.core.cover.TrackableCover
import trackingevents.TrackingEvent

/** The events of a push on a cover of a list. */
object CoverEvents {
    /** A push on [cover] at [listPosition] of the list [listId] (headed [headlineTitle]) on [screenName]. */
    fun create(
        cover: TrackableCover,
        listPosition: Int,
        lastItemPosition: Int,
        listId: String,
        headlineTitle: String?,
        pageNumber: Int,
        screenName: String,
    ): TrackingEvent = TrackingEvent("Cover Click", listId, screenName).apply {
        addPropertyIfExists(cover.id, "asset_id")
        addPropertyIfExists(cover.contentType?.toString(), "asset_type")
        addPropertyIfExists(listPosition, "list_position")
        addPropertyIfExists(lastItemPosition, "last_item_position")
        addPropertyIfExists(headlineTitle, "headline_title")
        addPropertyIfExists(pageNumber, "page_number")
    }
}
