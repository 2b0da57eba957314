/*
 * Shows a genre lane as a header over a recycler grid of genre covers, with span count, decoration
 * and card size chosen by phone or tablet. reportVisible supplies the items and the tracking
 * context, which the click handler and the visible-items callback read to build analytics events;
 * clicks also navigate to a genre grid. The adapter and layout manager are built lazily, attached
 * in onFinishInflate and reused for saving and restoring scroll state.
 */
package de.ixviren.mobile.app.editorial.view.genre

import app.analytics.events2.AssetSelectedEvent
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import app.ui.binding.GenreLaneBinding
import de.ixviren.mobile.app.editorial.view.ViewStateHelper
import de.ixviren.mobile.app.legacyui.LaneCardSizer
import de.ixviren.mobile.app.legacyui.recyclerview.TrackingAwareGridLayoutManager
import de.ixviren.mobile.app.navigation.BottomNavController
import de.ixviren.mobile.app.navigation.DirectionsBuilder
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.GenreItemCover
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.pluggable.core.cover.toCoverIds
import de.renmezo.prirodor.R
import app.playback.ui.EdgePaddingItemDecoration
import device2.DevicePlatform
import device2.DeviceType
import grid.GridSpacingDecoration
import javax.inject.Inject
import epg.model.LaneItemsContainer
import app.tracking5.LaneTrackingData
import app.tracking5.LaneTrackingMapper
import app.tracking.list.TrackingEvent2
import app.tracking.list.TrackingEventFactory
import app.tracking.list.TrackingEventQueue
import app.core2.toIntRange
import navigation.findNavController
import app.legacy.navigation.NavigationController
import app.teaser.tracking.TeaserClickEvent
import app.tracking10.LegacyTracker
import viewbinding.BindingHolder
import viewbinding.ViewBindingOwner
import view.delegate.VisibleItemsProvider

class GenreLaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GenreLaneBase(context, attrs, defStyleAttr), VisibleItemsProvider<LaneItemsContainer, Cover>,
    ViewBindingOwner<GenreLaneBinding> {

    /**
     * bottomNavController is read when the layout manager is first built in onFinishInflate and
     * the others when items are clicked or shown; lateinit throws if any is read before injection.
     */
    @Inject lateinit var navigator: NavigationController
    @Inject lateinit var collector: TrackingEventQueue
    @Inject lateinit var tracker: LegacyTracker
    @Inject lateinit var bottomNavController: BottomNavController
    @Inject lateinit var directions: DirectionsBuilder

    /**
     * Null until reportVisible runs, so events built earlier carry null lane fields.
     */
    private var itemState: LaneTrackingData? = null
    private var screenName: String? = null

    private val bindingDelegate = BindingHolder<GenreLaneBinding>()
    private val adapter: GenreLaneAdapter by lazy {
        // The handler sends an asset-selected event with the zero-based position and a teaser
        // click event with the one-based position, both counting the adapter's current items, then
        // navigates to the genre grid using the cover's title text and path.
        GenreLaneAdapter(createItemSize()) { item, position ->
            val size = adapter.itemCount

            val teaserEvent = AssetSelectedEvent.create(
                cover = item,
                elementPosition = position,
                elementTotalCount = size,
                laneType = itemState?.laneType,
                laneName = itemState?.laneName,
                lanePosition = itemState?.displayPosition,
                screenName = screenName
            )

            val teaserClickEvent = TeaserClickEvent(
                itemState?.laneName,
                itemState?.displayPosition,
                itemState?.laneType,
                position + 1,
                getItemCount()
            )
            teaserClickEvent.setIds(item.toCoverIds())
            tracker.track(teaserClickEvent)
            tracker.track(teaserEvent)

            navigator.navigate(
                this@GenreLaneView.findNavController(),
                directions.buildGenreGridFragmentDirections(
                    item.texts?.getTitleText(),
                    item.path
                )
            )
        }
    }
    private val layoutManager by lazy {
        TrackingAwareGridLayoutManager(
            context,
            getSpanSize(),
            this::onVisibleItemsChanged,
            0,
            bottomNavController,
            listOf(0)
        )
    }

    /**
     * Phones use two spans and tablets one; any other device type throws, and this runs whenever
     * the layout manager or the spacing decoration is built.
     */
    private fun getSpanSize() = when (DevicePlatform.fromView(this).deviceType) {
        DeviceType.PHONE -> 2
        DeviceType.TABLET -> 1
        else -> throw IllegalStateException("Unsupported device type: ${DevicePlatform.fromView(this).deviceType}")
    }

    // Card size is computed for the column count of a default-configured sizer.
    private fun createItemSize() = with(LaneCardSizer(context)) {
        // The first sizer only provides the column count; the returned size comes from the second
        // one.
        val columnCount = this.columnCount
        val newSizer = LaneCardSizer(
            context = context,
            visibleItems = columnCount
        )
        newSizer.cardSizePx
    }

    /**
     * Phones use the pairwise decoration with a top gap on odd positions; tablets only pad the
     * lane edges.
     */
    private fun createItemDecoration(
        offset: Int,
        topPadding: Int
    ) = when (DevicePlatform.fromView(this).deviceType) {
        DeviceType.PHONE -> GenreLaneItemDecoration(
            sidePadding = offset,
            topPadding = topPadding
        )
        DeviceType.TABLET -> EdgePaddingItemDecoration(offset)
        else -> throw IllegalStateException("Unsupported device type: ${DevicePlatform.fromView(this).deviceType}")
    }

    override fun getItemCount() = adapter.itemCount

    override fun getVisibleItems() =
        TrackingEventFactory.indexVisibleItems(adapter.items, layoutManager.getVisibleItemPositions().toIntRange())

    private fun onVisibleItemsChanged(visibleItemPositions: List<Int>) {
        // If toIntRange yields null nothing is submitted; otherwise one event covering that range
        // of the current items, with the lane tracking data and screen name, is wrapped and
        // queued.
        visibleItemPositions.toIntRange()?.run {
            val genreItems = adapter.items
            val laneTrackingData = LaneTrackingMapper.toTrackingModel(itemState)
            TrackingEventFactory.buildEvent(this, genreItems, laneTrackingData, screenName)
                .let(TrackingEvent2::ofEvent)
                .let(collector::submit)
        }
    }

    private fun updateItems(items: List<Cover>) {
        // Non-genre covers are dropped, so positions and counts in events refer to the filtered
        // list only.
        val filtered = items.filterIsInstance<GenreItemCover>()
        adapter.setItems(filtered)
    }

    private fun bindHeader(state: LaneItemsContainer) {
        // The title comes from the lane headline and the accessibility description from the lane
        // description, and the header action is always hidden.
        with(binding.headerView) {
            setTitle(state.lane.headline)
            contentDescription = state.lane.description
            hideAction()
        }
    }

    override val ViewBindingOwner<GenreLaneBinding>.binding: GenreLaneBinding
        get() = with(bindingDelegate) { this@binding.binding }

    @JvmName("bindViewFor")
    fun bindView(owner: ViewBindingOwner<GenreLaneBinding>, binding: GenreLaneBinding) =
        bindingDelegate.bind(owner, binding)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding must be stored before this.binding is read below.
        val binding = GenreLaneBinding.bind(this)
        bindView(this, binding)

        val itemOffset = resources.getDimensionPixelOffset(R.dimen.lane_card_offset)
        val itemVerticalDistance =
            resources.getDimensionPixelOffset(R.dimen.genre_lane_items_vertical_distance)

        this.binding.recyclerView.apply {
            addItemDecoration(createItemDecoration(itemOffset, itemVerticalDistance))

            // This first access builds the lazy layout manager, so bottomNavController must
            // already be injected here.
            layoutManager = this@GenreLaneView.layoutManager
            // Spacing uses the same span count as the layout manager.
            GridSpacingDecoration(itemOffset, getSpanSize()).attachTo(this)

            adapter = this@GenreLaneView.adapter
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A Bundle is taken as state written by onSaveInstanceState: the parent's part is
        // unwrapped for super and the rest restored into this view and the layout manager, while
        // other states go to super unchanged.
        if (state is Bundle) {
            with(ViewStateHelper) {
                super.onRestoreInstanceState(getParentViewState(state))
                restoreState(state, this@GenreLaneView, layoutManager)
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? =
        ViewStateHelper.saveState(super.onSaveInstanceState(), layoutManager)

    override fun reportVisible(state: LaneItemsContainer, position: Int, screenName: String?) {
        // Items are replaced before the tracking data is rebuilt, and a null visibleItems keeps
        // the previous items.
        this.screenName = screenName

        bindHeader(state)
        state.visibleItems?.let(this::updateItems)

        itemState = LaneTrackingData(
            laneName = state.lane.headline,
            laneType = state.lane.description,
            lanePosition = position,
            recoCorrelationId = state.lane.recoCorrelationId
        )
    }

    override fun setVisibility(visibility: Int) {
        // The header follows the lane's visibility.
        super.setVisibility(visibility)
        binding.headerView.visibility = visibility
    }
}
