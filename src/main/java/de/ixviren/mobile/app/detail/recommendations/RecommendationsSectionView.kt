/*
 * Shows a horizontal lane of recommendation covers and reports tracking for it, using a
 * RecommendationsViewModel that belongs to the host fragment. loadRecommendations asks the view
 * model for data, and the state observer passes each result through onRecommendationsLoaded to
 * setRecommendations, which fills the adapter. The lane becomes visible only after both
 * setRecommendations has received covers and showLaneIfLoaded has been called, in either order.
 * Showing the lane posts showRunnable, which tracks one list-viewed event through tracker; scroll
 * changes reach collector through the layout manager callback. Detach and attach save and restore
 * the bounds provider and the first visible position.
 */
package de.ixviren.mobile.app.detail.recommendations

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import uihelpers.AdsMarkingGate
import de.ixviren.mobile.app.detail.movie.MovieDetailFragment
import de.ixviren.mobile.app.detail.movie.MovieDetailFragmentDirections
import de.ixviren.mobile.app.legacyui.LaneCardSizer
import de.ixviren.mobile.app.legacyui.recyclerview.TrackingAwareLinearLayoutManager
import de.ixviren.mobile.app.navigation.BottomNavController
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.prirodor.R
import navigation3.AnimatedNavOptions
import de.ixviren.mobile.app.editorial.view.bookmark.BookmarkCoverAdapter
import app.playback.ui.EdgePaddingItemDecoration
import decoration.HorizontalSpacingDecoration
import app.tracking.list.ListTrackingData
import app.tracking.list.TrackingEvent2
import app.tracking.list.TrackingEventFactory
import app.tracking.list.TrackingEventQueue
import app.ui.util.isVisibleEnough
import navigation.findNavController
import javax.inject.Inject
import app.session2.UserManager
import app.teaser.tracking.TeaserClickEvent
import app.legacy.navigation.NavigationController
import app.ui.binding.RecommendationsSectionBinding
import app.analytics.events2.AssetSelectedEvent
import app.events3.ListViewedEvent
import app.core2.toIntRange
import app.ui.NavigationHelper
import app.tracking10.LegacyTracker
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class RecommendationsSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InjectableRecommendationsSectionLayout(context, attrs, defStyleAttr) {

    /**
     * The view model is resolved lazily on first read, which is the observe call in
     * onFinishInflate.
     */
    private val viewModelDelegate = RecommendationsSectionView.ViewModelLazyDelegate(this)
    private val recommendationViewModel: RecommendationsViewModel by viewModelDelegate
    /**
     * Used for the edge padding, the spacing between cards and the offset when restoring scroll.
     */
    private val laneCardOffset = resources.getDimensionPixelOffset(R.dimen.lane_card_offset)
    private lateinit var coverAdapter: BookmarkCoverAdapter
    private lateinit var parentFragmentName: String
    /**
     * Set by showLaneIfLoaded; until then setRecommendations fills the adapter but keeps the lane
     * hidden.
     */
    private var readyToShow = false

    @set:Inject
    lateinit var navigator: NavigationController

    @set:Inject
    lateinit var tracker: LegacyTracker

    @set:Inject
    lateinit var collector: TrackingEventQueue

    @set:Inject
    lateinit var userSessionManager: UserManager

    @set:Inject
    internal lateinit var tagsVisibilityChecker: AdsMarkingGate

    @set:Inject
    lateinit var bottomNavController: BottomNavController

    @set:Inject
    lateinit var primaryNavigationFragmentAccessor: NavigationHelper

    private val binding = RecommendationsSectionBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Created in setupRecyclerView; while it is null, getListViewedEvent returns null.
     */
    var layoutManager: TrackingAwareLinearLayoutManager? = null
        private set

    // reco tracking data
    var recoCorrelationId: String? = null
        /**
         * Taken from each loaded state; events send "-1" when it is null.
         */
        private set
    var trackingListPosition: Int? = null
    var trackingScreenName: String? = null

    /**
     * Provides the (width, height) in pixels for the visibility check before the list is tracked as viewed.
     * Returning null or (0, 0) skips the tracking.
     */
    var visibilityBoundsProvider: (() -> Pair<Int, Int>)? = null

    /**
     * Posted whenever the lane is shown; cancelled and cleared on detach, then recreated on
     * attach.
     */
    private var showRunnable: Runnable? = null

    /**
     * Holds the provider while detached, so trackListViewedIfVisible returns early. On attach it
     * is restored unless a new provider was set in the meantime.
     */
    private var detachedBoundsProvider: (() -> Pair<Int, Int>)? = null

    /**
     * Cleared after the first tracked list-viewed event and never reset here, so each view
     * instance tracks it at most once.
     */
    private var listViewedPending = true

    // Card size for a lane based on the default lane card width
    private fun computeVisibilityBounds(): Pair<Int, Int> {
        return LaneCardSizer(context).cardSizePx
    }

    private fun createCoverAdapter(): BookmarkCoverAdapter {
        return BookmarkCoverAdapter(
            itemSize = computeVisibilityBounds(),
            shouldShowWithAdsTag = tagsVisibilityChecker::isAdsMarkingEnabled,
            onItemClicked = ::navigate
        )
    }

    private fun buildListViewedEvent(visibleItemPositions: List<Int>): ListViewedEvent? {
        // If toIntRange returns null for the positions, no event is built. Unset tracking fields
        // fall back to -1 or "-1".
        return visibleItemPositions.toIntRange()?.let { range ->
            TrackingEventFactory.buildEvent(
                range,
                coverAdapter.getCovers(),
                ListTrackingData(
                    listName = context.resources.getString(R.string.recommendation_lane_header),
                    listType = "recommendations",
                    listPosition = trackingListPosition ?: -1,
                    listRecoId = recoCorrelationId ?: "-1"
                ),
                screenName = trackingScreenName ?: "-1"
            )
        }
    }

    /**
     * True once the state holds a covers list, even an empty one.
     */
    private fun hasRecommendations(): Boolean =
        recommendationViewModel.state.value?.covers != null

    private fun navigate(cover: TrackableCover, coverPosition: Int) {
        val assetEvent = AssetSelectedEvent.Factory.create(
            elementPosition = coverPosition,
            elementTotalCount = coverAdapter.itemCount,
            cover = cover,
            laneName = context.resources.getString(R.string.recommendation_lane_header),
            lanePosition = trackingListPosition ?: -1,
            laneType = "recommendations",
            screenName = trackingScreenName ?: "-1"
        )
        // The teaser position is one-based, so cover 0 is sent as 1, while the asset event keeps
        // 0. Here lanePosition stays null rather than -1.
        val teaserClickEvent = TeaserClickEvent(
            laneLabel = resources.getString(R.string.recommendation_lane_header),
            lanePosition = trackingListPosition,
            laneType = "recommendations",
            teaserPosition = coverPosition + 1,
            teasersCount = coverAdapter.itemCount,
            assetId = cover.id
        )
        tracker.track(teaserClickEvent)
        tracker.track(assetEvent)

        // The directions come from MovieDetailFragmentDirections, so only that parent navigates.
        // Other parents, and cover types not matched below, only track the click.
        if (parentFragmentName == MovieDetailFragment::class.java.simpleName) {
            when (cover) {
                is SeriesCover -> navigator.navigate(
                    navController = findNavController(),
                    directions = MovieDetailFragmentDirections.formatSeriesDetailFragment(cover),
                    navOptions = AnimatedNavOptions.defaultOptions
                )
                is MovieCover -> navigator.navigate(
                    navController = findNavController(),
                    directions = MovieDetailFragmentDirections.movieDetailFragment(cover),
                    navOptions = AnimatedNavOptions.defaultOptions
                )
                is CompilationCover -> navigator.navigate(
                    navController = findNavController(),
                    directions = MovieDetailFragmentDirections.compilationDetailFragment(cover),
                    navOptions = AnimatedNavOptions.defaultOptions
                )
            }
        }
    }

    private fun onRecommendationsLoaded(recommendationState: RecommendationsState) {
        recoCorrelationId = recommendationState.recoCorrelationId
        setRecommendations(recommendationState.covers)
    }

    fun loadRecommendations(id: String, retry: Boolean, parentFragment: String) {
        parentFragmentName = parentFragment
        // The second argument is true when the caller asks for a retry or when covers are already
        // loaded.
        recommendationViewModel.loadRecommendations(id, retry || hasRecommendations())
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(showRunnable)
        showRunnable = null
        detachedBoundsProvider = visibilityBoundsProvider
        visibilityBoundsProvider = null
        // The view model outlives the view, so setRecommendations can scroll back to this position
        // later.
        recommendationViewModel.selectedPosition = layoutManager?.findFirstVisibleItemPosition()
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // showRunnable is null after a detach, so it is rebuilt here and later posts still run a
        // check.
        if (showRunnable == null) {
            showRunnable = Runnable {
                trackListViewedIfVisible()
            }
        }
        if (visibilityBoundsProvider == null) {
            visibilityBoundsProvider = detachedBoundsProvider
        }
        detachedBoundsProvider = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        showRunnable = Runnable {
            trackListViewedIfVisible()
        }

        // The view model must be available at inflate time, which is why the delegate looks the
        // fragment up through the context chain.
        recommendationViewModel.state.observe(
            primaryNavigationFragmentAccessor.getLifecycleOwner(),
            Observer(::onRecommendationsLoaded)
        )

        binding.headerLane.setTitle(title = context.resources.getString(R.string.recommendation_lane_header))

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        layoutManager = TrackingAwareLinearLayoutManager(
            context,
            bottomNavController,
            { visibleItemPositions, isInitial ->
                onVisibleItemsChanged(visibleItemPositions, isInitial)
            }
        )
        binding.recommendationLaneRecyclerView.run {
            // The qualifier is needed because RecyclerView has its own layoutManager property.
            layoutManager = this@RecommendationsSectionView.layoutManager
            addItemDecoration(EdgePaddingItemDecoration(laneCardOffset))
            // The space between two cards; the edges get theirs from EdgePaddingItemDecoration.
            addItemDecoration(HorizontalSpacingDecoration(laneCardOffset, 0, 0, false, spacingStart = 0, spacingEnd = 0))
            // This assigns the lateinit adapter; setRecommendations or showLaneIfLoaded called
            // before onFinishInflate would throw.
            coverAdapter = createCoverAdapter()
            adapter = coverAdapter
        }
    }

    /**
     * On the initial callback the queue is flushed before the new event is submitted. When no
     * event is built, neither step happens.
     */
    private fun onVisibleItemsChanged(visibleItemPositions: List<Int>, isInitial: Boolean) {
        buildListViewedEvent(visibleItemPositions)?.let { event ->
            if (isInitial) {
                collector.flush()
            }
            collector.submit(TrackingEvent2.ofEvent(event))
        }
    }

    private fun trackListViewedIfVisible() {
        // Runs from a posted runnable, so the view may already be detached, or the event may
        // already have been tracked.
        if (!isAttachedToWindow || !listViewedPending) return

        // A missing provider stops the check; a detached view has none until it is attached again.
        val (providedWidth, providedHeight) = visibilityBoundsProvider?.invoke() ?: return
        // Only (0, 0) is skipped; (0, 50) still goes on to the visibility check.
        if (providedWidth == 0 && providedHeight == 0) return

        if (binding.recommendationLaneRecyclerView.isVisibleEnough(
                providedWidth, providedHeight
            )
        ) {
            // If no event can be built, listViewedPending stays true, so a later post can try
            // again.
            val event = getListViewedEvent()
            if (event != null) {
                tracker.track(event)
                listViewedPending = false
            }
        }
    }

    fun getListViewedEvent(): ListViewedEvent? {
        val layoutManager = layoutManager ?: return null
        return buildListViewedEvent(layoutManager.getVisibleItemPositions())
    }

    fun setRecommendations(recommendations: List<Cover>?) {
        // A null or empty list leaves the adapter and visibility unchanged, but the stored scroll
        // position is still restored.
        if (recommendations.isNullOrEmpty().not()) {
            coverAdapter.replaceItems(recommendations.orEmpty())
            if (readyToShow) {
                visibility = VISIBLE
                post(showRunnable)
            }
        }
        // Restores the first visible position that was saved on detach.
        recommendationViewModel.selectedPosition?.let { storedSelectedPosition ->
            layoutManager?.scrollToPositionWithOffset(storedSelectedPosition, laneCardOffset)
        }
    }

    fun showLaneIfLoaded() {
        // With covers already present the lane shows at once; otherwise readyToShow lets the next
        // non-empty setRecommendations show it.
        if (coverAdapter.itemCount > 0) {
            visibility = VISIBLE
            post(showRunnable)
        }
        readyToShow = true
    }

    /**
     * A property delegate that returns the host fragment's viewModels instance. The lookup runs
     * once, and every later read returns the same view model.
     */
    class ViewModelLazyDelegate(view: View) :
        ReadOnlyProperty<View, RecommendationsViewModel> {

        /**
         * Wrapped in lazy so the fragment is not looked up at construction, only on first read.
         */
        private val hostLazyViewModel: Lazy<RecommendationsViewModel> =
            lazy { hostFragment(view).viewModels<RecommendationsViewModel>().value }

        private val hostViewModel: RecommendationsViewModel
            get() = hostLazyViewModel.value

        override fun getValue(thisRef: View, property: KProperty<*>): RecommendationsViewModel =
            hostViewModel

        /**
         * The fragment whose inflater made the view (its context wraps the fragment, as the
         * injectable fragments' inflaters do), so the lookup works already in onFinishInflate;
         * else the fragment whose view holds it.
         */
        private fun hostFragment(view: View): Fragment =
            generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }
                .filterIsInstance<cx.g_2.FragmentContextWrapper>()
                .firstOrNull()?.fragment ?: view.findFragment()
    }
}
