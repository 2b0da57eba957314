/*
 * Renders a horizontal lane of interactive covers over a gradient background, tracks which covers
 * are seen and clicked, and opens the interactivity details screen. Once inflation has wired the
 * RecyclerView, the public lateinit collaborators must be set and reportVisible called; that call
 * stores the lane state and observes its updates only while the view is attached. Each update
 * keeps only InteractivityItemCover items, colors and sizes the gradient, puts a header first and
 * hands the list to the adapter. Visible positions from the layout manager become list-viewed
 * events on the collector. A cover click is tracked and then navigates. The gradient scroll offset
 * and the list position are saved and restored together.
 */
package de.ixviren.mobile.app.editorial.view.interactive

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Range
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events2.AssetSelectedEvent
import app.callbacks.ContextCompat
import app.catalog2.VibrantColor
import androidx.core.os.bundleOf
import app.core2.toIntRange
import app.legacy.navigation.NavigationController
import app.playback.ui.EdgePaddingItemDecoration
import app.teaser.tracking.TeaserClickEvent
import app.tracking.list.TrackingEvent2
import app.tracking.list.TrackingEventFactory
import app.tracking.list.TrackingEventQueue
import app.tracking10.LegacyTracker
import app.tracking5.LaneTrackingData
import app.tracking5.LaneTrackingMapper
import app.ui.binding.InteractiveLaneBinding
import de.ixviren.mobile.app.editorial.view.ViewStateHelper
import de.ixviren.mobile.app.legacyui.LaneCardSizer
import de.ixviren.mobile.app.legacyui.recyclerview.TrackingAwareLinearLayoutManager
import de.ixviren.mobile.app.navigation.BottomNavController
import de.ixviren.mobile.app.navigation.DirectionsBuilder
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.InteractivityItemCover
import de.renmezo.pluggable.core.cover.InteractivityItemHeader
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.prirodor.R
import device2.DevicePlatform
import navigation.findNavController
import navigation3.AnimatedNavOptions
import snapping.LaneSnapHelper as LanePagerSnapHelper
import view.delegate.VisibleItemsProvider
import viewbinding.BindingHolder
import viewbinding.ViewBindingOwner

class InteractiveLaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InteractiveLaneBase(context, attrs, defStyleAttr), VisibleItemsProvider<InteractiveLayoutItemContainer, Cover>,
    ViewBindingOwner<InteractiveLaneBinding> by BindingHolder() {

    lateinit var navigator: NavigationController

    lateinit var tracker: LegacyTracker

    lateinit var collector: TrackingEventQueue

    lateinit var bottomNavController: BottomNavController

    lateinit var directions: DirectionsBuilder

    private var trackingInfo: LaneTrackingData? = null
    private var screenName: String? = null

    /**
     * Set only by reportVisible. setItems reads it, so items must not arrive before the first
     * reportVisible call.
     */
    private lateinit var state: InteractiveLayoutItemContainer

    private val adapter: InteractiveItemAdapter by lazy(::createAdapter)

    /**
     * Starts at minus the title padding, so the gradient's x, which is its negation, begins at
     * plus that padding. For example, padding 16 gives x = 16; after a scroll of dx = 100 the
     * position is 84 and x is -84.
     */
    private var backgroundScrollPosition = -resources.getDimension(R.dimen.lane_title_horizontal_padding)

    /**
     * Built on first use, and building it reads bottomNavController, so that field must be
     * assigned before this property is first accessed.
     */
    private val layoutManager: TrackingAwareLinearLayoutManager by lazy {
        createLayoutManager(context)
    }

    /**
     * Both actions do nothing until reportVisible replaces them with code that removes or adds the
     * items observer.
     */
    private var onDetachAction: () -> Unit = ::doNothingOnDetach
    private var onAttachAction: () -> Unit = ::doNothingOnAttach

    private fun doNothingOnAttach() {
        // intentionally does nothing
    }
    private fun doNothingOnDetach() {
        // intentionally does nothing
    }

    private fun computeItemSize(): Pair<Int, Int> {
        // The column count from LaneCardSizer is capped at 2 on phones. A phone count of 4 becomes
        // 2, while a tablet keeps 4. The card size is then computed for that count.
        val maxCardsPerRow = LaneCardSizer(context, 1.0)
            .columnCount
            .let {
                if (DevicePlatform.fromView(this).isPhone) {
                    it.coerceAtMost(2)
                } else {
                    it
                }
            }

        return LaneCardSizer(context, 1.0, maxCardsPerRow)
            .cardSizePx
    }

    private fun computeLaneWidth(): Int {
        // Only the width (first) is used. The lane spans two and a half cards on phones or three
        // and a half on tablets, plus margins.
        val width = computeItemSize().first
        val halfOfSecondItem = width / 2

        val margin = resources.getDimensionPixelSize(R.dimen.lane_card_margin)

        val spacings: Int
        val fullMargins: Int

        if (DevicePlatform.fromView(this).isPhone) {
            // Example: width 300 and margin 8 give 600 + 150 + 32 = 782 px on a phone. The tablet
            // branch gives 900 + 150 + 48 = 1098 px.
            spacings = (width * 2) + halfOfSecondItem
            fullMargins = margin * 4
        } else {
            spacings = (width * 3) + halfOfSecondItem
            fullMargins = margin * 6
        }

        return spacings + fullMargins
    }

    /**
     * The gradient fades from the lane's vibrant color at the left to transparent at the right,
     * with rounded corners.
     */
    private fun createBackgroundGradient(vibrantColor: String?): GradientDrawable {
        val start = VibrantColor.parseOrDefault(vibrantColor).value
        val end = ContextCompat.resolve(context, R.color.transparent)

        return GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(start, end)
        ).apply {
            cornerRadius = resources.getDimension(R.dimen.lane_background_gradient_radius)
        }
    }

    /**
     * The item size is computed once, when the lazy adapter is first accessed, and not again after
     * that.
     */
    private fun createAdapter(): InteractiveItemAdapter {
        return InteractiveItemAdapter(
            computeItemSize(),
            ::onCoverClicked,
            ::onSeeAllClicked
        )
    }

    private fun onSeeAllClicked() {
        navigateToDirections()
    }

    private fun onCoverClicked(cover: TrackableCover, index: Int) {
        trackCoverClick(cover, index)
    }

    private fun createLayoutManager(context: Context): TrackingAwareLinearLayoutManager {
        return TrackingAwareLinearLayoutManager(
            context,
            bottomNavController,
            ::onVisibleItemsChanged
        )
    }

    /**
     * When toIntRange returns null, nothing is tracked. Otherwise the event covers only the Cover
     * entries in the adapter, using the lane's current tracking data and screen name.
     */
    private fun onVisibleItemsChanged(visibleItemPositions: List<Int>, bottomReached: Boolean) {
        @Suppress("RemoveExplicitTypeArguments")
        visibleItemPositions.toIntRange()?.let { visibleRange ->
            val items: List<Cover> = adapter.getItems().filterIsInstance<Cover>()
            val listViewedEvent = TrackingEventFactory.buildEvent(
                visibleItemRange = visibleRange,
                items = items,
                trackingData = LaneTrackingMapper.toTrackingModel(trackingInfo),
                screenName = screenName
            )

            // When the bottom is reached, the queue is flushed before this event is submitted, so
            // this event stays queued after the flush.
            if (bottomReached) {
                collector.flush()
            }

            collector.submit(TrackingEvent2.ofEvent(listViewedEvent))
        }
    }

    private fun applyBackground(vibrantColor: String?) {
        with(binding.backgroundGradient) {
            visibility = View.VISIBLE
            background = createBackgroundGradient(vibrantColor)

            // The gradient width comes from computeLaneWidth, not from the measured list width.
            layoutParams.width = computeLaneWidth()
        }

        // The top and bottom margins of the list are set to the same spacing only when its layout
        // params support margins; the horizontal margins are set to 0.
        binding.recyclerView.layoutParams.apply {
            if (this is ViewGroup.MarginLayoutParams) {
                val verticalMargin = binding.backgroundGradient.resources.getDimensionPixelSize(R.dimen.standard_lane_background_spacing)
                setMargins(0, verticalMargin, 0, verticalMargin)
            }
        }
    }

    private fun onItemsChanged(items: List<Cover>) {
        // Covers of any other type are dropped here, so trackCoverClick only ever receives covers
        // from this filtered list.
        val interactiveCovers = items.filterIsInstance<InteractivityItemCover>()

        setItems(interactiveCovers)
    }

    /**
     * Two events are sent for each click. elementTotalCount and teasersCount use the adapter
     * count, which includes the header row. Both events fall back to the same lane name when no
     * tracking data is set.
     */
    private fun trackCoverClick(cover: TrackableCover, index: Int) {
        val assetSelectedEvent = AssetSelectedEvent.create(
            cover = cover,
            elementPosition = index,
            elementTotalCount = getItemCount(),
            laneType = trackingInfo?.laneType,
            laneName = trackingInfo?.laneName ?: "Interactivity lane",
            lanePosition = trackingInfo?.displayPosition,
            screenName = screenName
        )

        val teaserEvent = TeaserClickEvent(
            laneLabel = trackingInfo?.laneName ?: "Interactivity lane",
            lanePosition = trackingInfo?.displayPosition,
            laneType = trackingInfo?.laneType,
            teaserPosition = index.inc(),
            teasersCount = getItemCount(),
            assetId = (cover as? InteractivityItemCover)?.productInteractivityId
        )

        tracker.track(teaserEvent)
        tracker.track(assetSelectedEvent)

        // Both events are already tracked before this check, so a cover of another type is tracked
        // and then throws.
        when (cover) {
            is InteractivityItemCover ->
                navigator.navigate(
                    navController = findNavController(),
                    directions = directions.buildInteractivityDetailsFragmentDirections(cover),
                    navOptions = AnimatedNavOptions.defaultOptions,
                )

            else -> throw IllegalArgumentException("Unknown cover type ${cover.contentType}")
        }
    }

    /**
     * Used by the see-all action. Passing null builds the details directions without a specific
     * cover.
     */
    private fun navigateToDirections() {
        navigator.navigate(
            navController = findNavController(),
            directions = directions.buildInteractivityDetailsFragmentDirections(null),
            navOptions = AnimatedNavOptions.defaultOptions,
        )
    }

    private fun removeItemsObserver(state: InteractiveLayoutItemContainer) {
        state.updates.removeObserver(itemsObserver)
    }

    private fun addItemsObserver(state: InteractiveLayoutItemContainer) {
        state.updates.observeForever(itemsObserver)
    }

    /**
     * The same observer instance is used for both adding and removing, so removeObserver detaches
     * exactly the one that observeForever added.
     */
    private val itemsObserver = Observer<List<Cover>> { items ->
        onItemsChanged(items)
    }

    private fun setItems(items: List<Cover>) {
        // The background color comes from the first cover. With no covers the color is null and
        // the adapter gets only the header.
        applyBackground(items.firstOrNull()?.vibrantColor)

        // The header is inserted at index 0, so each cover sits one adapter position after its
        // index in items.
        val itemsWithHeader = items.toMutableList().apply {
            add(
                0,
                InteractivityItemHeader(
                    state.lane.description,
                    state.lane.ctaTitle,
                    state.lane.ctaCompactTitle
                )
            )
        }

        adapter.replaceItems(itemsWithHeader)
    }

    private fun bindHeader(state: InteractiveLayoutItemContainer) {
        with(binding.header) {
            setTitle(state.lane.headline)

            // The content description is the lane type value, not the headline shown as the title.
            contentDescription = state.lane.type.value

            hideAction()
        }
    }

    /**
     * This must run before any items arrive, because setItems reads state. On an attached view the
     * previous state's observer is removed and this state is observed at once; otherwise the new
     * actions take effect on the next attach or detach.
     */
    override fun reportVisible(state: InteractiveLayoutItemContainer, position: Int, screenName: String?) {
        if (isAttachedToWindow) onDetachAction()
        this.screenName = screenName
        this.state = state

        bindHeader(state)

        // Rebuilt on every call, so later click and visibility events report this lane's headline,
        // type and position.
        trackingInfo = LaneTrackingData(
            laneName = state.lane.headline,
            laneType = state.lane.type.value,
            lanePosition = position
        )

        // The lane items are observed only while the view is attached
        onDetachAction = { removeItemsObserver(state) }
        onAttachAction = { addItemsObserver(state) }
        if (isAttachedToWindow) onAttachAction()
    }

    override fun getItemCount(): Int {
        return adapter.itemCount
    }

    /**
     * Pairs each visible Cover with its index, using the layout manager's current visible
     * positions. When there is no range, that null is passed on to indexVisibleItems.
     */
    override fun getVisibleItems(): List<Pair<Cover, Int>> {
        @Suppress("RemoveExplicitTypeArguments")
        val items: List<Cover> = adapter.getItems().filterIsInstance<Cover>()

        @Suppress("RemoveExplicitTypeArguments")
        val indexRange: Range<Int>? = layoutManager.getVisibleItemPositions().toIntRange()

        return TrackingEventFactory.indexVisibleItems(items, indexRange)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Observation only starts here if reportVisible has already replaced the no-op action.
        onAttachAction()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Removing the observer on detach means a detached lane does not receive item updates.
        onDetachAction()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The binding is set here, and every later use of binding depends on it.
        bind(InteractiveLaneBinding.bind(this))

        val layoutOffset = resources.getDimensionPixelOffset(R.dimen.lane_card_offset)
        // The snap helper and the edge padding decoration use the same offset, so snapped cards
        // line up with the padded edge.
        val lanePagerSnapHelper = LanePagerSnapHelper(layoutOffset)

        with(binding.recyclerView) {
            addItemDecoration(
                EdgePaddingItemDecoration(layoutOffset)
            )

            setLayoutManager(this@InteractiveLaneView.layoutManager)

            lanePagerSnapHelper.attachToRecyclerView(this)

            // Accessing the lazy adapter here creates it on first use.
            adapter = this@InteractiveLaneView.adapter

            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Moves the gradient background along with the scrolled cards
                        backgroundScrollPosition += dx

                        binding.backgroundGradient.x = -backgroundScrollPosition
                    }
                }
            )
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // State that is not a Bundle was not written by onSaveInstanceState, so it goes straight
        // to the parent view.
        if (state !is Bundle) {
            return super.onRestoreInstanceState(state)
        }

        with(ViewStateHelper) {
            super.onRestoreInstanceState(getParentViewState(state))

            restoreState(
                state,
                this@InteractiveLaneView,
                layoutManager
            )
        }

        // This key must match the one in onSaveInstanceState. When the key is missing, the current
        // position is kept. The gradient's x is only set from this value in onScrolled.
        backgroundScrollPosition = state.getFloat(
            "key_background_gradient_scroll_position",
            backgroundScrollPosition
        )
    }

    /**
     * The extra bundle stores the gradient offset next to the layout manager state, so the two are
     * restored together.
     */
    override fun onSaveInstanceState(): Parcelable {
        return with(ViewStateHelper) {
            saveState(super.onSaveInstanceState(), layoutManager, bundleOf(
                "key_background_gradient_scroll_position" to backgroundScrollPosition
            ))
        }
    }
}
