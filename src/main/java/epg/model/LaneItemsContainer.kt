package epg.model

import androidx.lifecycle.LiveData
import de.renmezo.pluggable.core.cover.Cover
import app.layout.BookmarkLayoutItem

/**
 * Implementation of a [BookmarkLayoutItem] holding a [lane] and its nested [items].
 * The item's type is taken from the nested lane's type.
 */
data class LaneItemsContainer(
    override val lane: Lane,
    val items: List<Cover>? = null,
    val updates: LiveData<List<Cover>>? = null,
) : BookmarkLayoutItem {

    /**
     * Container equality uses Lane equality, which ignores the lane's assets and teasers.
     */
    fun getLayoutLane(): Lane {
        return lane
    }

    override val type get() = getLayoutLane().type

    /**
     * @return the nested [items].
     */
    val visibleItems: List<Cover>? get() {
        // Returned unfiltered, and null when the container was built without items.
        return items

    }

    /**
     * Checks and returns whether this lane is flagged as a personalized lane.
     */
    fun isLanePersonalized(): Boolean {
        return getLayoutLane().isPersonalized
    }
}
