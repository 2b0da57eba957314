/*
 * Lane view that shows recommended covers, loads them through an injected view model, and reports
 * lane views and card clicks. The view model's state LiveData feeds the correlation id and covers
 * into the adapter. A posted visibility check sends a one-time list-viewed event once the lane
 * lies inside the bounds from visibilityBoundsProvider, and the layout manager's listener sends
 * further list-viewed payloads through the event sender. Clicks build a click event and navigate
 * to a destination chosen by the parent fragment name and the cover type. Attach and detach keep
 * the visibility runnable and bounds provider in step and save the scroll position in the view
 * model.
 */
package de.renmezo.playerpluggable.testapp.detail.recommendations

import android.content.Context
import android.util.AttributeSet
import android.util.Range
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import bf0.CoverAdapter
import bf0.GridSpacingDecoration
import de.ixviren.ui.common.AnalyticsTracker
import de.ixviren.ui.utils.TrackingAwareLinearLayoutManager
import de.renmezo.playerpluggable.testapp.detail.movie.MovieDetailFragment
import de.renmezo.playerpluggable.testapp.detail.movie.MovieDetailNavigation
import de.renmezo.playerpluggable.testapp.detail.series.SeriesDetailFragment
import de.renmezo.playerpluggable.testapp.detail.series.SeriesDetailNavigation
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.prirodor.R
import de.renmezo.tracking.segment.event.PlaybackRequest
import de.renmezo.tracking.segment.event.SegmentEventFactory
import ff0.CollectionUpdater
import fk0.Tracker
import gg0.invalidateLayout
import gg0.isWithinBounds
import jh0.NavigationTransitions
import jh0.Navigator
import mg0.ToggleRouter
import nj0.CoverRepository
import qb0.LiveDataObserver
import qj0.EventContext
import qj0.EventFactory
import qj0.EventPayloadExtractor
import qj0.EventSender
import r5.ViewFinder
import sk0.ClassQualifier
import sk0.DependencyInjection
import t80.CardSizeCalculator
import tb0.RecommendationLaneBinding
import w80.BindingHolder
import w80.BindingOwner
import z60.ItemSnapHelper
import zb0.RecommendationsState
import zb0.RecommendationsViewModel

internal class RecommendationsSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    BindingOwner<RecommendationLaneBinding> by BindingHolder<RecommendationLaneBinding>() {

    /**
     * Each dependency is resolved once, at construction, from the injector scope of this view by
     * an unnamed class qualifier and then cast to its type.
     */
    private val lifecycleOwner: LifecycleOwner = DependencyInjection.injector.scope(this)
        .provider(ClassQualifier(LifecycleOwner::class.java, null)).get(Unit) as LifecycleOwner
    private val viewModel: RecommendationsViewModel = DependencyInjection.injector.scope(this)
        .provider(ClassQualifier(RecommendationsViewModel::class.java, null)).get(Unit) as RecommendationsViewModel
    private val navigator: Navigator = DependencyInjection.injector.scope(this)
        .provider(ClassQualifier(Navigator::class.java, null)).get(Unit) as Navigator
    private val coverRepository: CoverRepository = DependencyInjection.injector.scope(this)
        .provider(ClassQualifier(CoverRepository::class.java, null)).get(Unit) as CoverRepository
    private val eventSender: EventSender = DependencyInjection.injector.scope(this)
        .provider(ClassQualifier(EventSender::class.java, null)).get(Unit) as EventSender
    private val tracker: Tracker = DependencyInjection.injector.scope(this)
        .provider(ClassQualifier(Tracker::class.java, null)).get(Unit) as Tracker
    private val toggleRouter: ToggleRouter = DependencyInjection.injector.scope(this)
        .provider(ClassQualifier(ToggleRouter::class.java, null)).get(Unit) as ToggleRouter
    private val analyticsTracker: AnalyticsTracker = DependencyInjection.injector.scope(this)
        .provider(ClassQualifier(AnalyticsTracker::class.java, null)).get(Unit) as AnalyticsTracker

    /**
     * Set only in setupLayoutManager, which runs from onFinishInflate, so setRecommendations and
     * markPendingTracking need the view to have been inflated from XML first.
     */
    private lateinit var coverAdapter: CoverAdapter

    private val laneCardOffset = resources.getDimensionPixelOffset(R.dimen.lane_card_offset)
    /**
     * Starts true and is cleared only after checkVisibility tracks an event, so this view sends at
     * most one list-viewed event through the tracker.
     */
    private var listViewPending = true
    /**
     * Once markPendingTracking sets this, every later non-empty submission re-runs the visibility
     * check; nothing shown resets it.
     */
    private var pendingLaneTracking = false
    /**
     * Null while detached, which is why onAttachedToWindow recreates it.
     */
    private var visibilityCheck: Runnable? = null
    private lateinit var parentFragmentName: String

