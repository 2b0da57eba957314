/*
 * Binds one tile lane and keeps the shared swiped set in step with it. The lane's channelId is
 * added when the view reports a swipe and removed otherwise, so the swipe state is restored on a
 * later bind.
 */
package de.ixviren.mobile.app.epg.lane

import de.ixviren.mobile.app.epg.TileItem
import de.ixviren.mobile.app.epg.TilesLaneState

internal data class EpgTilesLaneViewHolder(
    val view: EpgTilesLaneView
) : LaneViewHolder(view) {
    fun bind(epgLane: TileItem, swipedLanes: MutableSet<String>) {
        epgLane as TilesLaneState
        val isLaneSwiped = swipedLanes.contains(epgLane.brandValue.channelId)
        view.bindLane(epgLane, isLaneSwiped) { swiped ->
            if (swiped) swipedLanes.add(epgLane.brandValue.channelId)
            else swipedLanes.remove(epgLane.brandValue.channelId)
        }
    }
}
