/*
 * Drives the EPG screen's vertical list, where each entry of lanes becomes one of four row kinds:
 * a favourites header, a spacer row, a footer-style header or a horizontally scrolling tile lane.
 * The row kind is picked from the item's class, and each kind gets a holder built from its own
 * binding. Tile and reminder clicks from each lane become calls on the constructor callbacks. The
 * caller-owned swipedLanes set is passed to every tile lane at bind time, so a lane's swipe state
 * survives recycling.
 */
package de.ixviren.mobile.app.epg.lane

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.teaser2.VideoKind
import app.timing2.PerformanceMetric
import app.tracking5.TrackingEpgData
import app.ui.binding.EpgFavouritesHeaderBinding
import app.ui.binding.EpgSenderHeaderBinding
import app.ui.binding.EpgTeaserHeaderBinding
import app.ui.binding.EpgTilesLaneBinding
import de.ixviren.mobile.app.epg.EpgFavouritesHeaderItem
import de.ixviren.mobile.app.epg.EpgHeaderItem
import de.ixviren.mobile.app.epg.EpgSpacerItem
import de.ixviren.mobile.app.epg.TileItem
import de.ixviren.mobile.app.epg.TilesLaneState
import de.ixviren.mobile.channels.Reminder
import app.tracking.EventTracker
import java.util.UUID

internal class EpgLanesAdapter(
    private val swipedLanes: MutableSet<String>,
    private val onTitleClickedListener: (String, UUID?, TrackingEpgData?, Int, Int, String?, VideoKind?, Boolean) -> Unit,
    private val onReminderClickedListener: (Reminder) -> Unit,
    private val onAddToFavouriteClickedListener: (Boolean) -> Unit
) : RecyclerView.Adapter<LaneViewHolder>() {
    /**
     * Assigning a new list does not notify the RecyclerView, so whoever sets it must trigger the
     * refresh. Click handlers read this property when the click happens, so they always see the
     * current list.
     */
    var lanes: List<TileItem> = emptyList()

    override fun getItemCount(): Int = lanes.size

    /**
     * The first matching branch wins. Any item that is not one of the three header or spacer kinds
     * becomes type 3, whose holder casts it to TilesLaneState while binding and throws on anything
     * else.
     */
    override fun getItemViewType(position: Int): Int = when (val lane = lanes[position]) {
        is EpgFavouritesHeaderItem -> 0
        is EpgSpacerItem -> 1
        is EpgHeaderItem -> 2
        else -> 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LaneViewHolder = when (viewType) {
        0 -> createHeaderViewHolder(parent)
        1 -> createEmptyLaneViewHolder(parent)
        2 -> createFooterViewHolder(parent)
        else -> createTilesLaneViewHolder(parent)
    }

    /**
     * Returns a tile lane to its first tile when it leaves the screen, so a recycled or reattached
     * lane does not keep an old horizontal offset.
     */
    override fun onViewDetachedFromWindow(holder: LaneViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is EpgTilesLaneViewHolder) holder.view.scrollToStart(false)
    }

    /**
     * The favourites header's button reports false to onAddToFavouriteClickedListener, and the
     * footer's button reports true.
     */
    override fun onBindViewHolder(holder: LaneViewHolder, position: Int) {
        val lane = lanes[position]
        when (holder) {
            is EpgTilesLaneViewHolder -> holder.bind(lane, swipedLanes)
            is EmptyLaneViewHolder -> holder.bind()
            is HeaderViewHolder -> holder.bind(lane) { onAddToFavouriteClickedListener.invoke(false) }
            is FooterViewHolder -> holder.bind { onAddToFavouriteClickedListener.invoke(true) }
        }
    }

    private fun createFooterViewHolder(parent: ViewGroup): LaneViewHolder {
        val binding =
            EpgTeaserHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FooterViewHolder(binding)
    }

    private fun createEmptyLaneViewHolder(parent: ViewGroup): LaneViewHolder {
        val binding =
            EpgSenderHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EmptyLaneViewHolder(binding)
    }

    private fun createHeaderViewHolder(parent: ViewGroup): LaneViewHolder {
        val binding = EpgFavouritesHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HeaderViewHolder(binding)
    }

    private fun createTilesLaneViewHolder(parent: ViewGroup): LaneViewHolder {
        val binding = EpgTilesLaneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The index passed on counts only TilesLaneState entries, not adapter positions. For lanes
        // [favourites header, spacer, A, B], a click in B gives index 1 and count 2. A channelId
        // found in no lane gives null tracking data and index -1.
        binding.root.tileClickListener = { channelId, contentId, laneTitle, videoKind, upcoming, position ->
            EventTracker.start(PerformanceMetric.EpgChannelSwitchMetric.key)
            val tilesLanes = lanes.filterIsInstance<TilesLaneState>()
            val lane = tilesLanes.firstOrNull { it.brandValue.channelId == channelId }
            // Position 0 is the program currently running, any other the next one
            val epgTrackingData =
                if (position == 0) lane?.currentProgram?.trackingEpgData else lane?.nextProgram?.trackingEpgData
            val index = tilesLanes.indexOfFirst { it.brandValue.channelId == channelId }
            onTitleClickedListener.invoke(
                channelId,
                contentId,
                epgTrackingData,
                index,
                tilesLanes.size,
                laneTitle,
                videoKind,
                upcoming
            )
        }
        binding.root.reminderClickedListener = { lane ->
            onReminderClickedListener.invoke(lane)
        }
        return EpgTilesLaneViewHolder(binding.root)
    }

    companion object
}
