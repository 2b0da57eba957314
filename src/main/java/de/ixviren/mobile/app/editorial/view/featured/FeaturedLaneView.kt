/*
 * Shows a featured lane as a horizontal, page-snapping carousel of covers with a header that can
 * open a full grid. reportVisible is the entry point: it loads at most MAX_LANE_ITEMS covers into
 * the adapter, binds the header and resets the lane tracking data. Those values are then used by
 * both the click handler and visibility reporting. While the list scrolls, each visible item's
 * visible width is measured. The first item that is more than half visible chooses the tint of a
 * gradient mask behind the list, and the mask's opacity follows how far the leftmost item is from
 * being half visible.
 */
package de.ixviren.mobile.app.editorial.view.featured

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import uihelpers.GradientFactory
import uihelpers.AdsMarkingGate

import de.ixviren.mobile.app.editorial.view.ViewStateHelper
import de.ixviren.mobile.app.legacyui.LaneCardSizer
import de.ixviren.mobile.app.legacyui.recyclerview.TrackingAwareLinearLayoutManager
import de.ixviren.mobile.app.navigation.BottomNavController
import de.ixviren.mobile.app.navigation.DirectionsBuilder
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.toCoverIds
import de.renmezo.prirodor.R

import app.ui.util.getStringResource

import navigation.findNavController

import app.legacy.navigation.NavigationController
import app.ui.binding.FeaturedLaneBinding
import app.core2.tintView
import app.core2.toIntRange
import app.tracking.list.TrackingEventFactory
import app.tracking.list.TrackingEventQueue
import app.tracking.list.TrackingEvent2
import app.tracking5.LaneTrackingData
import app.tracking5.LaneTrackingMapper
import app.analytics.events2.AssetSelectedEvent
import app.analytics.events2.LaneShowAllEvent
import app.teaser.tracking.TeaserClickEvent
import app.tracking10.LegacyTracker
import app.playback.ui.EdgePaddingItemDecoration
import view.delegate.VisibleItemsProvider
import bindingdelegate.ViewBindingOwner
import bindingdelegate.BindingHolder
import navigation3.AnimatedNavOptions
import features.FeatureFlags
import app.callbacks.ContextCompat
import snapping.PagerSnapHelperCompat
import logging.Logger

import epg.model.LaneItemsContainer

import kotlin.math.abs

class FeaturedLaneView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FeaturedLaneBase(context, attrs, defStyleAttr), VisibleItemsProvider<LaneItemsContainer, Cover>, ViewBindingOwner<FeaturedLaneBinding> {
    lateinit var navigator: NavigationController
    lateinit var tracker: LegacyTracker
    internal lateinit var maskGenerator: GradientFactory
    lateinit var featureFlags: FeatureFlags
    lateinit var collector: TrackingEventQueue
    internal lateinit var tagsVisibilityChecker: AdsMarkingGate
    lateinit var bottomNavController: BottomNavController
    lateinit var directions: DirectionsBuilder

    /**
     * Set in reportVisible. Until then it is null, and every tracking event built from it carries
     * null lane fields.
     */
    private var laneData: LaneTrackingData? = null
    private var screenName: String? = null

    private val bindingHolder = BindingHolder<FeaturedLaneBinding>()

    private val layoutManager: TrackingAwareLinearLayoutManager by lazy {
        TrackingAwareLinearLayoutManager(context, bottomNavController, ::reportVisibleItems)
    }

    /**
     * Index whose colour currently tints the mask. Comparing against it means the background is
     * only re-tinted when the focused item changes.
     */
    private var focusedIndex = RecyclerView.NO_POSITION
    /**
     * Gradient stops from 0 to 1: transparent at both ends and semi-transparent black from 0.19 to
     * 0.87.
     */
    private val maskStops = mapOf(
        0F to ContextCompat.resolveColor(context, R.color.transparent),
        0.19F to ContextCompat.resolveColor(context, R.color.semi_transparent_black),
        0.87F to ContextCompat.resolveColor(context, R.color.semi_transparent_black),
        1F to ContextCompat.resolveColor(context, R.color.transparent)
    )
    /**
     * This one drawable instance is set as the container background and re-tinted on each focus
     * change.
     */
    private val maskDrawable = maskGenerator.createDrawable(maskStops, GradientFactory.Orientation.HORIZONTAL)

