/*
 * Shows a horizontal lane of trailer and clip covers for one series, loaded page by page through
 * SeriesClipsViewModel. onViewCreated binds the view-state observer and the retry button, builds
 * the recycler view with a tracking layout manager, then requests the first page; renderState then
 * switches between loading, error and content. Scrolling far enough requests the next page, using
 * the current item count as the offset. Tapping a cover builds a MediaPlayerKey, sends
 * teaser-click and playback-requested tracking, and hands the key to the playback controller. The
 * view model keeps the first visible position across view recreation so the lane can be restored.
 */
package app.ui.seriesclips

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import uihelpers.AdsMarkingGate
import app.ads.horizontalScrollPercent
import app.analytics.AnalyticsPage
import app.compat.bundleOf
import app.logging.Logger
import app.playback.ui.EdgePaddingItemDecoration
import app.seasons.PlayableCoverAdapter
import app.tracking.list.ListTrackingData
import app.tracking.list.ListTrackingEvent
import app.tracking.list.TrackingEventFactory
import app.tracking.range.toIntRange
import app.tracking.registration.RegistrationTracker
import app.ui.binding.FragmentTrailerAndClipsBinding
import app.ui.format.EpisodeFormatter
import app.ui.lanes.LaneSnapHelper
import app.legacy.navigation.NavigationController
import app.catalog2.VibrantColor
import app.teaser2.TvShowId
import app.teaser2.Video
import app.teaser2.VideoKind
import app.teaser2.VasId
import app.teaser.tracking.TeaserClickEvent
import app.metadata.PlayerContentTypeMapper
import chromecast2.ChromecastView
import de.ixviren.foundation.ui.viewBinding
import de.ixviren.legacy.navigation.AuthEntryPoint
import de.ixviren.legacy.navigation.JoynPlayerData
import de.ixviren.mobile.app.detail.series.format.FormatSeriesDetailFragment
import de.ixviren.mobile.app.detail.series.format.SeriesFormatDirections
import de.ixviren.mobile.app.legacyui.recyclerview.TrackingAwareLinearLayoutManager
import de.ixviren.mobile.app.playback.PlaybackController
import de.ixviren.mobile.app.playback.PlaybackNavRequest
import de.renmezo.pluggable.core.cover.CoverPlacement
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.core.cover.getParentAssetTitleText
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationFragmentState
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.prirodor.R
import de.renmezo.tracking.event.playback.VodPlaybackRequestedEvent
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import androidx.navigation.NavDirections

class TrailerAndClipsFragment : BaseMobileFragment() {

    /**
     * Bound to the view returned by onCreateView, so it is only usable between onViewCreated and
     * onDestroyView.
     */
    private val binding: FragmentTrailerAndClipsBinding by viewBinding(FragmentTrailerAndClipsBinding::bind)
    private val viewModel: SeriesClipsViewModel by viewModels()

    /**
     * Set only by newInstance; when it is missing, loadPage and trackAndPlay return early without
     * doing anything.
     */
    private val seriesId: String? get() = arguments?.getString(ARG_SERIES_ID)
    /**
     * The same name goes into list-impression events and into click and playback tracking, so both
     * report the same list.
     */
    private val trackingListName get() = "trailer & clips"

    /**
     * Cleared, not disposed, in onDestroyView, so the same container accepts new subscriptions
     * when the view is recreated.
     */
    private var disposables = CompositeDisposable()

    /**
     * Created once in onCreate and kept across view recreation, so its items survive; only the
     * recycler's reference to it is dropped in onDestroyView.
     */
    private var adapter: PlayableCoverAdapter? = null

    /**
     * Belongs to one view: created in setupRecyclerView and nulled in onDestroyView, so every use
     * goes through a null-safe call.
     */
    private var layoutManager: TrackingAwareLinearLayoutManager? = null

    @Inject
    lateinit var navigator: NavigationController

    @Inject
    lateinit var playbackNavigator: PlaybackController

    @Inject
    lateinit var tagsVisibilityChecker: AdsMarkingGate

    @Inject
    lateinit var analyticsTracker: ChromecastView

