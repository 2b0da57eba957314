/*
 * Shows a paged grid of covers for one topic, fed by a CoverLaneViewModel that a subclass
 * supplies, and turns cover taps into tracking events followed by navigation or playback.
 * onViewCreated wires up the layout manager, the adapter, the retry button and two LiveData
 * observers. renderResource then applies each loading, success or error result and may ask for
 * another page when the grid does not fill the view. Taps go through navigateToCover, which tracks
 * a teaser click and then branches on the cover type; SVOD-only sport matches without a free trial
 * are parked in the view model until alsalorState reports success. Impressions go to the collector
 * as they become visible, while a list-viewed event is sent once per view after a successful load
 * while resumed.
 */
package app.cover.lane

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import databinding.FragmentGridBinding
import de.ixviren.foundation.ui.runWhenViewReady
import de.ixviren.foundation.ui.viewBinding
import app.cover.lane.BaseFragment
import de.ixviren.mobile.app.legacyui.LaneCardSizer
import de.ixviren.mobile.app.legacyui.recyclerview.TrackingAwareGridLayoutManager
import de.ixviren.mobile.app.playback.PlaybackController
import de.ixviren.mobile.app.playback.PlaybackNavRequest
import de.ixviren.mobile.ui.widget.ButtonLabel
import de.ixviren.mobile.ui.widget.NavAction
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.cover.HighlightsExtraCover
import de.renmezo.pluggable.core.cover.LiveCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.SportTypeCover
import de.renmezo.pluggable.core.cover.SportsMatchCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.pluggable.core.cover.toCoverIds
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.tracking.event.BaseTrackingEvent
import de.renmezo.prirodor.R
import device.DeviceInfo
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import epg.model.LaneType
import app.tracking5.LaneTrackingData
import listitems.TrackingItem
import app.events3.ListViewedEvent
import logging.Logger
import model.isSvodOnly
import navigation.NavigationHandler
import ranges.toIntRange
import app.teaser2.Resource
import resume.PlaybackResumeManager
import app.analytics.events.TopicOverviewViewed
import app.analytics.events2.AssetSelectedEvent
import session.UserSessionManager
import app.teaser.tracking.TeaserClickEvent
import uihelpers.AdsMarkingGate
import uihelpers.addLoadMoreListener
import visibility.ImpressionEvent
import app.tracking.list.ListTrackingData
import visibility.createListViewedEvent
import visibility.flushUnlessRotating
import vodtracking.VodPlaybackTrackEventUtility

/**
 * Subclasses supply destinations, the view model, topic, lane type and paging, and must set the
 * lateinit fields before onViewCreated, because createAdapter reads tagsVisibilityChecker there.
 */
abstract class GridFragment : BaseMobileFragment() {

    /**
     * Only one resume lookup runs at a time: navigateToPlayer cancels the previous job, and
     * onDestroyView cancels it so a late result cannot open playback for a destroyed view.
     */
    private var resumeJob: Job? = null
    lateinit var tagsVisibilityChecker: AdsMarkingGate
    lateinit var resumeManager: PlaybackResumeManager
    lateinit var userSessionManager: UserSessionManager
    lateinit var vodPlaybackUtility: VodPlaybackTrackEventUtility

    private val binding by viewBinding(FragmentGridBinding::bind)
    /**
     * Non-null only between onViewCreated and onDestroyView, so getVisibleRangeEvent returns null
     * outside that window.
     */
    private var gridLayoutManager: TrackingAwareGridLayoutManager? = null
    /**
     * Replaced by the retry subscription in onViewCreated and disposed in onDestroyView.
     */
    private var firstButtonSubscription: Disposable = Disposables.empty()
    /**
     * Created in onViewCreated and run after every successful load; onDestroyView removes it from
     * the RecyclerView's callbacks before dropping it.
     */
    private var loadMoreRunnable: Runnable? = null
    /**
     * Stays true until one list-viewed event has been tracked for the current view; onDestroyView
     * sets it back so a recreated view reports again.
     */
    private var trackingPending = true
    lateinit var navigationHandler: NavigationHandler
    lateinit var playbackNavigator: PlaybackController