    /**
     * Returns (top, bottom); checkVisibility treats (0, 0) as no usable bounds.
     */
    var visibilityBoundsProvider: (() -> Pair<Int, Int>)? = null
    /**
     * Holds the provider while the view is detached so that reattaching can restore it.
     */
    private var detachedBoundsProvider: (() -> Pair<Int, Int>)? = null
    var trackingListPosition: Int? = null
    var trackingScreenName: String? = null
    var layoutManager: TrackingAwareLinearLayoutManager? = null
        private set
    var recoCorrelationId: String? = null
        private set

    /**
     * Null when there is no layout manager yet or when the visible positions yield no range.
     */
    val listViewedEvent: PlaybackRequest?
        get() = layoutManager?.let {
            val visibleCardIndices = it.visibleItemPositions
            buildListViewedEvent(visibleCardIndices)
        }

    /**
     * The stored name later decides which navigation destinations card clicks use, so
     * trackCoverClick depends on this call having run first.
     */
    fun loadRecommendations(id: String, retry: Boolean, parentFragment: String) {
        parentFragmentName = parentFragment
        // The second argument is true when a retry is requested or when the current state already
        // carries a tracking token.
        viewModel.load(id, retry || hasTrackingToken())
    }

    fun setRecommendations(recommendations: List<Cover>?) {
        // A null or empty list leaves the adapter's previous covers in place.
        recommendations?.takeIf { it.isNotEmpty() }?.let {
            coverAdapter.submit(it)
            if (pendingLaneTracking) {
                // The layout is invalidated before posting, so the check runs after the new covers
                // have been laid out and can measure the lane.
                invalidateLayout(this)
                post(visibilityCheck)
            }
        }

        // The restored position is applied even when the list was empty, offset by the card offset
        // so it lines up with the snap position.
        viewModel.restoredScrollPosition?.let { position ->
            layoutManager?.scrollToPositionWithOffset(position, laneCardOffset)
        }
    }

    override fun onDetachedFromWindow() {
        // Removes any queued check before the runnable is dropped, so no check runs against a
        // detached view.
        removeCallbacks(visibilityCheck)
        visibilityCheck = null
        // Stashes the provider and clears the live one, so checks cannot read bounds while
        // detached.
        detachedBoundsProvider = visibilityBoundsProvider
        visibilityBoundsProvider = null
        // Saves null when the layout manager has not been created.
        viewModel.saveScrollPosition(layoutManager?.findFirstVisibleItemPosition())
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A provider set by a caller while detached takes precedence; the stashed one is used only
        // when none was set, and it is cleared either way.
        if (visibilityCheck == null) visibilityCheck = Runnable { checkVisibility() }
        if (visibilityBoundsProvider == null) visibilityBoundsProvider = detachedBoundsProvider
        detachedBoundsProvider = null
    }

    init {
        // Inflates the lane layout into this view and holds the binding; the property initializers
        // above have already run, because Kotlin runs initializers in textual order.
        bind(RecommendationLaneBinding.inflate(LayoutInflater.from(context), this))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        visibilityCheck = Runnable { checkVisibility() }

        // The state is destructured into its correlation id and covers; the id is stored first so
        // that events built during the submission carry it.
        viewModel.state.observe(lifecycleOwner, LiveDataObserver<RecommendationsState> { (correlationId, recommendations) ->
            recoCorrelationId = correlationId
            setRecommendations(recommendations)
        })

        binding.recommendationLaneHeader.setTitle(context.resources.getString(R.string.recommendation_lane_header))
        setupLayoutManager()
    }

    fun markPendingTracking() {
        // When covers are already present, the check is triggered now; the flag below makes later
        // submissions trigger it as well.
        if (coverAdapter.itemCount > 0) {
            invalidateLayout(this)
            post(visibilityCheck)
        }
        pendingLaneTracking = true
    }

    private fun setupLayoutManager() {
        // The listener receives visible card positions and a flag; when the flag is true, the
        // sender is reset before the payload is sent, and a null event sends nothing.
        layoutManager = TrackingAwareLinearLayoutManager(
            context = context,
            analyticsTracker = analyticsTracker,
            listener = { cards, replaceSession ->
                buildListViewedEvent(cards)?.apply {
                    if (replaceSession) {
                        eventSender.reset()
                    }
                    eventSender.send(EventPayloadExtractor.extract(this))
                }
            }
        )

        binding.recommendationLaneRecyclerView.apply {
            // The qualified this is needed because inside apply the bare name would refer to the
            // RecyclerView's own layoutManager.
            layoutManager = this@RecommendationsSectionView.layoutManager
            addItemDecoration(GridSpacingDecoration(laneCardOffset))
        }

        // The snap helper, the spacing decoration and the restore scroll all use the same
        // laneCardOffset, so cards snap to the spacing used in layout.
        ItemSnapHelper(laneCardOffset).attachToRecyclerView(binding.recommendationLaneRecyclerView)

        coverAdapter = createCoverAdapter()

        binding.recommendationLaneRecyclerView.adapter = coverAdapter
    }

