/*
 * Bookmark lane entry whose type defaults to BOOKMARK_LANE and which counts as personalized unless
 * told otherwise.
 */
package de.ixviren.mobile.app.editorial.view.bookmark

import app.layout.BookmarkLayoutItem
import epg.model.Lane as Lane2
import epg.model.LaneType

data class BookmarkLayoutItemContainer(
    override val lane: Lane2,
    override val type: LaneType = LaneType.BOOKMARK_LANE,
    val isPersonalized: Boolean = true,
) : BookmarkLayoutItem