    /**
     * First read in onCreate, so screenTopic must already be valid there; the value then stays
     * fixed for the fragment's life.
     */
    private val topic: String by lazy { screenTopic }
    /**
     * Computed once, on first read. Sports lanes use a wider minimum card width on tablets and a
     * fixed 3 columns elsewhere; every other lane uses the sizer's default.
     */
    private val columnCount: Int by lazy {
        if (isSportsLane() && DeviceInfo.from(this).isTablet()) {
            LaneCardSizer(requireContext(), cardMinimumWidthId = R.dimen.sport_type_card_min_width_tablet).columnCount
        } else if (isSportsLane()) {
            3
        } else {
            LaneCardSizer(requireContext()).columnCount
        }
    }

    protected open val spanCount: Int
        get() = columnCount

    /**
     * Width and height in pixels, recomputed on each read. Sports cards add a bottom strip: a
     * width of 300 with a 60 px offset gives (300, 360).
     */
    private val cardSizes: Pair<Int, Int>
        get() {
            val laneCardSizer = LaneCardSizer(requireContext(), spanCount = spanCount)
            return if (isSportsLane()) {
                sportTypeCardSizes(laneCardSizer.cardSizePx.first)
            } else {
                laneCardSizer.cardSizePx
            }
        }

    private fun sportTypeCardSizes(standardCardSizeWidthInPixel: Int): Pair<Int, Int> {
        val additionalOffsetInPixel = resources.getDimensionPixelOffset(R.dimen.lane_sport_type_bottom_height)

        return Pair(standardCardSizeWidthInPixel, standardCardSizeWidthInPixel + additionalOffsetInPixel)
    }

    /**
     * The cast fails if the adapter is not a CoverAdapter, and the binding is only usable while
     * the view exists.
     */
    private val gridAdapter: CoverAdapter
        get() = binding.gridRecyclerView.adapter as CoverAdapter

    /**
     * Gives -1 for an empty adapter; click tracking passes it as the collection size.
     */
    private val lastItemIndex: Int
        get() = gridAdapter.itemCount - 1

    /**
     * Takes from and to as an inclusive range from B2() and E2(). For from = 2 and to = 5 with 10
     * items, subList(2, 6) yields 4 covers. A negative from, or a to past the end, falls back to
     * the whole list.
     */
    private val visibleCovers: List<Cover>
        get() {
            val layoutManager = (binding.gridRecyclerView.layoutManager as GridLayoutManager)
            val from = layoutManager.B2()
            val to = layoutManager.E2()
            val localCovers = gridAdapter.items
            return if (from >= 0 && to + 1 <= localCovers.size) {
                localCovers.subList(from, to + 1)
            } else {
                gridAdapter.items
            }
        }

    /**
     * Applied to each successful page before it reaches the adapter. onViewCreated resets it to
     * identity, so any custom reducer must be set after super.onViewCreated.
     */
    private var adapterItemReducer: ((List<Cover>) -> List<Cover>)? = null

    /**
     * When the content is no taller than the view, the user cannot scroll, so the scroll-based
     * load-more listener would never fire. For example, a height of 1200 against a range of 900
     * requests the next page directly.
     */
    private fun loadNextIfNotScrollable() {
        val verticalScrollRange = binding.gridRecyclerView.computeVerticalScrollRange()
        val gridHeight = binding.gridRecyclerView.height
        if (gridHeight >= verticalScrollRange) {
            Logger.info("Loading next covers because: GridHeight[$gridHeight] >= VerticalScrollRange[$verticalScrollRange]")
            requestNextPage()
        }
    }

    /**
     * Adapter positions are 0-based and tracking positions 1-based, so a tap on position 0 is
     * reported as gridPosition 1.
     */
    private fun createAdapter(): CoverAdapter = CoverAdapter(cardSizes, spanCount, tagsVisibilityChecker::shouldShowWithAdsTag,
            onCoverClicked = { cover, position ->
                val gridPosition = position + 1
                val laneTrackingData = LaneTrackingData(topic, GRID_PAGE_NAME, gridPosition)
                navigateToCover(cover, gridPosition, lastItemIndex, laneTrackingData)
            })

