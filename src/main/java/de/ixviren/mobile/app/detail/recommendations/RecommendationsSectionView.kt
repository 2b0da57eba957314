package de.ixviren.mobile.app.detail.recommendations

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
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
import de.renmezo.pluggable.player.ui.player.PlayerViewStateDelegates
import de.renmezo.prirodor.R
import navigation3.AnimatedNavOptions
import fj0.BindingHolder
import fj0.ViewBindingOwner
import app.playback.ui.EdgePaddingItemDecoration
import app.playback.ui.LaneCoverAdapter
import app.tracking.list.ListTrackingData
import app.tracking.list.TrackingEvent2
import app.tracking.list.TrackingEventFactory
import app.tracking.list.TrackingEventQueue
import app.ui.util.isVisibleEnough
import j7.findNavController
import javax.inject.Inject
import app.session2.UserManager
import app.teaser.tracking.TeaserClickEvent
import l20.LaneSpacingDecoration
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
) : InjectableRecommendationsSectionLayout(context, attrs, defStyleAttr),
    ViewBindingOwner<RecommendationsSectionBinding> {

    private val viewBindingHolder = BindingHolder<RecommendationsSectionBinding>()
    private val viewModelDelegate = RecommendationsSectionView.ViewModelLazyDelegate(this)
    private val recommendationViewModel: RecommendationsViewModel by viewModelDelegate
    private val laneCardOffset = resources.getDimensionPixelOffset(R.dimen.lane_card_offset)
    private lateinit var coverAdapter: LaneCoverAdapter
    /**
     * This must be set by loadRecommendations before any cover click, or navigate throws on
     * uninitialised access.
     */
    private lateinit var parentFragmentName: String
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
    lateinit var tagsVisibilityChecker: AdsMarkingGate

    @set:Inject
    lateinit var bottomNavController: BottomNavController

    @set:Inject
    lateinit var primaryNavigationFragmentAccessor: NavigationHelper

    override val ViewBindingOwner<RecommendationsSectionBinding>.binding: RecommendationsSectionBinding
        get() = viewBindingHolder.getBinding(this)

    override fun ViewBindingOwner<RecommendationsSectionBinding>.bindViewBinding(
        viewBinding: RecommendationsSectionBinding
    ): RecommendationsSectionBinding = viewBindingHolder.bind(this, viewBinding)

    init {
        // Passing this as the root attaches the inflated layout to this view.
        val binding = RecommendationsSectionBinding.inflate(LayoutInflater.from(context), this)
        bindViewBinding(binding)
    }

    var layoutManager: TrackingAwareLinearLayoutManager? = null
        private set

    // reco tracking data
    var recoCorrelationId: String? = null
        private set
    var trackingListPosition: Int? = null
    var trackingScreenName: String? = null

    /**
     * Provides the (width, height) in pixels for the visibility check before the list is tracked as viewed.
     * Returning null or (0, 0) skips the tracking.
     */
    var visibilityBoundsProvider: (() -> Pair<Int, Int>)? = null

    private var showRunnable: Runnable? = null

    private var listViewedPending = true

    // Card size for a lane based on the default lane card width
    private fun computeVisibilityBounds(): Pair<Int, Int> {
        // The size is derived from the default lane card width, so every lane card shares these
        // visibility bounds.
        val cardWidthPx = LaneCardSizer(context).cardWidthPx
        return LaneCardSizer(context, cardWidthPx = cardWidthPx).cardSizePx
    }

    private fun createCoverAdapter(): LaneCoverAdapter {
        return LaneCoverAdapter(
            visibilityBounds = computeVisibilityBounds(),
            subscribed = userSessionManager.isSubscribed(),
            adsMarkingChecker = tagsVisibilityChecker::shouldShowWithAdsTag,
            navigate = ::navigate
        )
    }

    private fun buildListViewedEvent(visibleItemPositions: List<Int>): ListViewedEvent? {
        // When toIntRange yields null, no event is built and nothing is tracked or submitted.
        return visibleItemPositions.toIntRange()?.let { range ->
            TrackingEventFactory.buildEvent(
                range,
                coverAdapter.covers,
                ListTrackingData(
                    listTitle = context.resources.getString(R.string.recommendation_lane_header),
                    listType = "recommendations",
                    listPosition = trackingListPosition ?: -1,
                    correlationId = recoCorrelationId ?: "-1"
                ),
                screenName = trackingScreenName ?: "-1"
            )
        }
    }

    private fun hasRecommendations(): Boolean =
        recommendationViewModel.state.value?.covers != null

    private fun navigate(cover: TrackableCover, coverPosition: Int) {
        val assetEvent = AssetSelectedEvent.Factory.create(
            coverIndex = coverPosition,
            coverCount = coverAdapter.itemCount,
            cover = cover,
            listTitle = context.resources.getString(R.string.recommendation_lane_header),
            listPosition = trackingListPosition ?: -1,
            listType = "recommendations",
            screenName = trackingScreenName ?: "-1"
        )
        val teaserClickEvent = TeaserClickEvent(
            teaserSlot = resources.getString(R.string.recommendation_lane_header),
            teaserSlotPosition = trackingListPosition,
            teaserType = "recommendations",
            teaserIndex = coverPosition + 1,
            teaserCount = coverAdapter.itemCount,
            teaserLink = cover.id
        )
        tracker.trackTeaserClick(teaserClickEvent)
        tracker.trackEvent(assetEvent)

        // Clicks are always tracked, but navigation happens only under MovieDetailFragment. Cover
        // types other than the three below do not navigate.
        if (parentFragmentName == MovieDetailFragment::class.java.simpleName) {
            when (cover) {
                is SeriesCover -> navigator.navigate(
                    navController = findNavController(),
                    navDirections = MovieDetailFragmentDirections.formatSeriesDetailFragment(cover),
                    animatedNavOptions = AnimatedNavOptions.defaultOptions
                )
                is MovieCover -> navigator.navigate(
                    navController = findNavController(),
                    navDirections = MovieDetailFragmentDirections.movieDetailFragment(cover),
                    animatedNavOptions = AnimatedNavOptions.defaultOptions
                )
                is CompilationCover -> navigator.navigate(
                    navController = findNavController(),
                    navDirections = MovieDetailFragmentDirections.compilationDetailFragment(cover),
                    animatedNavOptions = AnimatedNavOptions.defaultOptions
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
        // Once covers are loaded, the view model is always asked with retry = true, whatever the
        // caller passed.
        recommendationViewModel.loadRecommendations(id, retry || hasRecommendations())
    }

    override fun onDetachedFromWindow() {
        // This drops a pending showRunnable so it never runs for a detached view.
        // trackListViewedIfVisible also checks isAttachedToWindow.
        removeCallbacks(showRunnable)
        showRunnable = null
        visibilityBoundsProvider = null
        // layoutManager is null until onFinishInflate has run, and then null is passed.
        recommendationViewModel.setSelectedPosition(layoutManager?.x2())
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        showRunnable = Runnable {
            trackListViewedIfVisible()
        }

        // Each state emission stores the correlation id and resubmits the covers.
        recommendationViewModel.state.observe(
            primaryNavigationFragmentAccessor.navController,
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
            layoutManager = this@RecommendationsSectionView.layoutManager
            addItemDecoration(EdgePaddingItemDecoration(laneCardOffset))
            LaneSpacingDecoration(laneCardOffset).attach(this)
            // coverAdapter is lateinit. setRecommendations or showLaneIfLoaded called before
            // onFinishInflate would throw.
            coverAdapter = createCoverAdapter()
            adapter = coverAdapter
        }
    }

    private fun onVisibleItemsChanged(visibleItemPositions: List<Int>, isInitial: Boolean) {
        buildListViewedEvent(visibleItemPositions)?.let { event ->
            if (isInitial) {
                // For the initial visible range, the queue is flushed before the new event is
                // submitted.
                collector.flush()
            }
            collector.submit(TrackingEvent2.fromListViewedEvent(event))
        }
    }

    private fun trackListViewedIfVisible() {
        // This keeps the list-viewed event to one per view instance. The flag is cleared only
        // after an event was actually built and tracked, so a run where the lane was not visible
        // enough can be retried.
        if (!isAttachedToWindow || !listViewedPending) return

        // A missing provider, or one that returns null, skips the check. listViewedPending stays
        // set, so a later showRunnable run can still track.
        val (providedWidth, providedHeight) = visibilityBoundsProvider?.invoke() ?: return
        // Only an exact (0, 0) is treated as "no bounds". A bound like (0, 200) still goes to
        // isVisibleEnough.
        if (providedWidth == 0 && providedHeight == 0) return

        if (binding.recommendationLaneRecyclerView.isVisibleEnough(
                providedWidth, providedHeight
            )
        ) {
            val event = getListViewedEvent()
            if (event != null) {
                tracker.trackEvent(event)
                listViewedPending = false
            }
        }
    }

    fun getListViewedEvent(): ListViewedEvent? {
        val layoutManager = layoutManager ?: return null
        return buildListViewedEvent(layoutManager.getVisibleItemPositions())
    }

    fun setRecommendations(recommendations: List<Cover>?) {
        // A null or empty list leaves the adapter, its previous covers and the visibility
        // untouched.
        if (recommendations.isNullOrEmpty().not()) {
            coverAdapter.submitCovers(recommendations.orEmpty())
            // If covers arrive before showLaneIfLoaded, the lane stays in its current visibility
            // until that call. If showLaneIfLoaded already ran, the covers are shown here instead.
            // Either order ends visible with one showRunnable posted.
            if (readyToShow) {
                visibility = VISIBLE
                post(showRunnable)
            }
        }
        // The scroll restore runs even when the list was null or empty.
        recommendationViewModel.selectedPosition?.let { storedSelectedPosition ->
            layoutManager?.scrollToPositionWithOffset(storedSelectedPosition, laneCardOffset)
        }
    }

    fun showLaneIfLoaded() {
        if (coverAdapter.itemCount > 0) {
            visibility = VISIBLE
            post(showRunnable)
        }
        // The flag is set after the itemCount check, so a later setRecommendations with covers
        // shows the lane itself.
        readyToShow = true
    }

    class ViewModelLazyDelegate(view: View) :
        ReadOnlyProperty<View, RecommendationsViewModel> {

        /**
         * The view model is scoped to the host fragment found from the view and resolved only on
         * first access.
         */
        private val hostLazyViewModel: Lazy<RecommendationsViewModel> =
            PlayerViewStateDelegates.findHostFragment(view).viewModels<RecommendationsViewModel>()

        private val hostViewModel: RecommendationsViewModel
            get() = hostLazyViewModel.value

        override fun getValue(thisRef: View, property: KProperty<*>): RecommendationsViewModel =
            hostViewModel
    }
}
