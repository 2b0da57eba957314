/*
 * Shows one lane of covers in a grid RecyclerView and reports which covers are on screen as
 * tracking events. The bind method stores the screen name and lane metadata and submits the covers
 * to a lazily built GridAdapter. Visibility reports come from the layout manager's callback and
 * from each layout pass. Both go through reportVisibleItems, which turns the visible position
 * range into an event for the EventSender. A cover click builds a click event and navigates only
 * for channel covers. All collaborators are resolved from this view's injection scope while it is
 * constructed.
 */
package de.ixviren.pelvetec.mobile

import adapter.GridAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import covers.CoverRepository
import databinding.LaneBinding
import de.ixviren.pelvetec.R
import de.ixviren.ui.common.AnalyticsTracker
import de.ixviren.ui.utils.TrackingAwareGridLayoutManager
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.tracking.segment.event.PlaybackRequest
import de.renmezo.tracking.segment.event.SegmentEventFactory
import grid.GridSpanCalculator
import injection.ClassQualifier
import injection.DependencyInjection
import lane.EventTrackingLane
import lanes.LaneState
import metadata.LaneMetadata
import navigation.DirectionsProvider
import navigation.Navigator
import r5.l0_2
import shared.FeatureFlags
import shared.toRange
import timber.log.Timber
import toggles.ToggleRouter
import tracking.EventContext
import tracking.EventPayloadExtractor
import tracking.EventSender
import tracking.createVisibilityEvent
import tracking.itemsInRange
import viewbinding.BindingHolder
import viewbinding.BindingOwner

class GridLaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BindingOwner<LaneBinding> by BindingHolder(),
    EventTrackingLane<LaneState, Cover> {

    // Dependencies are resolved from the injection scope of this view
    private val router: Navigator = DependencyInjection.injector.scopeFor(this).factory(
        ClassQualifier(
            Navigator::class.java,
            null
        )
    ).create(Unit)
    /**
     * Each dependency is resolved from the same view scope. The lookup runs during field
     * initialization, so it happens before the init block inflates anything.
     */
    private val coverRepository: CoverRepository = DependencyInjection.injector.scopeFor(this).factory(
        ClassQualifier(
            CoverRepository::class.java,
            null
        )
    ).create(Unit)
    private val appConfig: ToggleRouter = DependencyInjection.injector.scopeFor(this).factory(
        ClassQualifier(ToggleRouter::class.java, null)
    ).create(Unit)

    private val analyticsTracker: AnalyticsTracker = DependencyInjection.injector.scopeFor(this).factory(
        ClassQualifier(AnalyticsTracker::class.java, null)
    ).create(Unit)

    private val eventSender: EventSender = DependencyInjection.injector.scopeFor(this).factory(
        ClassQualifier(EventSender::class.java, null)
    ).create(Unit)

    /**
     * The click lambda passes the cover and its adapter position to onCoverClicked, which uses
     * that position as the position in the lane.
     */
    private fun createGridAdapter(): GridAdapter {
        return GridAdapter(
            coverRepository,
            getSpanCounts()
        ) { clicked, clickedIndex ->
            onCoverClicked(clicked, clickedIndex)
        }
    }

    private val gridAdapter: GridAdapter by lazy { createGridAdapter() }

    /**
     * Returns the same size for both halves of the pair. With the responsive grid off, the size is
     * computed for 3 columns, which matches the fixed count in getSpanCount.
     */
    private fun getSpanCounts(): Pair<Int, Int> {
        return if (FeatureFlags.isResponsiveGridEnabled()) {
            GridSpanCalculator(context).itemSize().let { spans -> spans to spans }
        } else {
            GridSpanCalculator(context).itemSizeForColumns(3).let { spans ->
                spans to spans
            }
        }
    }

    /**
     * Used both for the layout manager and for the content description, so both always show the
     * same count.
     */
    private fun getSpanCount(): Int {
        return if (FeatureFlags.isResponsiveGridEnabled()) {
            GridSpanCalculator(context).columnCount()
        } else {
            3
        }
    }

    /**
     * Falls back to a lowercased constant when no lane metadata is bound yet or the lane has no
     * title. A bound title is already lowercased in bind.
     */
    private val listName: String
        get() = laneMetadata?.title ?: "Pelvetec".lowercase()

    private var screenName: String? = null

    private var laneMetadata: LaneMetadata? = null

    /**
     * Pairs each cover with its position, limited to the range of positions that the layout
     * manager currently reports as visible.
     */
    override val visibleItems: List<Pair<Cover, Int>>
        get() = gridAdapter.covers
            .itemsInRange(layoutManager.getVisibleItemPositions().toRange())

    /**
     * Uses the positions passed in. If none are given, it asks the RecyclerView's layout manager.
     * It returns null when neither yields positions or when toRange gives no range. Missing
     * metadata falls back to type "grid", index 1 and id "-1".
     */
    private fun buildVisibilityEvent(visibleItemsPositions: List<Int>?): PlaybackRequest? {
        val visiblePositions = (
                visibleItemsPositions
                    ?: (binding.recyclerView.layoutManager as? TrackingAwareGridLayoutManager)
                    ?.getVisibleItemPositions()
                ) ?: return null

        val visibleRange = visiblePositions.toRange() ?: return null

        return createVisibilityEvent(
            visibleRange,
            gridAdapter.covers,
            EventContext(
                laneName = listName,
                laneType = laneMetadata?.type ?: "grid",
                laneIndex = laneMetadata?.index ?: 1,
                laneId = laneMetadata?.laneId ?: "-1"
            ),
            screenName
        )
    }

    /**
     * Each step returns null to stop the chain, so nothing is sent unless an event and its payload
     * both exist.
     */
    private fun reportVisibleItems(visibleItemsPositions: List<Int>?) {
        buildVisibilityEvent(visibleItemsPositions)
            ?.let { EventPayloadExtractor.extract(it) }
            ?.let { eventSender.send(it) }
    }

    private fun onCoverClicked(cover: TrackableCover, positionInLane: Int) {
        // listOfNotNull drops a null click event, so navigation still happens, just without extra
        // tracking.
        val additionalTrackingEvents = listOfNotNull(
            SegmentEventFactory.createCoverClickEvent(
                cover,
                positionInLane,
                itemCount,
                laneTitle = laneMetadata?.title,
                listName,
                laneMetadata?.index,
                screenName
            )
        )

        val viewFinder = l0_2.a(this)
        // Only ChannelCover leads to navigation. Every other cover type is just logged as a
        // warning.
        when (cover) {
            is ChannelCover -> router.navigate(
                viewFinder,
                directions.forChannel(cover),
                extraTrackingEvents = additionalTrackingEvents
            )

            else -> Timber.w("Unsupported item type ${cover.contentType}")
        }
    }

    fun updateBottomPadding(isMiniControllerVisible: Boolean) {
        // The dimensions are summed as floats and truncated to Int only at the end. For example,
        // 56.5 + 8 + 16 gives 80.5, which becomes 80. With a 64 px mini controller it gives 144.5,
        // which becomes 144.
        val basePadding = resources.getDimension(R.dimen.bottom_navigation_view_height) +
                resources.getDimension(R.dimen.lane_card_offset_complete) +
                resources.getDimension(R.dimen.x4_padding)
        val bottomPadding = if (isMiniControllerVisible) {
            basePadding + resources.getDimension(R.dimen.chromecast_mini_controller_height)
        } else {
            basePadding
        }
        binding.content.let {
            // Keeps the existing left, top and right padding and changes only the bottom.
            it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, bottomPadding.toInt())
        }
    }

    override fun bind(
        item: LaneState,
        position: Int,
        screenName: String?
    ) {
        this.screenName = screenName
        // The title is lowercased here, so listName and the click event both see the lowercase
        // form. The position in the outer list becomes the lane index.
        laneMetadata = LaneMetadata(
            title = item.lane.title?.lowercase(),
            type = item.lane.type.value,
            index = position,
            layoutName = item.lane.layoutName,
            laneId = item.lane.id
        )
        // Null covers leave the adapter's current list unchanged. Each cover must be a
        // TrackableCover, otherwise the cast throws.
        item.covers?.let { covers ->
            gridAdapter.submitCovers(covers.map { it as TrackableCover })
        }
    }

    override fun getItemCount(): Int {
        // Also feeds the total item count into the cover click event.
        return gridAdapter.itemCount
    }

    /**
     * Built on first use, which is the first channel click.
     */
    private val directions by lazy { l0_2.a(this).let(::DirectionsProvider) }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Attaches the shared layout manager and the lazily created adapter. The span count is
        // exposed as the content description string.
        binding.recyclerView.apply {
            layoutManager = this@GridLaneView.layoutManager
            val spanCount = getSpanCount()
            contentDescription = spanCount.toString()
            adapter = gridAdapter
        }

    }

    // Visibility is reported again after every layout pass
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // If the layout manager has no visible positions, buildVisibilityEvent falls back to
        // asking again and may return null, in which case nothing is sent.
        reportVisibleItems(layoutManager.getVisibleItemPositions())
    }

    /**
     * Declared after analyticsTracker and before the init block, so the tracker is already set
     * when this is built. reportVisibleItems is passed as the layout manager's visibility
     * callback.
     */
    private val layoutManager: TrackingAwareGridLayoutManager =
        TrackingAwareGridLayoutManager(
            context,
            getSpanCount(),
            ::reportVisibleItems,
            analyticsTracker = analyticsTracker
        )

    init {
        // Inflates the lane layout into this view and registers the binding before any binding
        // access.
        LaneBinding.inflate(LayoutInflater.from(context), this)
            .apply { this@GridLaneView.bindViewBinding(this) }
        applyFullSizeLayout()
    }

    private fun applyFullSizeLayout() {
        // Replaces any layout params with match-parent in both directions.
        layoutParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
    }

    companion object {
    }

}