    /**
     * The teaser click is tracked for every cover before the type switch, even when nothing
     * follows it. An example is a LiveCover whose first brand has no channelId, or that has no
     * brands at all. The asset-selected event is sent only when navigation happens. Playback types
     * track their own event instead. An unknown type throws after the teaser click has been sent.
     */
    private fun navigateToCover(cover: TrackableCover, position: Int, itemCount: Int, laneTrackingData: LaneTrackingData) = with(navigationHandler) {
        // contentPosition turns the 1-based tracking position back into a 0-based index.
        val assetSelectedEvent = AssetSelectedEvent.Factory.create(cover,
                contentPosition = position - 1,
                collectionSize = lastItemIndex,
                laneType = GRID_PAGE_NAME,
                laneName = topic,
                trackingPosition = position,
                pageType = screenName)

        val teaserClickEvent = TeaserClickEvent(topic, position, GRID_PAGE_NAME, position - 1, lastItemIndex)

        teaserClickEvent.setIds(cover.toCoverIds())
        tracker.track(teaserClickEvent)

        when (cover) {
            is SeriesCover -> {
                tracker.trackNewEvent(assetSelectedEvent)
                navigate(findNavController(), buildSeriesDestination(cover))
            }

            is MovieCover -> {
                tracker.trackNewEvent(assetSelectedEvent)
                navigate(findNavController(), buildMovieDestination(cover))
            }

            is LiveCover -> cover.brands?.firstOrNull()?.let { brand ->
                brand.channelId?.let { channelId ->
                    tracker.trackNewEvent(assetSelectedEvent)
                    openLiveTv(channelId, false)
                }
            }

            is CompilationCover -> {
                tracker.trackNewEvent(assetSelectedEvent)
                navigate(findNavController(), buildCompilationDestination(cover))
            }

            is SportsMatchCover -> {
                // The playback event is tracked inside playVodCover
                playVodCover(findNavController(), cover, position, itemCount, laneTrackingData)
            }

            is SportTypeCover -> {
                // A SportTypeCover without a target link URL is neither tracked as selected nor
                // navigated.
                cover.targetLink?.url?.let {
                    tracker.trackNewEvent(assetSelectedEvent)
                    navigate(findNavController(), buildLinkDestination(it, cover.id, cover.texts?.getTitleText()))
                }
            }

            is HighlightsExtraCover -> {
                // The playback event is tracked inside playCoverDirectly
                playCoverDirectly(findNavController(), cover, position, itemCount, laneTrackingData)
            }

            else -> throw IllegalArgumentException("Unknown cover type ${cover.contentType}")
        }
    }

    /**
     * The event is built first because the media key takes it as playbackRequestedEvent. A null
     * playbackSessionId is sent as "-1".
     */
    private fun playVodCover(navController: NavController, cover: SportsMatchCover, position: Int, itemCount: Int, laneTrackingData: LaneTrackingData) {
        val videoUrl = ""

        val playbackEvent = vodPlaybackUtility.createVodPlaybackEvent(
                cover = cover,
                asset = cover,
                trackingPosition = position,
                laneTrackingData = laneTrackingData,
                collectionSize = itemCount,
                playbackSessionId = playbackSessionId ?: "-1",
                streamType = videoUrl
        )
        val mediaKey = vodPlaybackUtility.createMediaPlayerKey(
                cover = cover,
                asset = cover,
                vibrantColor = cover.vibrantColorInt,
                trackingPosition = position,
                laneTrackingData = laneTrackingData,
                playbackRequestedEvent = playbackEvent
        )

        // The playback event is tracked before the alsalor check, so it is sent even when the
        // upsell screen is shown instead of the player.
        tracker.trackNewEvent(playbackEvent)

        // SVOD-only content without the required session state goes through alsalor first
        if (cover.licenseTypes.isSvodOnly() && !userSessionManager.hasFreeTrial()) {
            // The view model keeps the key and the event. A successful upsell, delivered through
            // alsalorState, then opens the player with them in handleCoverClick.
            getGridViewModel().observeAlsalor(mediaKey, playbackEvent)
            // The player is not opened here; it opens later through handleCoverClick.
            navigationHandler.navigate(navController, playbackDestination)
        } else {
            playbackNavigator.openPlayback(PlaybackNavRequest(mediaKey, buildPlayerIntent(mediaKey), buildPlaybackDestination(mediaKey)))
        }
    }