    /**
     * Clicks carry the cover and its adapter position into trackCoverClick.
     */
    private fun createCoverAdapter(): CoverAdapter = CoverAdapter(
        visibilityBounds = visibilityBounds(),
        coverRepository = coverRepository,
        toggleRouter = toggleRouter,
        coverClickListener = { cover, position -> trackCoverClick(cover, position) }
    )

    private fun checkVisibility() {
        // Returns early when detached or already tracked, when no provider is set, when the bounds
        // are (0, 0), when the lane is outside the bounds, or when no event can be built. For
        // example, with bounds (0, 1920) and the lane inside them, the event is tracked and later
        // checks do nothing.
        if (!isAttachedToWindow || !listViewPending) return

        val (top, bottom) = visibilityBoundsProvider?.invoke() ?: return
        if (top == 0 && bottom == 0) return

        if (binding.recommendationLaneRecyclerView.isWithinBounds(top, bottom)) {
            val listViewedEvent = listViewedEvent
            if (listViewedEvent != null) {
                tracker.track(listViewedEvent)
                listViewPending = false
            }
        }
    }

    private fun buildListViewedEvent(visibleCardIndices: List<Int>): PlaybackRequest? {
        // No range means no event, which also keeps listViewPending set in checkVisibility.
        val visibleRange: Range<Int> = CollectionUpdater.visibleRange(visibleCardIndices)
            ?: return null

        val covers = coverAdapter.covers
        return EventFactory.create(
            indexRange = visibleRange,
            covers = covers,
            eventContext = EventContext(
                context.resources.getString(R.string.recommendation_lane_header),
                RECOMMENDATION_LANE_TRACKING_TYPE,
                trackingListPosition ?: -1,
                recoCorrelationId ?: "-1"
            ),
            screenType = trackingScreenName ?: "-1"
        )
    }

    private fun trackCoverClick(cover: TrackableCover, cardPosition: Int) {
        // laneCardCount is the adapter's total item count, not the number of visible cards.
        val cardClickedEvent = SegmentEventFactory.create(
            clickedElement = cover,
            cardPosition = cardPosition,
            laneCardCount = coverAdapter.itemCount,
            laneId = RECOMMENDATION_LANE_TRACKING_TYPE,
            laneName = context.resources.getString(R.string.recommendation_lane_header),
            listPosition = trackingListPosition ?: -1,
            screenType = trackingScreenName ?: "-1"
        )

        val navController = ViewFinder.findNavController(this)

        // The click event is sent only as an attached event of the navigation, so a parent name
        // matching neither fragment, or a cover of another subtype, sends nothing and navigates
        // nowhere.
        if (parentFragmentName == MovieDetailFragment::class.java.simpleName) {
            when (cover) {
                is SeriesCover -> navigator.navigate(
                    navController = navController,
                    destination = MovieDetailNavigation.seriesCover(cover),
                    transitions = NavigationTransitions.defaultTransitions(),
                    attachedEvents = listOf(cardClickedEvent)
                )
                is MovieCover -> navigator.navigate(
                    navController = navController,
                    destination = MovieDetailNavigation.movieCover(cover),
                    transitions = NavigationTransitions.defaultTransitions(),
                    attachedEvents = listOf(cardClickedEvent)
                )
                is CompilationCover -> navigator.navigate(
                    navController = navController,
                    destination = MovieDetailNavigation.compilationCover(cover),
                    transitions = NavigationTransitions.defaultTransitions(),
                    attachedEvents = listOf(cardClickedEvent)
                )
            }
        } else if (parentFragmentName == SeriesDetailFragment::class.java.simpleName) {
            when (cover) {
                is SeriesCover -> navigator.navigate(
                    navController = navController,
                    destination = SeriesDetailNavigation.seriesCover(cover),
                    transitions = NavigationTransitions.defaultTransitions(),
                    attachedEvents = listOf(cardClickedEvent)
                )
                is MovieCover -> navigator.navigate(
                    navController = navController,
                    destination = SeriesDetailNavigation.movieCover(cover),
                    transitions = NavigationTransitions.defaultTransitions(),
                    attachedEvents = listOf(cardClickedEvent)
                )
                is CompilationCover -> navigator.navigate(
                    navController = navController,
                    destination = SeriesDetailNavigation.compilationCover(cover),
                    transitions = NavigationTransitions.defaultTransitions(),
                    attachedEvents = listOf(cardClickedEvent)
                )
            }
        }
    }

    /**
     * A first CardSizeCalculator supplies the spacing, and a second one built with that spacing
     * computes the bounds passed to the adapter.
     */
    private fun visibilityBounds() = CardSizeCalculator(
        context,
        spacing = CardSizeCalculator(context).spacing()
    ).visibilityBounds()

    private fun hasTrackingToken(): Boolean {
        // False when the LiveData has no value yet.
        return viewModel.state.value?.trackingToken() != null
    }

    companion object {
        /**
         * Used as both the event-context tracking type and the click event's lane id, so the view
         * and click events share one lane identifier.
         */
        private const val RECOMMENDATION_LANE_TRACKING_TYPE = "recommendations"
    }
}
