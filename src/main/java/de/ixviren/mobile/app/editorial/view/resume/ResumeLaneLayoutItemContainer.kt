package de.ixviren.mobile.app.editorial.view.resume

import androidx.lifecycle.LiveData
import app.layout.BookmarkLayoutItem
import de.renmezo.pluggable.core.cover.Cover
import epg.model.Lane
import epg.model.LaneType
import updatable.UpdatableLayoutItem

/**
 * The resume lane's item: its [lane] and the covers the user can go on watching, which
 * [ResumeLaneView] follows through [updates] while it is attached.
 */
data class ResumeLaneLayoutItemContainer(
    override val lane: Lane,
    override val updates: LiveData<List<Cover>>,
    override val type: LaneType = LaneType.RESUME_LANE
) : BookmarkLayoutItem, UpdatableLayoutItem<List<Cover>>