    /**
     * Builds the same event and key as playVodCover but skips the license check, so playback
     * always opens at once.
     */
    private fun playCoverDirectly(navController: NavController, cover: HighlightsExtraCover, position: Int, itemCount: Int, laneTrackingData: LaneTrackingData) {
        val vibrantColor = cover.vibrantColorInt
        val playbackEvent = vodPlaybackUtility.createVodPlaybackEvent(
                cover = cover,
                asset = cover,
                trackingPosition = position,
                laneTrackingData = laneTrackingData,
                collectionSize = itemCount,
                playbackSessionId = playbackSessionId ?: "-1",
                streamType = ""
        )
        val mediaKey = vodPlaybackUtility.createMediaPlayerKey(
                cover = cover,
                asset = cover,
                vibrantColor = vibrantColor,
                trackingPosition = position,
                laneTrackingData = laneTrackingData,
                playbackRequestedEvent = playbackEvent
        )

        tracker.trackNewEvent(playbackEvent)
        playbackNavigator.openPlayback(
                PlaybackNavRequest(
                        mediaKey,
                        buildPlayerIntent(mediaKey),
                        buildPlaybackDestination(mediaKey)))
    }

    abstract fun buildMovieDestination(cover: MovieCover): NavDirections
    abstract fun buildSeriesDestination(cover: SeriesCover): NavDirections
    abstract fun buildCompilationDestination(cover: CompilationCover): NavDirections
    abstract fun buildLinkDestination(targetLinkUrl: String, assetId: String?, assetTitle: String?): NavDirections
    abstract val playbackSessionId: String?
    abstract val playbackDestination: NavDirections

    /**
     * When tryToFetchResumePosition is set, it looks up the resume position in the view's
     * lifecycle scope. A missing or failed lookup starts at 0 ms, and the event is tracked only
     * once the lookup finishes. handleCoverClick uses the default false, so the immediate branch
     * runs there.
     */
    private fun navigateToPlayer(mediaKey: MediaPlayerKey, event: BaseTrackingEvent, tryToFetchResumePosition: Boolean = false) {
        if (tryToFetchResumePosition) {
            resumeJob?.cancel()
            resumeJob = viewLifecycleOwner.lifecycleScope.launch {
                val resumePosition = resumeManager.getResumePosition(mediaKey.assetId).getOrNull()
                val mediaKeyWithResumePosition = mediaKey.copy(positionMillis = resumePosition?.positionMillis ?: 0L)
                mediaKeyWithResumePosition.video = mediaKey.video

                tracker.trackNewEvent(event)
                playbackNavigator.openPlayback(PlaybackNavRequest(mediaKeyWithResumePosition, buildPlayerIntent(mediaKeyWithResumePosition), buildPlaybackDestination(mediaKeyWithResumePosition)))
            }
        } else {
            tracker.trackNewEvent(event)
            playbackNavigator.openPlayback(PlaybackNavRequest(mediaKey, buildPlayerIntent(mediaKey), buildPlaybackDestination(mediaKey)))
        }
    }

    abstract fun buildPlayerIntent(mediaKey: MediaPlayerKey): NavDirections
    abstract fun buildPlaybackDestination(mediaKey: MediaPlayerKey): NavDirections

    /**
     * Ignores every state except success, which carries the key and event stored by observeAlsalor
     * in playVodCover; the view model is reset after navigating.
     */
    private fun handleCoverClick(gridViewModel: CoverLaneViewModel, alsalorState: CoverLaneViewModel.AlsalorState) {

        if (alsalorState is CoverLaneViewModel.AlsalorState.AlsalorSuccessful) {
            navigateToPlayer(alsalorState.watchCover, alsalorState.tracking)
            gridViewModel.resetAlsalor()
        }
    }

