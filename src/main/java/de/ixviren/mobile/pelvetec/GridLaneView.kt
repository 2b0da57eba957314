/*
 * Shows a list's covers in a grid RecyclerView, sends taps to click tracking and channel
 * navigation, and reports which covers are on screen as impression payloads. bindState stores the
 * screen name and list info and feeds covers to the adapter; these stored values later label every
 * click and visibility event. The adapter and layout manager are created lazily on first access,
 * so the lateinit providers must be assigned before onFinishInflate or bindState reaches them.
 * Visibility reports come both from each layout pass and from the layout manager's own callback.
 */
package de.ixviren.mobile.pelvetec

import ranges.toRange
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import lanestate.ListState
import de.ixviren.common.ui.mobile.recyclerview.TrackingAwareGridLayoutManager
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.tracking.segment.event.ClickEvents
import de.renmezo.tracking.segment.event.VisibleItemsEvent
import androidx.navigation.NavDirections
import navigation.Navigator
import listinfo.ListInfo
import impressions.EventConverter
import impressions.EventInfo
import impressions.Collector
import impressions.visibleCovers
import impressions.visibleItemsEvent
import clicktracking.TrackingEvent
import device.StoreDetector
import analytics.EventTracker
import grid.SpanResolver
import viewbinding.BindingDelegate
import viewbinding.BindingOwner
import covergrid.GridAdapter
import routing.NavigationDestination
import routing.NavigationSource
import bottomnav.BottomNavProvider
import databinding.GridLaneBinding
import lanes.BindableLane
import timber.log.Timber
import colors.VibrantColorProvider

class GridLaneView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LaneView(context, attrs, defStyleAttr), BindableLane<ListState, Cover>, BindingOwner<GridLaneBinding> {

    private val viewBindingHolder = BindingDelegate<GridLaneBinding>()
    lateinit var vibrantColorProvider: VibrantColorProvider
    lateinit var navigator: Navigator
    lateinit var tracker: EventTracker
    lateinit var collector: Collector
    lateinit var bottomNavProvider: BottomNavProvider

    private var screenName: String? = null
    private var listInfo: ListInfo? = null

    /**
     * The first access needs vibrantColorProvider, and the item size is fixed when the adapter is
     * created.
     */
    private val gridAdapter: GridAdapter by lazy {
        GridAdapter(vibrantColorProvider, getSpanPair()) { cover, position -> onCoverClicked(cover, position) }
    }
    private val directions: NavDirections by lazy {
        NavDirections(NavigationSource.from(this))
    }

    /**
     * The column count is read once here, and bottomNavProvider must already be set.
     */
    private val layoutManager: TrackingAwareGridLayoutManager by lazy {
        TrackingAwareGridLayoutManager(context, getSpanCount(), ::onVisibleItemsChanged,bottomNavProvider = bottomNavProvider)
    }

    override val itemCount: Int
        get() = gridAdapter.itemCount

    /**
     * Pairs each cover in the visible position range with its position.
     */
    override val visibleItems: List<Pair<Cover, Int>>
        get() = visibleCovers(gridAdapter.covers(), layoutManager.visiblePositions().toRange())

    /**
     * Inflates the grid into this view, then forces match_parent size in both directions.
     */
    init {
        val binding = GridLaneBinding.inflate(LayoutInflater.from(context), this)
        bindViewBinding(binding)
        applyFullSizeLayoutParams()
    }

    /**
     * Uses the resolver's column count when the detector is enabled, otherwise a fixed three
     * columns.
     */
    private fun getSpanCount(): Int {
        return if (StoreDetector.forView(this).isEnabled) {
            SpanResolver(context).spanCount()
        } else {
            3
        }
    }

    /**
     * Width and height are always equal; the fallback sizes items for three columns, matching
     * getSpanCount's fallback.
     */
    private fun getSpanPair(): Pair<Int, Int> {
        return if (StoreDetector.forView(this).isEnabled) {
            val span = SpanResolver(context).itemSize()
            span to span
        } else {
            val initial = 3
            val span = SpanResolver(context).itemSizeFor(initial)
            span to span
        }
    }

    override fun BindingOwner<GridLaneBinding>.bindViewBinding(viewBinding: GridLaneBinding): GridLaneBinding =
        viewBindingHolder.bindViewBinding(this, viewBinding)