    @Inject
    lateinit var timeFormatter: EpisodeFormatter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        return FragmentTrailerAndClipsBinding.inflate(inflater).root
    }

    override fun createAnalyticsPage() = AnalyticsPage.Blank

    override fun trackingScreenName(): String = "No Value"

    override fun trackingScreenType(): String = "No Value"

    /**
     * Pixel inset shared by the edge padding, the snap helper and the offset used when restoring
     * the scroll position.
     */
    private var laneCardOffset: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        laneCardOffset = resources.getDimensionPixelOffset(R.dimen.lane_card_offset)
        // The click lambda passes its third argument on as trackAndPlay's numberOfCoversInLane.
        adapter = PlayableCoverAdapter(
            timeFormatter,
            tagsVisibilityChecker::shouldShowWithAdsTag,
            { cover, absoluteIndex, trackingIndex ->
                trackAndPlay(cover, absoluteIndex, trackingIndex, trackingListName)
            },
        )
    }

    override fun onDestroyView() {
        disposables.clear()
        // The first visible position must be read before the adapter is detached and the layout
        // manager is released; showContent restores it when the content next changes.
        viewModel.scrollPosition = layoutManager?.findFirstVisibleItemPosition()
        // Detaching the listener and the adapter keeps the old view from holding fragment-lifetime
        // objects that the next view will reattach.
        binding.rvEpisodes.run {
            removeOnScrollListener(scrollListener)
            this.adapter = null
        }

        layoutManager = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // When the screen is shown again, this makes the layout manager report the currently
        // visible items again.
        layoutManager?.reportScrollSettled()
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {

        // Cached on the first scroll event. The listener is a fragment field, so the cached value
        // also carries over into views created later.
        private var horizontalExtent: Int? = null

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            if (horizontalExtent == null) {
                horizontalExtent = recyclerView.computeHorizontalScrollExtent()
            }

            // Only page further once a full page is shown and the lane is scrolled far enough
            val currentAdapter = adapter
            // Paging is only considered once at least PAGE_SIZE items are loaded. With 12 items
            // nothing more is requested; with 20 the scroll percentage is checked.
            if (currentAdapter == null || currentAdapter.itemCount >= PAGE_SIZE) {
                // At 80 percent or more, the next page is requested with the item count as the
                // offset (20 items gives offset 20). This runs on every onScrolled call while the
                // lane stays at or past the threshold.
                if (!(recyclerView.horizontalScrollPercent(horizontalExtent) < LOAD_MORE_SCROLL_THRESHOLD)) {
                    adapter?.let { loadPage(it.itemCount) }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showContent(covers: List<PlayableCover>, scrollPosition: Int?) {
        binding.progressBar.isVisible = false
        binding.errorView.isVisible = false
        binding.rvEpisodes.isVisible = true
        if (covers != adapter?.items) {
            adapter?.items = covers
            adapter?.notifyDataSetChanged()
            layoutManager?.reportScrollSettled()
            // The restored item, for example position 5, is placed laneCardOffset pixels from the
            // start edge so it lines up with the snap position.
            scrollPosition?.let { layoutManager?.scrollToPositionWithOffset(it, laneCardOffset) }
        }
    }

    private fun showError(error: Throwable) {
        binding.progressBar.isVisible = false
        binding.rvEpisodes.isVisible = false
        // The error view is not made visible here, so showError on errorView must do that itself.
        binding.errorView.showError(error)
    }

    private fun showLoading() {
        binding.errorView.isVisible = false
        binding.rvEpisodes.isVisible = false
        binding.progressBar.isVisible = true
    }

    /**
     * Loading takes priority over error, and error over data; a state with none of these leaves
     * the views as they are. The parent pager is asked to resize after every state.
     */
    private fun renderState(viewState: TrailerAndClipsViewState) {
        when {
            viewState.isLoading == true -> showLoading()
            viewState.error != null -> showError(viewState.error)
            viewState.data != null -> showContent(viewState.data, viewModel.scrollPosition)
        }

        (parentFragment as? FormatSeriesDetailFragment)?.requestPagerResize()
    }

    private fun bindEvents() {
        // Tied to viewLifecycleOwner, so updates stop at onDestroyView. Values are only delivered
        // once the view is started, which is after setupRecyclerView has created the layout
        // manager.
        viewModel.viewState.observe(viewLifecycleOwner, ::renderState)

        // The retry button reloads from offset 0; errors from the button stream are only logged.
        disposables.add(
            binding.errorView.firstButtonObservable.subscribe(
                { loadPage() },
                { Logger.error("Retry attempt failed: " + it.localizedMessage) }
            )
        )
    }

    private fun setupRecyclerView() {
        val context = requireContext()
        // For each change in visible positions, the first and last positions are turned into a
        // range and an impression event is built over the adapter's items. When the flush flag is
        // set, pending events are flushed before the new one is tracked.
        layoutManager = TrackingAwareLinearLayoutManager(
            context,
            bottomNavController,
            onVisibleItemsChanged@{ visibleItemPositions, flush ->
                val firstAndLast = visibleItemPositions.toIntRange()

                if (firstAndLast != null) {
                    // Without an adapter there are no items to describe, so no event is sent.
                    val items = adapter?.items ?: return@onVisibleItemsChanged
                    val listTrackingEvent = TrackingEventFactory.buildEvent(
                        firstAndLast,
                        items,
                        ListTrackingData(
                            trackingListName,
                            "trailerandclipslane",
                            2,
                            "-1",
                        ),
                        "series",
                    )
                    if (flush) {
                        collector.flush()
                    }
                    collector.track(ListTrackingEvent.create(listTrackingEvent))
                }
            },
        )

        binding.rvEpisodes.apply {
            this.adapter = this@TrailerAndClipsFragment.adapter
            layoutManager = this@TrailerAndClipsFragment.layoutManager
            // Nested scrolling is disabled so this horizontal lane does not take part in the
            // parent's nested scrolling.
            isNestedScrollingEnabled = false
            isVerticalScrollBarEnabled = false
            addOnScrollListener(scrollListener)
            addItemDecoration(EdgePaddingItemDecoration(laneCardOffset))
        }
        // Snapping uses the same inset as the edge padding, so cards settle flush with the padded
        // edge.
        LaneSnapHelper(laneCardOffset).attachToRecyclerView(binding.rvEpisodes)
    }

    /**
     * The default offset of 0 reloads from the start; the scroll listener passes the current item
     * count instead.
     */
    private fun loadPage(offset: Int = 0) {
        val seriesId = seriesId ?: return
        viewModel.loadClips(seriesId, offset = offset)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindEvents()
        setupRecyclerView()

        // initiate first page load
        loadPage()
    }

    /**
     * The player content type comes from the key's asset content type together with the asset type
     * of its requested-playback event, when one is present.
     */
    private fun createPlaybackDestination(mediaPlayerKey: MediaPlayerKey): NavDirections {
        val eventVideoRequested = mediaPlayerKey.videoRequestedTrackingEvent
        val playerContentType = PlayerContentTypeMapper
            .toPlayerContentType(mediaPlayerKey.assetContentType, eventVideoRequested?.assetType)
        val joynPlayerData = JoynPlayerData(mediaPlayerKey.assetId, playerContentType)

        return SeriesFormatDirections.actionJoynPlayer(joynPlayerData, mediaPlayerKey)
    }

    private fun createDetailPlaybackDestination(mediaPlayerKey: MediaPlayerKey): NavDirections {
        return SeriesFormatDirections.actionMediaPlayerFragment(mediaPlayerKey)
    }

    /**
     * Always opens the on-demand registration wall with the details entry point.
     */
    private fun createRegwallDestination(resuming: Boolean): NavDirections {
        return SeriesFormatDirections.actionAuthenticationFragment(
            AuthenticationArgs(
                AuthenticationFragmentState.REGWALL_ON_DEMAND,
                AuthEntryPoint.DETAILS,
            ),
        )
    }

    /**
     * Positions are reported 1-based: absoluteIndex 0 becomes index0 1, which the playback event,
     * the teaser click and absoluteContentIndex all share.
     */
    private fun trackAndPlay(cover: PlayableCover, absoluteIndex: Int, numberOfCoversInLane: Int, listName: String) {
        val list = 2
        val seriesId = seriesId
        if (seriesId.isNullOrEmpty()) return

        val laneId = "trailerandclipslane"
        val index0 = absoluteIndex + 1
        val video = VodPlaybackRequestedEvent.create(cover, index0, listName, laneId, numberOfCoversInLane, list, "series")
        val assetId = cover.id
        val teaser = TeaserClickEvent(
            listName, list, laneId, index0, numberOfCoversInLane, assetId = assetId, playableId = cover.playableId,
        )
        // Covers that are not EpisodeCover leave colour, markers, episode number and quality null;
        // VibrantColor.parseOrDefault then supplies the background colour.
        val episodeCover = cover as? EpisodeCover
        val hexVibrantColor = episodeCover?.seriesVibrantColor
        val markers = episodeCover?.markers
        val episodeText = episodeCover?.episodeNumber
        val videoQuality = episodeCover?.videoQuality

        val mediaPlayerKey = MediaPlayerKey(
            video = Video(
                vasId = VasId.of(cover.playableId),
                title = cover.texts?.getTitleText(),
                tvShowId = TvShowId(seriesId),
                hexVibrantColor = hexVibrantColor,
                channelImage = cover.brands?.firstOrNull()?.images?.getBrandLogoImageUrlDefault(),
                productPlacement = cover.productPlacement,
                ageRating = cover.ageRating,
                markers = markers,
                duration = cover.duration,
                genres = cover.genres ?: emptyList(),
            ),
            assetId = assetId,
            videoKind = VideoKind.EXTRA_ITEM,
            seekPositionMs = cover.resumePosition?.positionMs ?: 0L,
            backgroundColor = VibrantColor.parseOrDefault(hexVibrantColor),
            title = cover.texts?.getParentAssetTitleText(),
            release = episodeText,
            artLogoImage = cover.images?.getArtLogoImageUrl(CoverPlacement.DETAILS_PAGE),
            highlightImage = cover.images?.getPrimaryImageUrl(CoverPlacement.STANDARD_LANE),
            quality = videoQuality?.toString(),
            absoluteContentIndex = index0,
            videoRequestedTrackingEvent = video,
            parentAssetId = cover.parentAssetId,
            licenseTypes = cover.licenseTypes,
        )

        // hasResumePosition is true only when a resume position above zero exists, for example
        // 1500 ms; a missing position counts as 0.
        val resumePositionMs = cover.resumePosition?.positionMs ?: 0L
        screenTracker.trackTeaserClick(teaser)
        screenTracker.trackPlaybackRequested(video)
        // registrationRequired keeps its default of false here, so this call leads to openPlayer.
        navigateToPlayer(mediaPlayerKey, hasResumePosition = resumePositionMs > 0L)
    }

    private fun openPlayer(mediaPlayerKey: MediaPlayerKey) {
        val joynDirection = createPlaybackDestination(mediaPlayerKey)
        val detailDirection = createDetailPlaybackDestination(mediaPlayerKey)
        // Both directions travel in one request to the playback controller, along with the key.
        playbackNavigator.openPlaybackRequest(PlaybackNavRequest(mediaPlayerKey, joynDirection, detailDirection))
    }

    private fun openRegistration(mediaPlayerKey: MediaPlayerKey, hasResumePosition: Boolean) {
        RegistrationTracker.trackRegistrationRequest(mediaPlayerKey)
        navigator.navigate(findNavController(), createRegwallDestination(hasResumePosition))
    }

    private fun navigateToPlayer(
        mediaPlayerKey: MediaPlayerKey,
        registrationRequired: Boolean? = false,
        hasResumePosition: Boolean = false,
    ) {
        // Only an explicit true opens registration; false and null both lead to the player.
        when (registrationRequired) {
            true -> openRegistration(mediaPlayerKey, hasResumePosition)
            else -> openPlayer(mediaPlayerKey)
        }
    }

    companion object {
        private const val ARG_SERIES_ID = "series_id"

        /**
         * A percentage of horizontal scroll, compared in the scroll listener.
         */
        private const val LOAD_MORE_SCROLL_THRESHOLD = 80
        /**
         * The minimum item count before the scroll listener requests further pages.
         */
        private const val PAGE_SIZE = 20

        /**
         * The series id goes into the arguments bundle so it is still available after the fragment
         * is recreated.
         */
        fun newInstance(seriesId: String): Fragment {
            return TrailerAndClipsFragment().apply {
                arguments = bundleOf(ARG_SERIES_ID to seriesId)
            }
        }
    }
}
