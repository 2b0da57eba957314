package listtracking

import de.renmezo.tracking.event.BaseTrackingEvent

/** A push on an entry of a list: the list's headline, page and id, the entry's position and the list's size. */
class ListEvent(
    headlineTitle: String?,
    pageNumber: Int,
    listId: String,
    listPushPosition: Int,
    listSize: Int,
) : BaseTrackingEvent() {
    init {
        addPropertyIfExists(headlineTitle, "headline_title")
        addPropertyIfExists(pageNumber, "page_number")
        addPropertyIfExists(listId, "list_id")
        addPropertyIfExists(listPushPosition, "list_push_position")
        addPropertyIfExists(listSize, "list_size")
    }

    /** The markers of the pushed entry's programme (premium, ads, …). */
    fun setProgramMarkers(markers: List<String>) {
        addPropertyIfExists(markers.joinToString(",").ifEmpty { null }, "program_markers")
    }

    override fun getName(): String = "List Push"
}