    /**
     * Driven by the covers LiveData, so it runs for every page result and again when a new view
     * re-observes.
     */
    private fun renderResource(resource: Resource<List<Cover>>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // The reducer changes only what is displayed. The error view appears only if both
                // the adapter and the raw data are empty, so a reducer that filters out a whole
                // non-empty page leaves a blank grid with no error.
                val list = adapterItemReducer?.invoke(resource.data) ?: resource.data
                gridAdapter.setItems(list)
                gridAdapter.isLoading = false
                binding.progressBar.visibility = View.GONE

                if (gridAdapter.isEmpty() && resource.data.isEmpty()) {
                    binding.errorView.show(null)
                } else {
                    binding.errorView.hide()
                }

                // Deferred until the view is ready, so the list-viewed tracking and the fill check
                // see the new layout.
                runWhenViewReady { _ ->
                    loadMoreRunnable?.run()
                    loadNextIfNotScrollable()
                }
            }

            // Items already shown are kept, and the error view, whose button retries through
            // requestNextPage, replaces the grid only when nothing is displayed.
            Resource.Status.ERROR -> {
                if (gridAdapter.isEmpty()) {
                    binding.errorView.show(resource.error)
                }
                gridAdapter.isLoading = false
                binding.progressBar.visibility = View.GONE
                Logger.error(resource.error)
            }

