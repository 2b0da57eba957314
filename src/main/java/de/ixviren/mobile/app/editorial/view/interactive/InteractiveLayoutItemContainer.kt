/*
 * Describes an interactivity lane in a layout, whose type defaults to INTERACTIVITY_LANE and which
 * is personalized unless set otherwise, with cover lists delivered through LiveData.
 */
package de.ixviren.mobile.app.editorial.view.interactive

import androidx.lifecycle.LiveData
import de.renmezo.pluggable.core.cover.Cover
import epg.model.Lane
import epg.model.LaneType
import app.layout.BookmarkLayoutItem
import updatable.UpdatableLayoutItem

data class InteractiveLayoutItemContainer(
    override val lane: Lane,
    override val type: LaneType = LaneType.INTERACTIVITY_LANE,
    val isPersonalized: Boolean = true,
    override val updates: LiveData<List<@JvmSuppressWildcards Cover>>
) : BookmarkLayoutItem, UpdatableLayoutItem<List<Cover>>
