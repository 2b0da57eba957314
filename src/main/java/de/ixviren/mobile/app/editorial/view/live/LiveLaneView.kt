/*
 * Shows a horizontally scrolling lane of live TV covers with a header, and reports impressions and
 * clicks to tracking. reportVisible binds the view to a LiveLaneLayoutItemContainer: it sets the
 * header and tracking data and swaps the attach and detach callbacks so the container's update
 * stream feeds the adapter only while the view is attached. The card layout is picked from the
 * tenant and drives card size and setup in onFinishInflate. In the default layout, a scroll
 * listener measures how much of each card is visible, shows the still image of the first card more
 * than half visible and fades the background.
 */
package de.ixviren.mobile.app.editorial.view.live

import app.tracking10.LegacyTracker
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ContextCompat
import py.Country
import app.tracking.trackableCoverName
import app.ui.binding.LiveLaneBinding
import de.ixviren.mobile.app.editorial.view.ViewStateHelper
import de.ixviren.mobile.app.legacyui.LaneCardSizer
import de.ixviren.mobile.app.legacyui.recyclerview.TrackingAwareLinearLayoutManager
import de.ixviren.mobile.app.navigation.BottomNavController
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverPlacement
import de.renmezo.pluggable.core.cover.ImageUrlResolver
import de.renmezo.pluggable.core.cover.LiveCover
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.prirodor.R
import de.renmezo.tracking.event.playback.LiveStreamPlaybackRequestedEvent
import app.playback.ui.EdgePaddingItemDecoration
import app.core2.toIntRange
import uihelpers.GradientFactory
import app.ui.util.loadImageWithPlaceholders
import app.tracking5.LaneTrackingData
import app.tracking5.LaneTrackingMapper
import app.legacy.navigation.NavigationController
import snapping.LaneSnapHelper
import app.teaser.tracking.TeaserClickEvent
import app.tracking.list.TrackingEvent2
import app.tracking.list.TrackingEventFactory
import app.tracking.list.TrackingEventQueue
import viewbinding.BindingHolder
import viewbinding.ViewBindingOwner
import view.delegate.VisibleItemsProvider
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class LiveLaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LiveLaneViewBase(context, attrs, defStyleAttr),
    VisibleItemsProvider<LiveLaneLayoutItemContainer, Cover>,
    ViewBindingOwner<LiveLaneBinding> by BindingHolder(),
    ImageUrlResolver {

    lateinit var navigator: NavigationController
    lateinit var tracker: LegacyTracker
    internal lateinit var maskGenerator: GradientFactory
    lateinit var tenant: Country
    lateinit var collector: TrackingEventQueue
    lateinit var bottomNavController: BottomNavController

    // for tracking purposes
    private var laneTrackingData: LaneTrackingData? = null
    private var screenName: String? = null
    /**
     * Adapter position of the card whose image is currently shown; -1 makes the first centred card
     * always load its image.
     */
    private var currentIndex = -1

    /**
     * Lazy because it reads bottomNavController, which must be set before the first access.
     */
    private val layoutManager by lazy {
        TrackingAwareLinearLayoutManager(context, bottomNavController, ::onVisibleItemsTracked)
    }
    private val liveLaneItemType by lazy { resolveItemType(tenant) }

    private val adapter = LiveLaneAdapter(
        getCardSize(),
        liveLaneItemType,
        ::onCoverClicked
    )

    /**
     * Gradient stops give black at both edges and a semi-transparent band from 15% to 80% across
     * the drawable.
     */
    private val liveTvGradientColorMap = mapOf(
        0f to Color.BLACK,
        0.15f to ContextCompat.resolveColor(context, R.color.semi_transparent_black),
        0.8f to ContextCompat.resolveColor(context, R.color.semi_transparent_black),
        1f to Color.BLACK,
    )

    private val gradientDrawable = maskGenerator.createDrawable(liveTvGradientColorMap)

    @SuppressLint("NotifyDataSetChanged")
    private val onVisibleItemsChanged = Observer<List<LiveCover>> { items ->
        adapter.setItems(items)
        adapter.notifyDataSetChanged()
    }

    /**
     * Start as no-ops so attach and detach before the first reportVisible do nothing.
     */
    private var onAttachCallback: () -> Unit = ::emptyCallbackOnAttach

    private var onDetachCallback: () -> Unit = ::emptyCallbackOnDetach

    /**
     * Pairs the adapter items with the layout manager's visible positions; null items or no
     * visible positions give an empty result.
     */
    override fun getVisibleItems() = adapter.getItems()?.let { items ->
        with(layoutManager) {
            TrackingEventFactory.indexVisibleItems(items, getVisibleItemPositions().toIntRange())
        }
    }.orEmpty()

    override fun getItemCount() = adapter.itemCount

    override fun reportVisible(
        state: LiveLaneLayoutItemContainer,
        position: Int,
        screenName: String?
    ) {
        // A recycled view must first stop observing the previously bound container, or its updates
        // would keep replacing this lane's items.
        if (isAttachedToWindow) onDetachCallback()
        this.screenName = screenName
        bindHeader(state)
        onAttachCallback = { state.addBoundsListener() }
        onDetachCallback = { state.removeBoundsListener() }
        // When not attached yet, onAttachedToWindow runs the new callback later.
        if (isAttachedToWindow) onAttachCallback()
        laneTrackingData = LaneTrackingData(
            state.lane.headline,
            state.lane.description,
            position
        )
    }

    private fun bindHeader(item: LiveLaneLayoutItemContainer) {
        binding.headerLane.apply {
            setTitle(item.lane.headline)
            setContentDescription(item.lane.description)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs whichever callback reportVisible installed last, keeping the observer registered
        // only while on screen.
        onAttachCallback()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDetachCallback()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        initBinding(LiveLaneBinding.bind(this))

        with(resources) {
            val offset = getDimensionPixelOffset(R.dimen.lane_card_offset)
            binding.laneRecyclerView.apply {
                addItemDecoration(EdgePaddingItemDecoration(offset))
                layoutManager = this@LiveLaneView.layoutManager
                LaneSnapHelper(offset).attachToRecyclerView(this)
                adapter = this@LiveLaneView.adapter
            }
            // The background image is as tall as a card plus the top padding so it sits behind the
            // cards.
            binding.liveLaneBackgroundImage.layoutParams.height = getCardSize().second +
                    getDimensionPixelSize(R.dimen.live_lane_top_padding)
        }

        when (liveLaneItemType) {
            // Only the default layout tracks scrolling to drive the background image and fade.
            LiveLaneItemType.LIVE_ITEM_DEFAULT -> setupScrollTracking()
            LiveLaneItemType.LIVE_ITEM_AT -> {
                binding.backgroundLayout.visibility = View.GONE
                val topMargin =
                    context.resources.getDimensionPixelSize(R.dimen.lane_margin_top)
                binding.liveLane.layoutParams?.let { lp ->
                    (lp as? ViewGroup.MarginLayoutParams)?.let { marginParams ->
                        marginParams.setMargins(
                            marginParams.leftMargin,
                            topMargin,
                            marginParams.rightMargin,
                            marginParams.bottomMargin
                        )
                        // Assigning the params back applies the new top margin, because editing
                        // them in place alone does not request a new layout.
                        binding.liveLane.layoutParams = lp
                    }
                }
            }
        }
    }

    /**
     * Only a Bundle holds this view's state: the parent state is unpacked from it, then the layout
     * manager's scroll state is restored.
     */
    override fun onRestoreInstanceState(state: Parcelable) = when (state) {
        is Bundle -> with(ViewStateHelper) {
            super.onRestoreInstanceState(getParentViewState(state))
            restoreState(state, this@LiveLaneView, layoutManager)
        }
        else -> super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState() = ViewStateHelper.saveState(
        super.onSaveInstanceState(),
        layoutManager
    )

    // Reports the currently visible covers of the lane to the tracking collector
    private fun onVisibleItemsTracked(visibleItemPositions: List<Int>, shouldFlush: Boolean) {
        // A null range means nothing is visible, so no event is built.
        visibleItemPositions.toIntRange()?.let { range ->
            val impressionEvent = TrackingEventFactory.buildEvent(
                range,
                adapter.getItems() ?: emptyList(),
                LaneTrackingMapper.toTrackingModel(laneTrackingData),
                screenName
            )
            // Pending events are flushed first, so this event is submitted after them.
            if (shouldFlush) {
                collector.flush()
            }
            collector.submit(TrackingEvent2.ofEvent(impressionEvent))
        }
    }

    // Measures how much of each visible card is shown and updates the background from that
    private fun setupScrollTracking() {
        binding.laneRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val first = layoutManager.findFirstVisibleItemPosition()
                val last = layoutManager.findLastVisibleItemPosition()

                // An empty or not yet laid out list has no positions to measure.
                if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) return

                val recyclerViewRect = Rect()
                val percentages = mutableMapOf<Int, Int>()
                this@LiveLaneView.getGlobalVisibleRect(recyclerViewRect)

                // The map is filled in position order from first to last, so its first entry is
                // the leftmost visible card.
                for (i in first..last) {
                    val visibleRect = Rect()
                    layoutManager.findViewByPosition(i)?.getGlobalVisibleRect(visibleRect)
                    val visibleWidth = when {
                        // Both rects are global; a card reaching the lane's right edge counts from
                        // its left edge to that edge, any other card from the lane's left edge to
                        // its right edge. With the lane at 0..1000 and 500-wide cards, visible
                        // parts 0..200, 200..700 and 700..1000 give 200, 700 and 300.
                        visibleRect.right >= recyclerViewRect.right -> recyclerViewRect.right - visibleRect.left
                        else -> visibleRect.right - recyclerViewRect.left
                    }

                    val width: Int? = layoutManager.findViewByPosition(i)?.width
                    width?.let { w ->
                        var percentage = visibleWidth * 100 / w
                        // Cards not cut on the right are overcounted from the lane's left edge, so
                        // 700 / 500 = 140% is capped to 100%.
                        percentage = if (percentage > 100) 100 else percentage
                        percentages[i] = percentage
                    }
                }

                updateBackground(percentages)
            }
        })
    }

    private fun updateBackground(percentages: Map<Int, Int>) {
        // Percentage of the leftmost visible card, which drives the fade.
        val topLeft = percentages.entries.first().value
        // The first card more than 50% visible counts as centred.
        val centered = percentages.entries.firstOrNull { it.value > 50 }

        centered?.let { pair ->
            if (pair.key != currentIndex) {
                currentIndex = pair.key
                val liveCover = adapter.getItems()?.get(currentIndex) as LiveCover
                // note: binding is only accessible after
                // onFinishInflate has been called
                binding.liveLaneBackgroundImage.loadImageWithPlaceholders(
                    liveCover.images?.let { this.getLiveStillImageUrl(it, CoverPlacement.LIVE_LANE) }
                )
                binding.liveLaneGradient.background = gradientDrawable
            }

            // Alpha is 1 when the leftmost card is fully shown or hidden and 0 at half: 100 gives
            // 1.0, 75 gives 0.5, 50 gives 0.
            val backgroundAlpha = 2 * abs((topLeft - 50) / 100f)

            binding.backgroundLayout.alpha = backgroundAlpha
        }
    }

    private fun onCoverClicked(cover: LiveCover, index: Int) {
        val teaserId = cover.brands
            ?.firstOrNull()?.streams?.firstOrNull()?.id
        val programName = cover.trackableCoverName()
        val programGenre = cover.brands?.firstOrNull()?.title ?: ""
        val texts = cover.texts?.getTitleText()
        // Length is set only when both start and end are known, converted to seconds: 5,400,000 ms
        // gives 5400.
        val playbackLength = cover.startTime?.let { startTime ->
            cover.endTime?.let {
                it.time - startTime.time
            }
        }?.let { TimeUnit.MILLISECONDS.toSeconds(it) }
        val laneName = laneTrackingData?.laneName
        val displayPosition = laneTrackingData?.displayPosition
        val laneEntryPoint = laneTrackingData?.laneType
        // Tracking uses one-based positions.
        val adjustedIndex = index + 1

        val liveStreamPlaybackRequestedEvent = LiveStreamPlaybackRequestedEvent(
            streamName = programName,
            programGenre = programGenre,
            programName = texts,
            streamId = teaserId,
            playbackLength = playbackLength,
            position = adjustedIndex,
            context = laneName,
            displayPosition = displayPosition,
            laneEntryPoint = laneEntryPoint,
            resultsCount = getItemCount(),
            screenName = this.screenName
        )
        val teaserClickEvent = TeaserClickEvent(
            laneLabel = laneTrackingData?.laneName,
            lanePosition = laneTrackingData?.displayPosition,
            laneType = laneTrackingData?.laneType,
            teaserPosition = adjustedIndex,
            teasersCount = getItemCount()
        )
        // Without a channel id on the first brand, the click is neither tracked nor navigated.
        cover.brands?.firstOrNull()?.channelId?.let { channelId ->
            tracker.track(liveStreamPlaybackRequestedEvent)
            navigator.openLiveTv(channelId, false)
            teaserClickEvent.run {
                // Ids are set before tracking so the click event carries the media and channel.
                setIds(mediaId = cover.playableId, channelId = channelId.toString())
                tracker.track(this)
            }
        }
    }

    /**
     * observeForever is not tied to a lifecycle, so it must be paired with removeBoundsListener
     * from the detach callback.
     */
    private fun LiveLaneLayoutItemContainer.addBoundsListener() = updates.observeForever(
        onVisibleItemsChanged
    )

    private fun LiveLaneLayoutItemContainer.removeBoundsListener() = updates.removeObserver(
        onVisibleItemsChanged
    )

    // Derives the card size for the current item type from the standard lane card size
    private fun getCardSize(): Pair<Int, Int> {
        // The column count from a default sizer is passed back in to get the standard card size
        // for that many visible cards.
        val columnCount = LaneCardSizer(context).columnCount
        val offset =
            context.resources.getDimensionPixelSize(R.dimen.lane_card_margin) * 2
        val standardCardSize = LaneCardSizer(context, visibleItems = columnCount).cardSizePx

        return when (liveLaneItemType) {
            LiveLaneItemType.LIVE_ITEM_DEFAULT -> computeDefaultCardSize(standardCardSize, offset)
            LiveLaneItemType.LIVE_ITEM_AT -> computeATCardSize(standardCardSize, offset)
        }
    }

    /**
     * Height is two thirds of the standard height and width two thirds of the double-width card
     * without the offset, with integer truncation. For 300x170 and offset 16: h = 113, w = 16 +
     * (600 - 16) / 3 * 2 = 16 + 194 * 2 = 404.
     */
    private fun computeATCardSize(standardCardSize: Pair<Int, Int>, offset: Int): Pair<Int, Int> {
        val h = standardCardSize.second * 2 / 3
        val w = offset + ((standardCardSize.first * 2) - offset) / 3 * 2
        return Pair(w, h)
    }

    private fun computeDefaultCardSize(
        standardCardSize: Pair<Int, Int>,
        offset: Int
    ): Pair<Int, Int> {
        // A default card spans two standard cards plus the offset: 300x170 with offset 16 gives
        // 616x170.
        return Pair(offset + standardCardSize.first * 2, standardCardSize.second)
    }

    private fun resolveItemType(tenant: Country): LiveLaneItemType {
        // Each Country value maps to a layout, with no fallback branch.
        return when (tenant) {
            Country.GERMANY, Country.SWITZERLAND -> LiveLaneItemType.LIVE_ITEM_DEFAULT
            Country.AUSTRIA -> LiveLaneItemType.LIVE_ITEM_AT
        }
    }

    companion object {
        /**
         * No-op placeholders for the attach and detach callbacks until a container is bound.
         */
        private fun emptyCallbackOnAttach() {
        }

        private fun emptyCallbackOnDetach() {
        }
    }
}
