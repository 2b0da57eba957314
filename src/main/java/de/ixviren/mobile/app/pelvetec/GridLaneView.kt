/*
 * Shows a lane of covers as a grid in a RecyclerView and reports both what is visible and what is
 * tapped. bind stores the screen name and a CardListState built from the lane, then submits the
 * covers to the adapter. Layout passes and the layout manager's callback send visible positions to
 * reportVisibleItems, which builds an action state for the collector. A tap tracks the cover and,
 * for a ChannelCover, navigates to its channel. The lateinit dependencies must be set before the
 * lazy adapter and layout manager are first read, as onFinishInflate does.
 */
package de.ixviren.mobile.app.pelvetec

import actions.ActionCollector
import actions.ActionMapper
import actions.CardsState
import actions.buildActionState
import actions.getVisibleItemsRange
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import assetitem.AssetItemState
import bindings.GridLaneViewBinding
import cardlist.CardListState
import carduistate.CardUiState
import colors.VibrantColorProvider
import de.ixviren.mobile.app.legacyui.recyclerview.TrackingAwareGridLayoutManager
import de.ixviren.mobile.app.navigation.BottomNavController
import de.ixviren.mobile.app.navigation.Directions
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.TrackableCover
import device.DeviceFamily
import grid.GridSizeCalculator
import gridadapter.GridAdapter
import itemrange.getItemRange
import kotlin.jvm.JvmOverloads
import lanes.BindableLane
import lanestate.LaneState
import navhost.findNavHost
import routing.Navigator
import tracking.Tracker
import viewbinding.ViewBindingDelegate
import viewbinding.ViewBindingOwner

class GridLaneView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LaneView(context, attrs, defStyleAttr), BindableLane<LaneState, Cover>, ViewBindingOwner<GridLaneViewBinding> {

    companion object {

        const val MAX_SPAN_COUNT = 8
    }

    lateinit var vibrantColorProvider: VibrantColorProvider

    lateinit var navigator: Navigator

    lateinit var tracker: Tracker

    lateinit var collector: ActionCollector

    lateinit var bottomNavController: BottomNavController

    lateinit var directions: Directions

    private var screenName: String? = null // used for tracking only

    private var listState: CardListState? = null

    private val viewBindingHolder = ViewBindingDelegate<GridLaneViewBinding>()

    /**
     * Built on first access, so the span sizes are computed once and vibrantColorProvider must
     * already be set; each tap goes to trackCoverSelection.
     */
    private val gridAdapter: GridAdapter by lazy {
        GridAdapter(vibrantColorProvider, getSpanSizes()) { cover, position ->
            trackCoverSelection(cover, position)
        }
    }

    /**
     * Passes reportVisibleItems as a callback, so visibility changes the manager sees reach
     * tracking; needs bottomNavController set first.
     */
    private val layoutManager: TrackingAwareGridLayoutManager by lazy {
        TrackingAwareGridLayoutManager(context, spanCount, ::reportVisibleItems, bottomNavController = bottomNavController)
    }

    /**
     * Used when no lane has been bound yet.
     */
    private val listName get() = listState?.cardListName ?: "Pelvetec".lowercase()

    /**
     * Tablets get a span count computed from the screen, and phones always get 3 columns.
     */
    private val spanCount get() = if (DeviceFamily.from(this).isTablet) GridSizeCalculator(context).spanCount() else 3

    /**
     * Both parts of the pair hold the same size, so items are square. On phones the size is worked
     * out for 3 columns, which matches spanCount.
     */
    private fun getSpanSizes(): Pair<Int, Int> {
        return if (DeviceFamily.from(this).isTablet) {
            with(GridSizeCalculator(context).itemSize()) { this to this }
        } else {
            with(GridSizeCalculator(context).itemSizeForSpanCount(3)) { this to this }
        }
    }

    init {
        // The binding must be registered here, before anything reads `binding`.
        bindViewBinding(GridLaneViewBinding.inflate(LayoutInflater.from(context), this))
        applyMatchParentLayout()
    }

