package editorial.lane

import io.reactivex.Maybe
import app.layout.BookmarkLayoutItem

/**
 * Handles lane data on demand. Provides a model with lane's items.
 */
interface LaneHandler {
    /**
     * Returns data model for current state of the lane.
     * This method should not cause any side effects unlike [ReloadableLane.reload].
     *
     * @return Lane data model according to current state of the lane.
     */
    fun observeLaneItems(): Maybe<BookmarkLayoutItem>
}
