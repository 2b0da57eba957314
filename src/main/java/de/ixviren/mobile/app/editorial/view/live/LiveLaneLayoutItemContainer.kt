/*
 * Groups a lane, its lane type and a LiveData stream of live cover lists, so one value can serve
 * both as a bookmark layout item and as a lane container.
 */
package de.ixviren.mobile.app.editorial.view.live

import androidx.lifecycle.LiveData

import de.renmezo.pluggable.core.cover.LiveCover

import epg.model.Lane
import epg.model.LaneType

import container.LaneContainer

import app.layout.BookmarkLayoutItem

data class LiveLaneLayoutItemContainer(
    override val lane: Lane,
    override val updates: LiveData<List<LiveCover>>,
    override val type: LaneType
) : BookmarkLayoutItem, LaneContainer<List<LiveCover>>
