/*
 * Emits one fixed container at once, built only from a lane with a constant id and the dummy lane
 * type, without fetching anything.
 */
package editorial.lane

import app.layout.BookmarkLayoutItem
import epg.model.Lane as Lane2
import epg.model.LaneItemsContainer
import epg.model.LaneType
import io.reactivex.Maybe

class DummyLaneLoader : LaneHandler {

    override fun observeLaneItems(): Maybe<BookmarkLayoutItem> =
        Maybe.just(
            LaneItemsContainer(
                lane = Lane2(
                    id = "DUMMY_LANE",
                    type = LaneType.DUMMY_LANE,
                ),
            ),
        )
}