    private fun reportVisibleItems(items: List<Int>?) {
        // If no positions are passed, it asks the layout manager. If no range can be built,
        // nothing is reported. Unbound lists fall back to type "grid", max size 1 and asset id
        // "-1".
        val itemRangeLoaded = (items ?: (binding.recyclerView.layoutManager as? TrackingAwareGridLayoutManager)?.getVisibleItemPositions())?.getItemRange() ?: return
        buildActionState(
            itemRangeLoaded = itemRangeLoaded,
            items = gridAdapter.items,
            cardsState = CardsState(
                cardListName = listName,
                cardListType = listState?.cardListType ?: "grid",
                cardListMaxSize = listState?.cardListMaxSize ?: 1,
                cardListAssetId = listState?.cardListAssetId ?: "-1"
            ),
            tabActionState = screenName
        ).let { actionState ->
            ActionMapper.map(actionState)?.let { actionState -> collector.collect(actionState) }
        }
    }

    /**
     * Makes this view fill its parent in both dimensions.
     */
    private fun applyMatchParentLayout() {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun getItemCount() = gridAdapter.itemCount

    override fun getVisibleItems(): List<Pair<Cover, Int>> = gridAdapter.items.getVisibleItemsRange(layoutManager.getVisibleItemPositions().getItemRange())

    override val ViewBindingOwner<GridLaneViewBinding>.binding: GridLaneViewBinding
        get() = viewBindingHolder.getBinding(this)

    override fun ViewBindingOwner<GridLaneViewBinding>.bindViewBinding(viewBinding: GridLaneViewBinding): GridLaneViewBinding =
        viewBindingHolder.bind(this, viewBinding)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.recyclerView.run {
            layoutManager = this@GridLaneView.layoutManager
            // Exposes the span count as text, e.g. "3" on phones.
            contentDescription = spanCount.toString()
            adapter = gridAdapter
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Runs after every layout pass, so the first visible items are reported even if the user
        // never scrolls.
        reportVisibleItems(layoutManager.getVisibleItemPositions())
    }

    fun applyBottomPadding(withMiniController: Boolean) {
        // Adds three dimensions, plus the minimized panel bound when the mini controller is shown.
        // The float sum is truncated by toInt below.
        var bottomPadding = resources.getDimension(R.dimen.main_content_padding) + resources.getDimension(R.dimen.on_demand_sliding_panel_default_bound) + resources.getDimension(R.dimen.navigation_bar_bottom_inset)
        if (withMiniController) {
            bottomPadding += resources.getDimension(R.dimen.on_demand_sliding_panel_minimized_bound)
        }
        binding.contentContainer.run {
            // Only the bottom padding changes; the other sides keep their current values.
            setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding.toInt())
        }
    }

    // bind data directly
    override fun bind(state: LaneState, position: Int, screenName: String?) {
        this.screenName = screenName
        // The lane's position is stored as cardListMaxSize, and later it is reported as the length
        // of the asset item.
        this.listState = CardListState(
            cardListName = state.lane.title?.lowercase(),
            cardListType = state.lane.type.key,
            cardListMaxSize = position,
            cardListUpdateBehaviour = state.lane.updateBehaviour,
            cardListAssetId = state.lane.id
        )
        // Each cover is cast to TrackableCover. If covers is null, the adapter keeps its current
        // items.
        state.covers?.map { it as TrackableCover }?.run {
            gridAdapter.submitItems(this)
        }
    }

    private fun trackCoverSelection(item: TrackableCover, position: Int) {
        val cardUiState = CardUiState.create(
            card = item,
            index = position,
            totalCardCount = getItemCount(),
            cardListType = listState?.cardListType,
            listName = listName,
            cardListMaxSize = listState?.cardListMaxSize,
            tabActionState = screenName
        )

        // rowIndex is 1-based: position 0 gives rowIndex 1. typologyId is filled only for channel
        // covers.
        val assetItemState = AssetItemState(
            title = listName,
            length = listState?.cardListMaxSize,
            name = listState?.cardListType,
            rowIndex = position + 1,
            rowTotal = getItemCount(),
            typologyId = if (item is ChannelCover) item.id else null
        )

        // Tracked for every tap, whatever the cover type.
        tracker.trackAssetItem(assetItemState)

        with(navigator) {
            when (item) {
                is ChannelCover -> {
                    // The card event is tracked only for channel covers, before navigation starts.
                    tracker.trackEvent(cardUiState)
                    navigate(
                        findNavHost(this@GridLaneView),
                        directions.toChannel(item),
                        animated = false
                    )
                }
                else -> Ft.a_2.r("Unsupported item type ${item.contentType}")
            }
        }
    }
}
