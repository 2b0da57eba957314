package headerlane

import androidx.lifecycle.LiveData
import app.layout.BookmarkLayoutItem
import de.renmezo.pluggable.core.cover.Cover
import epg.model.Lane
import epg.model.LaneType

/** The cover that a header lane shows: a sports competition or a sport type. */
data class HeaderLaneData(val cover: Cover)

/**
 * The header lane's item of the lane list. [headerData] already holds the first header when the
 * item is emitted, and takes each reloaded one.
 */
data class HeaderLaneState(
    override val lane: Lane,
    val headerData: LiveData<HeaderLaneData>,
    override val type: LaneType,
) : BookmarkLayoutItem
