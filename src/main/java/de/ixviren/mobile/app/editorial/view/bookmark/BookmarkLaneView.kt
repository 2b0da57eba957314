/*
 * Keeps the lane in step with the user's bookmarks and reports what is seen and tapped. While
 * attached, each list the bookmark flow emits goes through showCovers, which keeps the supported
 * covers, sets the lane's visibility, fills the adapter and rebinds the header. reportVisible
 * supplies the lane state and tracking data that the header and both tracking paths read; until it
 * runs, the header has no title and no action. The lazy layout manager and adapter are wired into
 * the list in onFinishInflate, and the layout manager's scroll state goes through ViewStateHelper
 * on save and restore.
 */
package de.ixviren.mobile.app.editorial.view.bookmark

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import app.analytics.events2.AssetSelectedEvent
import app.bookmarks.BookmarkRepository
import app.core2.toIntRange
import app.coroutines.DispatcherProvider
import app.legacy.navigation.NavigationController
import app.teaser.tracking.TeaserClickEvent
import app.tracking.list.TrackingEvent2
import app.tracking.list.TrackingEventFactory
import app.tracking.list.TrackingEventQueue
import app.tracking10.LegacyTracker
import app.tracking5.LaneTrackingData
import app.tracking5.LaneTrackingMapper
import app.ui.binding.BookmarkLaneBinding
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
import grid.GridSpacingDecoration
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import navigation.findNavController
import uihelpers.AdsMarkingGate
import view.delegate.VisibleItemsProvider
import viewbinding.BindingHolder
import viewbinding.ViewBindingOwner

/**
 * The lane of the user's bookmarks (watchlist): the bookmarked movies, series and compilations,
 * at most [MAX_COVERS] of them, with a "see all" action to the bookmark grid when there are more.
 * The lane hides itself (with its header) while no such bookmark is left.
 */
class BookmarkLaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BookmarkLaneBase(context, attrs, defStyleAttr), VisibleItemsProvider<BookmarkLayoutItemContainer, Cover>,
    ViewBindingOwner<BookmarkLaneBinding> {

    @Inject lateinit var bookmarksManager: BookmarkRepository
    @Inject lateinit var bottomNavController: BottomNavController
    @Inject lateinit var collector: TrackingEventQueue
    @Inject lateinit var directions: DirectionsBuilder
    @Inject lateinit var dispatchers: DispatcherProvider
    @Inject lateinit var navigator: NavigationController
    @Inject internal lateinit var tagsVisibilityChecker: AdsMarkingGate
    @Inject lateinit var tracker: LegacyTracker

    /**
     * Null until reportVisible runs; while null, bindHeader sets no title and never offers "see
     * all".
     */
    private var laneState: BookmarkLayoutItemContainer? = null
    /**
     * Null until reportVisible runs; tracking events built before that carry null lane fields.
     */
    private var trackingData: LaneTrackingData? = null
    private var screenName: String? = null
    /**
     * Every supported bookmark, not capped, so bindHeader can compare its size with MAX_COVERS and
     * hand the full list to the grid.
     */
    private var covers: List<Cover> = emptyList()
    /**
     * Cleared on detach, so each attach starts one new collection.
     */
    private var coversJob: Job? = null

    private val bindingDelegate = BindingHolder<BookmarkLaneBinding>()

    /**
     * The ads-marking lambda reads the injected gate on each call, not when the adapter is made.
     */
    private val adapter: BookmarkCoverAdapter by lazy {
        BookmarkCoverAdapter(
            LaneCardSizer(context).cardSizePx,
            { tagsVisibilityChecker.isAdsMarkingEnabled },
            ::onCoverClicked
        )
    }

    /** Lazy: the injected bottomNavController is set only after the base's constructor ran. */
    private val layoutManager by lazy {
        TrackingAwareLinearLayoutManager(
            context,
            bottomNavController,
            { positions, _ -> onVisibleItemsChanged(positions) }
        )
    }

    /**
     * Turns the visible positions into one lane impression event for the queue.
     */
    private fun onVisibleItemsChanged(visibleItemPositions: List<Int>) {
        // When toIntRange gives null, no event is built or submitted.
        visibleItemPositions.toIntRange()?.run {
            // The covers come from the adapter, so positions index the capped list the user sees.
            TrackingEventFactory.buildEvent(this, adapter.getCovers(), LaneTrackingMapper.toTrackingModel(trackingData), screenName)
                .let(TrackingEvent2::ofEvent)
                .let(collector::submit)
        }
    }

    private fun onCoverClicked(cover: TrackableCover, position: Int) {
        // TeaserClickEvent counts positions from 1 and AssetSelectedEvent from 0: a tap on the
        // first card sends 1 and 0. Both get the adapter's count, at most MAX_COVERS, as the
        // total.
        tracker.track(
            TeaserClickEvent(
                trackingData?.laneName,
                trackingData?.displayPosition,
                trackingData?.laneType,
                position + 1,
                getItemCount()
            ).apply { setIds(cover.toCoverIds()) }
        )
        tracker.track(
            AssetSelectedEvent.create(
                cover = cover,
                elementPosition = position,
                elementTotalCount = getItemCount(),
                laneType = trackingData?.laneType,
                laneName = trackingData?.laneName,
                lanePosition = trackingData?.displayPosition,
                screenName = screenName
            )
        )
        // Only movies, series and compilations are in the lane, and each opens its detail page.
        val detail = when (cover) {
            is SeriesCover -> directions.buildFormatSeriesDetailFragmentDirections(cover)
            is MovieCover -> directions.buildMovieDetailFragmentDirections(cover)
            is CompilationCover -> directions.buildCompilationDetailFragmentDirections(cover)
            else -> return
        }
        // Both events are sent before navigating; any other cover type returns above without
        // navigating.
        navigator.navigate(findNavController(), detail)
    }

    /** Shows the bookmarks the lane supports; the header offers "see all" when they are more than the lane shows. */
    private fun showCovers(bookmarks: List<Cover>) {
        // Covers of any other type are dropped here, so neither the adapter, the count nor the
        // grid ever sees them.
        covers = bookmarks.filter { it is MovieCover || it is SeriesCover || it is CompilationCover }
        // Through the setVisibility override, the header is hidden or shown along with the lane.
        visibility = if (covers.isEmpty()) GONE else VISIBLE
        // With 25 supported bookmarks the adapter gets the first 20, while covers keeps all 25 for
        // the header.
        adapter.replaceItems(covers.take(MAX_COVERS))
        // Rebinding on each emission keeps the action and its cover snapshot current.
        bindHeader()
    }

    private fun bindHeader() {
        val lane = laneState?.lane
        with(binding.headerView) {
            setTitle(lane?.headline)
            contentDescription = lane?.type?.value
            // "See all" needs both a lane from reportVisible and more covers than the lane shows:
            // 20 covers hide the action, 21 show it.
            if (lane != null && covers.size > MAX_COVERS) {
                showAction(R.string.header_see_all, R.drawable.ic_back_right)
                // Copied when the header is bound, so the grid receives the covers as they were at
                // the last rebind.
                val all = covers.toTypedArray()
                setListener {
                    navigator.navigate(
                        findNavController(),
                        directions.buildBookmarkGridFragmentDirections(lane.id, lane.headline, lane.type.value, all)
                    )
                }
            } else {
                // Also removes an action left from an earlier binding when the count falls to
                // MAX_COVERS or below.
                hideAction()
            }
        }
    }

    override val ViewBindingOwner<BookmarkLaneBinding>.binding: BookmarkLaneBinding
        get() = with(bindingDelegate) { this@binding.binding }

    /**
     * The adapter's count, so it never exceeds MAX_COVERS even when more bookmarks exist.
     */
    override fun getItemCount(): Int = adapter.itemCount

    /**
     * Pairs the adapter's covers with the positions the layout manager reports as visible.
     */
    override fun getVisibleItems(): List<Pair<Cover, Int>> =
        TrackingEventFactory.indexVisibleItems(adapter.getCovers(), layoutManager.getVisibleItemPositions().toIntRange())

    /**
     * Stores the screen name, lane state and tracking data read by the click and impression
     * events, then binds the header for the new lane.
     */
    override fun reportVisible(state: BookmarkLayoutItemContainer, position: Int, screenName: String?) {
        this.screenName = screenName
        laneState = state
        trackingData = LaneTrackingData(
            laneName = state.lane.headline,
            laneType = state.lane.type.value,
            lanePosition = position,
            recoCorrelationId = state.lane.recoCorrelationId,
            laneId = state.lane.id
        )
        bindHeader()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The bookmarks are followed only while the lane is attached.
        coversJob = CoroutineScope(dispatchers.mainDispatcher()).launch {
            bookmarksManager.getCovers().collect { showCovers(it) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After cancelling, no later emission can reach showCovers on a detached view.
        coversJob?.cancel()
        coversJob = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // binding must be bound here before bindHeader or the list setup reads it.
        bindingDelegate.bind(this, BookmarkLaneBinding.bind(this))
        val itemOffset = resources.getDimensionPixelOffset(R.dimen.lane_card_offset)
        binding.recyclerView.apply {
            // The first use of either lazy property creates it here.
            layoutManager = this@BookmarkLaneView.layoutManager
            // Card spacing comes from the lane_card_offset dimension.
            GridSpacingDecoration(itemOffset, 1).attachTo(this)
            adapter = this@BookmarkLaneView.adapter
        }
    }

    /**
     * A Bundle is split by ViewStateHelper: the parent's part goes to super, the rest restores
     * this view and its layout manager; any other state goes to super unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            with(ViewStateHelper) {
                super.onRestoreInstanceState(getParentViewState(state))
                restoreState(state, this@BookmarkLaneView, layoutManager)
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Wraps the parent's state together with the layout manager's, in the form
     * onRestoreInstanceState splits again.
     */
    override fun onSaveInstanceState(): Parcelable? =
        ViewStateHelper.saveState(super.onSaveInstanceState(), layoutManager)

    /** The header follows the lane's visibility. */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // bindingOrNull lets setVisibility run before onFinishInflate has bound the views, leaving
        // the header untouched then.
        bindingDelegate.bindingOrNull?.headerView?.visibility = visibility
    }

    private companion object {
        /**
         * Both the number of cards shown and the count above which "see all" appears.
         */
        const val MAX_COVERS = 20
    }
}