            // A full-screen spinner is shown for the first page; later pages only set the
            // adapter's isLoading flag.
            Resource.Status.LOADING -> {
                binding.errorView.hide()
                if (gridAdapter.isEmpty()) {
                    binding.progressBar.visibility = View.VISIBLE
                } else {
                    gridAdapter.isLoading = true
                }
            }
        }
    }

    abstract fun onEmptyGridRequested()

    abstract fun getGridViewModel(): CoverLaneViewModel

    abstract val laneType: String
    abstract val screenTopic: String
    abstract fun requestNextPage()

    open fun createScreenEvent(): TopicOverviewViewed = TopicOverviewViewed(topic)

    /**
     * Takes effect from the next successful render; items already shown are not re-reduced.
     */
    fun setAdapterItemReducer(adapterItemReducer: (List<Cover>) -> List<Cover>) {
        this.adapterItemReducer = adapterItemReducer
    }

    fun setToolbarTitle(text: String) {
        binding.toolbar.toolbarView.setTitle(ButtonLabel.TextLabel(text))
    }

    /**
     * Reading topic here triggers its lazy initialisation. The screen event is tracked once per
     * fragment creation, not per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addTrackingProperties(mapOf("topic" to topic))
        trackScreen(createScreenEvent(), BaseFragment.TrackingType.SCREEN)
    }

    /**
     * Callbacks are removed and the resume job cancelled before the references are cleared.
     * Collected impressions are handed to flushUnlessRotating with the current activity before the
     * view is torn down.
     */
    override fun onDestroyView() {
        binding.gridRecyclerView.removeCallbacks(loadMoreRunnable)
        firstButtonSubscription.dispose()
        resumeJob?.cancel()
        resumeJob = null
        loadMoreRunnable = null
        gridLayoutManager = null
        trackingPending = true
        flushUnlessRotating(activity, collector)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The runnable tracks visible items only if the fragment is resumed and tracking is still
        // pending.
        loadMoreRunnable = Runnable { trackVisibleItemsIfResumed() }

        setAdapterItemReducer { it }

        with(binding.toolbar) {
            with(toolbarView) {
                setTitle(ButtonLabel.TextLabel(topic))
                setNavigation(NavAction.BACK)
                refresh()
            }
        }

        // Position 0 is passed as excluded from impression callbacks. Span sizes are taken from
        // the adapter at layout time, so the lookup only needs the adapter to be set before the
        // first layout.
        gridLayoutManager = TrackingAwareGridLayoutManager(requireContext(), spanCount, ::trackVisibleItems,
                bottomNavController = bottomNavController, excludedPositions = listOf(0)).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return gridAdapter.getSpanSize(position)
                }
            }
        }
        binding.gridRecyclerView.adapter = createAdapter()
        binding.gridRecyclerView.layoutManager = gridLayoutManager
        // Retry asks for the next page; errors from the button stream are only logged.
        firstButtonSubscription = binding.errorView.firstButtonObservable.subscribe({ requestNextPage() },
                { error -> Logger.warn("Retry attempt failed:${error.localizedMessage} ") })
        val gridViewModel = getGridViewModel()
        // Both observers are bound to the view lifecycle, so they stop with the view and re-attach
        // on recreation.
        gridViewModel.covers.observe(viewLifecycleOwner, Observer { renderResource(it) })
        gridViewModel.alsalorState.observe(viewLifecycleOwner, Observer { handleCoverClick(gridViewModel, it) })

        // The initial request is made only when the adapter has nothing to show; its result
        // arrives through the covers observer registered above.
        if (gridAdapter.isEmpty()) {
            onEmptyGridRequested()
        }

        // Requests the next page through requestNextPage when scrolling comes within the threshold
        // of 4.
        gridLayoutManager?.let {
            addLoadMoreListener(recyclerView = binding.gridRecyclerView,
                    layoutManager = it,
                    threshold = 4)
                {
                    requestNextPage()
                }
        }
    }

    /**
     * Positions come from indexOf, which is 0-based and finds the first equal cover. A cover
     * without title text is sent with an empty title, and no event is sent when no episode is
     * visible.
     */
    fun trackEpisodeCovers() {
        val trackedMinVisibleEpisodes = visibleCovers.filterIsInstance<EpisodeCover>().map {
            TrackingItem(id = it.id, title = it.texts?.getTitleText() ?: "", position = gridAdapter.items.indexOf(it))
        }

        if (trackedMinVisibleEpisodes.isNotEmpty()) {
            tracker.trackNewEvent(ListViewedEvent(
                    items = trackedMinVisibleEpisodes,
                    collectionSize = gridAdapter.items.size,
                    laneName = topic,
                    lanePosition = 0,
                    laneType = laneType,
                    playbackSessionId = playbackSessionId ?: "-1"))
        }
    }

    /**
     * Called by the layout manager with the visible positions; when no range can be formed,
     * nothing is collected.
     */
    private fun trackVisibleItems(visibleItemPositions: List<Int>) {
        computeVisibleRange(visibleItemPositions)?.also {
            collector.collect(ImpressionEvent.from(it))
        }
    }

    /**
     * Matches against the label string of SPORTS_TYPE_LANE.
     */
    private fun isSportsLane(): Boolean {
        return laneType == LaneType.SPORTS_TYPE_LANE.label
    }

    companion object {
        private const val GRID_PAGE_NAME = "grid"
    }

    /**
     * Returns null when the view has been destroyed or no range can be formed.
     */
    private fun getVisibleRangeEvent(): ListViewedEvent? = gridLayoutManager?.let {
        computeVisibleRange(it.getVisibleItemPositions())
    }

    /**
     * The lane position is fixed at 1, and a null playbackSessionId becomes "-1".
     */
    private fun computeVisibleRange(visibleItemPositions: List<Int>): ListViewedEvent? {
        val rangeToTrack = visibleItemPositions.toIntRange()

        return if (rangeToTrack == null) null else {
            createListViewedEvent(
                    indexRange = rangeToTrack,
                    covers = gridAdapter.items,
                    data = ListTrackingData(topic, GRID_PAGE_NAME, 1, "-1"),
                    playbackSessionId = playbackSessionId ?: "-1")
        }
    }

    /**
     * When the fragment is not resumed or no event can be built, tracking stays pending and is
     * retried after the next successful load.
     */
    private fun trackVisibleItemsIfResumed() {
        if (isResumed && trackingPending) {
            getVisibleRangeEvent()?.let { event ->
                tracker.trackNewEvent(event)
                trackingPending = false
            }
        }
    }
}
