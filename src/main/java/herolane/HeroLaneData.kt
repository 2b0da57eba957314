package herolane

import androidx.lifecycle.LiveData
import app.layout.BookmarkLayoutItem
import app.lanes3.EditorialEvent
import app.screen.ScreenType
import epg.model.Lane
import epg.model.LaneType
import kotlinx.coroutines.flow.Flow

/**
 * The hero lane's item of the lane list: its [lane] and [type], the cards that arrive later through
 * [items], and the click [events] its cards post.
 */
class HeroLaneData(
    override val lane: Lane,
    val items: LiveData<List<HeroLaneItem>>,
    override val type: LaneType,
    val isPoster: Boolean,
    val screenType: ScreenType,
    val events: Flow<EditorialEvent.CoverEvent>,
) : BookmarkLayoutItem
