/*
 * Holds the data for a highlight lane: the lane, its type (the highlight type unless overridden),
 * a personalization flag that defaults to true, and its covers (empty by default).
 */
package de.ixviren.mobile.app.editorial.view.highlight

import de.renmezo.pluggable.core.cover.DetailsCover
import epg.model.Lane as Lane2
import epg.model.LaneType
import app.layout.BookmarkLayoutItem

data class HighlightLayoutItemContainer(
    override val lane: Lane2,
    override val type: LaneType = LaneType.HIGHLIGHT_LANE,
    val isPersonalized: Boolean = true,
    val items: List<DetailsCover> = emptyList()
) : BookmarkLayoutItem