    /**
     * Item click handler. It records the teaser click and the asset selection, then navigates to a
     * detail screen chosen by the cover's subtype.
     */
    private val laneAdapter = FeaturedLaneAdapter(computeItemSize(), { tagsVisibilityChecker.isAdsMarkingEnabled }) { cover, position ->
        val assetSelectedEvent = AssetSelectedEvent.create(
            cover, position,
            getItemCount(), laneData?.recoCorrelationId, laneData?.laneName, laneData?.lanePosition,
            screenName
        )

        val teaserTapped = TeaserClickEvent(
            laneData?.laneName,
            laneData?.lanePosition,
            laneData?.recoCorrelationId,
            position + 1,
            getItemCount()
        ).apply {
            setIds(cover.toCoverIds())
        }

        tracker.track(teaserTapped)
        tracker.track(assetSelectedEvent)

        // Only series, movie and compilation covers have a destination. Any other type is logged
        // and answered with a short toast.
        when (cover) {
            is SeriesCover -> navigator.navigate(findNavController(), directions.buildFormatSeriesDetailFragmentDirections(cover))
            is MovieCover -> navigator.navigate(findNavController(), directions.buildMovieDetailFragmentDirections(cover))
            is CompilationCover -> navigator.navigate(findNavController(), directions.buildCompilationDetailFragmentDirections(cover))
            else -> {
                Logger.warn("Unsupported item type ${cover.contentType} inside Featured Lane.")
                Toast.makeText(context, R.string.not_supported_data_type, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun ViewBindingOwner<FeaturedLaneBinding>.attachBinding(viewBinding: FeaturedLaneBinding): FeaturedLaneBinding =
        bindingHolder.attach(this, viewBinding)

    override val ViewBindingOwner<FeaturedLaneBinding>.binding: FeaturedLaneBinding
        get() = bindingHolder.bindingOf(this)

    override fun getItemCount(): Int = laneAdapter.itemCount

    /**
     * Pairs each adapter item with its index for the positions the layout manager reports as
     * visible.
     */
    override fun getVisibleItems(): List<Pair<Cover, Int>> =
        TrackingEventFactory.indexVisibleItems(laneAdapter.items, layoutManager.getVisibleItemPositions().toIntRange())

    override fun reportVisible(item: LaneItemsContainer, position: Int, screenName: String?) {
        this.screenName = screenName
        // A null items list leaves the adapter as it was. Every element is cast to TrackableCover,
        // so the list must hold only those.
        item.items?.take(MAX_LANE_ITEMS)?.map { it as TrackableCover }?.let { validItems ->
            laneAdapter.replaceItems(validItems)
        }

        bindHeader(item)
        // Built after the covers are replaced, so clicks and visibility events read the new lane's
        // headline, type and position.
        laneData = LaneTrackingData(item.lane.headline, item.lane.type.value, position)
        // Forces the next scroll to re-apply the tint, even if the same index is focused again.
        focusedIndex = RecyclerView.NO_POSITION
    }

    /**
     * Returns a square size: two card widths plus a margin on each side. For example, a card width
     * of 150 with a margin of 8 gives 150*2 + 16 = 316, so (316, 316).
     */
    private fun computeItemSize(): Pair<Int, Int> {
        val columnCount = LaneCardSizer(context).columnCount
        val margins = resources.getDimensionPixelSize(R.dimen.lane_card_margin) * 2
        val coverSize = LaneCardSizer(context, visibleItems = columnCount).cardSizePx.first * 2 + margins

        return coverSize to coverSize
    }

    private fun bindHeader(state: LaneItemsContainer) {
        val headerView = binding.headerView

        headerView.setTitle(state.lane.headline)
        headerView.contentDescription = state.lane.type.value

        state.items?.let { coverList ->
            if (coverList.size > MAX_LANE_ITEMS) {
                headerView.showAction(R.string.header_see_all, R.drawable.ic_back_right)
                headerView.setListener {
                    // The event reports the full cover count, and the grid receives the whole
                    // list, not just the first MAX_LANE_ITEMS.
                    val showAllCount = laneData?.lanePosition.let {
                        LaneShowAllEvent(laneData?.laneName, it, laneData?.recoCorrelationId, coverList.size, headerView.getStringResource(R.string.header_see_all))
                    }

                    tracker.track(showAllCount)
                    navigator.navigate(headerView.findNavController(), directions.buildGridFragmentDirections(state.lane.id, state.lane.headline, state.lane.type.value, coverList.toTypedArray()), AnimatedNavOptions.defaultOptions)
                }
            } else {
                headerView.hideAction()
            }
        }
    }

    /**
     * Receives percentages keyed by adapter position in ascending order, as filled by the scroll
     * listener.
     */
    private fun updateFocusedItem(percentages: Map<Int, Int>) {
        // The first entry is the leftmost visible item because the LinkedHashMap keeps insertion
        // order.
        val maxVisibility = percentages.entries.first().value

        // Get the first position which is more than 50% visible
        val focusedPosition = percentages.entries.find { it.value > 50 }?.key

        // When no item is over 50% visible, neither the tint nor the opacity changes.
        focusedPosition?.let {
            if (focusedIndex != it) {
                focusedIndex = it
                val focused = laneAdapter.items[it]
                val tintColor = focused.vibrantColorInt
                val coloredMask = binding.featuredLaneViewContainer

                coloredMask.background = maskDrawable
                coloredMask.tintView(tintColor)
            }

            // Gradient opacity depends on how far the first visible item is from being half visible.
            val alphaV =  (2 * (abs(maxVisibility - 50F) / 100F))
            binding.featuredLaneViewContainer.alpha = alphaV
        }

    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The binding must be attached before any binding access below, including in bindHeader
        // and updateFocusedItem.
        val viewBinding = FeaturedLaneBinding.bind(this)
        attachBinding(viewBinding)

        val snappingOffsetPx = resources.getDimensionPixelOffset(R.dimen.lane_card_offset)
        val pagerSnapHelper = PagerSnapHelperCompat(snappingOffsetPx)

        binding.featuredLaneRecyclerView.apply {
            addItemDecoration(EdgePaddingItemDecoration(snappingOffsetPx))
            layoutManager = this@FeaturedLaneView.layoutManager
            pagerSnapHelper.attachToRecyclerView(this)
            adapter = laneAdapter
            // Container height is the fixed top space plus one item's height from computeItemSize.
            this@FeaturedLaneView.binding.featuredLaneViewContainer.layoutParams.height = resources.getDimensionPixelSize(R.dimen.featured_lane_container_top_space) + computeItemSize().first

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    var firstItem = this@FeaturedLaneView.layoutManager.findFirstVisibleItemPosition()
                    val lastItem = this@FeaturedLaneView.layoutManager.findLastVisibleItemPosition()

                    // NO_POSITION appears when nothing is laid out yet. In that case no
                    // measurement is done.
                    if (firstItem != RecyclerView.NO_POSITION && lastItem != RecyclerView.NO_POSITION) {
                        val parentRect = Rect()
                        val percentageMap = LinkedHashMap<Int, Int>()

                        this@apply.getGlobalVisibleRect(parentRect)

                        // Visible share of each item's width in percent, capped at 100
                        while (firstItem <= lastItem) {
                            val rect = Rect()
                            this@FeaturedLaneView.layoutManager.findViewByPosition(firstItem)?.getGlobalVisibleRect(rect)

                            // The global visible rect is clipped to the screen. With the parent at
                            // 0..1000 and an item of width 400 visible at 700..1000, the edge
                            // branch gives 300, which is 75%. A fully visible item at 100..500
                            // gives 500-0 = 500, so 125% is capped to 100 below.
                            val visiblePercentage = when {
                                (rect.right >= parentRect.right) -> parentRect.right - rect.left
                                else -> rect.right - parentRect.left
                            }

                            // Positions without an attached view get no entry in the map.
                            this@FeaturedLaneView.layoutManager.findViewByPosition(firstItem)?.width?.let {
                                percentageMap[firstItem] = ((visiblePercentage * 100) / it).coerceAtMost(100)
                            }
                            firstItem++
                        }

                        updateFocusedItem(percentageMap)
                    }

                }
            })
        }
    }

    /**
     * Called by the layout manager with the visible positions. An unusable position list, where
     * toIntRange returns null, sends nothing.
     */
    private fun reportVisibleItems(visibleItemPositions: List<Int>, recyclerIsScrolling: Boolean) {
        visibleItemPositions.toIntRange()?.let { visibleRange ->
            TrackingEventFactory.buildEvent(visibleRange, laneAdapter.items, LaneTrackingMapper.toTrackingModel(laneData), screenName).also {
                // While scrolling, pending events are flushed before the new visibility event is
                // queued.
                if (recyclerIsScrolling) {
                    collector.flush()
                }

                collector.submit(TrackingEvent2.ofEvent(it))
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Only a Bundle carries this view's layout manager state, so any other state goes straight
        // to the parent.
        if (state !is Bundle) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(ViewStateHelper.getParentViewState(state))
        ViewStateHelper.restoreState(state, this, layoutManager)
    }

    override fun onSaveInstanceState(): Parcelable {
        val parentViewState = super.onSaveInstanceState()
        // Wraps the parent state together with the layout manager's scroll state in the form
        // onRestoreInstanceState expects.
        return ViewStateHelper.saveState(parentViewState, layoutManager)
    }

    companion object {
        /**
         * Cap on covers shown in the carousel, and the threshold above which the header offers
         * "see all".
         */
        private const val MAX_LANE_ITEMS: Int = 20
    }

}