    override val BindingOwner<GridLaneBinding>.binding: GridLaneBinding
        get() = viewBindingHolder.getBinding(this)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.recyclerView.apply {
            layoutManager = this@GridLaneView.layoutManager
            // Exposes the column count as text, for example "3" in the fallback case.
            contentDescription = getSpanCount().toString()
            adapter = gridAdapter
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs on every layout pass, so the same visible range can be reported more than once.
        reportVisibleItems(layoutManager.visiblePositions())
    }

    /**
     * Bottom padding is the sum of three dimensions, plus an extra height while the mini
     * controller shows; toInt drops fractional pixels.
     */
    fun updatePaddingForMiniController(isMiniControllerVisible: Boolean) {
        val baseBottomPadding = resources.getDimension(R.dimen.bottom_nav_height_portrait) +
            resources.getDimension(R.dimen.horizontal_margin_xxlarge) +
            resources.getDimension(R.dimen.portrait_content_height)

        val newBottomPadding =
            if (isMiniControllerVisible) baseBottomPadding + resources.getDimension(R.dimen.card_per_item_extra_height_for_mc) else baseBottomPadding

        binding.contentContainer.setPadding(
            binding.contentContainer.paddingLeft,
            binding.contentContainer.paddingTop,
            binding.contentContainer.paddingRight,
            newBottomPadding.toInt()
        )
    }

    override fun bindState(state: ListState, position: Int, screenName: String?) {
        this.screenName = screenName
        // The stored name is lowercased, and the position is the lane's index passed in by the
        // caller.
        this.listInfo = ListInfo(
            name = state.info.name?.lowercase(),
            type = state.info.style.type,
            position = position,
            category = state.info.category,
            id = state.info.id
        )
        // When covers is null the adapter keeps its previous items. Every cover must be a
        // TrackableCover for the cast to succeed.
        state.covers?.let {
            gridAdapter.updateCovers(it.map { cover -> cover as TrackableCover })
        }
    }

    private fun trackCoverClick(cover: TrackableCover, position: Int) {
        val totalCount = gridAdapter.itemCount
        val trackingExtra = ClickEvents.create(cover = cover,
            position = position,
            totalCount = totalCount,
            type = listInfo?.type,
            name = listName,
            listPosition = listInfo?.position,
            configKey = screenName)

        // tileNumber is one-based, so position 0 of 12 items is sent as tile 1 of 12; eventId is
        // set only for channel covers.
        tracker.track(
            TrackingEvent(
                listName = listName,
                listPosition = listInfo?.position,
                tileType = listInfo?.type,
                tileNumber = position + 1,
                tileMaximum = totalCount,
                eventId = (cover as? ChannelCover)?.id
            ))

        // Only channel covers navigate. Other cover types are still tracked and then only logged.
        val isDrill = cover is ChannelCover
        when {
            isDrill -> {
                navigator.navigate(
                    NavigationSource.from(this), buildChannelDestination(cover as ChannelCover), trackingExtra,
                    clearBackStack = false
                )
            }
            else -> {
                Timber.w("Unsupported item type ${cover.contentType}")
            }
        }
    }

    private fun onCoverClicked(cover: TrackableCover, position: Int) {
        trackCoverClick(cover, position)
    }

    private fun buildChannelDestination(cover: ChannelCover): NavigationDestination {
        return directions.forChannel(cover)
    }

    /**
     * Nothing is collected when no event can be built or when the converter returns no payload.
     */
    private fun reportVisibleItems(visibleItemsPositions: List<Int>?) {
        val event = createVisibleItemsEvent(visibleItemsPositions)
        if (event != null) {
            collector.collect(EventConverter.toPayload(event) ?: return)
        }
    }

    private fun applyFullSizeLayoutParams() {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    private fun onVisibleItemsChanged(list: List<Int>) {
        reportVisibleItems(list)
    }

    private fun createVisibleItemsEvent(visibleItemsPositions: List<Int>?): VisibleItemsEvent? {
        // Falls back to asking the recycler's layout manager, and gives up if that manager is not
        // tracking-aware.
        val visiblePositions = visibleItemsPositions
            ?: (binding.recyclerView.layoutManager as? TrackingAwareGridLayoutManager)?.visiblePositions()
            ?: return null
        // An empty range result produces no event. Without bound list info, the event uses type
        // "grid", position 1 and id "-1".
        return visiblePositions.toRange()?.let { range ->
            visibleItemsEvent(
                range,
                gridAdapter.covers(),
                EventInfo(listName, listInfo?.type ?: "grid", listInfo?.position ?: 1, listInfo?.id ?: "-1"),
                screenName
            )
        }
    }

    private val listName: String
        get() = listInfo?.name ?: "Pelvetec".lowercase()

    companion object
}
