package gridbase

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.events.TopicOverviewViewed
import app.errors3.ErrorPresentation
import app.analytics.events2.AssetSelectedEvent
import app.cover.lane.CoverAdapter
import app.cover.lane.CoverLaneViewModel
import app.legacy.navigation.NavigationController
import app.model2.isSvodOnly
import app.playback.ui.PlaybackTrackingFactory
import app.session2.UserManager
import app.teaser.tracking.TeaserClickEvent
import app.teaser2.Resource
import app.tracking.screen.TrackingKey
import app.tracking5.LaneTrackingData
import app.ui.binding.GridFragmentBinding
import components.ComponentHolder
import de.ixviren.foundation.ui.viewBinding
import de.ixviren.mobile.app.legacyui.BaseMobileFragment
import de.ixviren.mobile.app.legacyui.LaneCardSizer
import de.ixviren.mobile.app.legacyui.recyclerview.TrackingAwareGridLayoutManager
import de.ixviren.mobile.app.playback.PlaybackController
import de.ixviren.mobile.app.playback.PlaybackNavRequest
import de.ixviren.mobile.ui.widget.ButtonLabel
import de.ixviren.mobile.ui.widget.NavAction
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.HighlightsExtraCover
import de.renmezo.pluggable.core.cover.LiveCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.SportTypeCover
import de.renmezo.pluggable.core.cover.SportsMatchCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import device2.DevicePlatform
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import logging.Logger
import uihelpers.AdsMarkingGate
import uihelpers.addLoadMoreListener

/**
 * The base of the legacy grids (bookmarks, brand, genre, a lane's "see all"): a grid of the covers
 * its [gridViewModel] pages in, under a toolbar with the grid's heading. A tapped cover opens its
 * detail screen, its link or its playback through the directions the screen builds; a grid that is
 * empty when its view is created asks for its covers ([loadCovers]), and scrolling near the end or
 * the error view's retry asks for the next page ([refreshGrid]). The members are injected by the
 * screen's component (the generated base's `inject`).
 */
abstract class BaseGridFragment : BaseMobileFragment(), ComponentHolder {

    @Inject internal lateinit var tagsVisibilityChecker: AdsMarkingGate
    @Inject lateinit var userSessionManager: UserManager
    @Inject lateinit var navigator: NavigationController
    @Inject lateinit var playbackNavigator: PlaybackController
    @Inject lateinit var playbackTrackingFactory: PlaybackTrackingFactory

    protected val gridBinding by viewBinding(GridFragmentBinding::bind)

    private var retrySubscription: Disposable = Disposables.disposed()

    abstract val gridViewModel: CoverLaneViewModel
    abstract val screenType: TrackingKey
    abstract val analyticsCategory: String
    abstract val analyticsLabel: String

    /** The lane type of the grid's covers (tracking). */
    abstract val subheading: String

    /** The grid's id, the tracked content id. */
    open val assetId: String get() = fallbackAssetId

    /** The heading the toolbar shows. */
    abstract fun getHeading(): String

    /** The title the screen shows now; the heading until the toolbar has one. */
    open fun getFragmentTitle(): String? = getHeading()

    abstract fun buildMovieRequest(cover: MovieCover): NavDirections
    abstract fun buildSeriesRequest(cover: SeriesCover): NavDirections
    abstract fun buildCompilationRequest(cover: CompilationCover): NavDirections
    abstract fun buildLinkRequest(targetLinkUrl: String, assetId: String, assetTitle: String?): NavDirections

    /** The legacy player's direction for a playback. */
    abstract fun buildPlaybackRequest(mediaKey: MediaPlayerKey): NavDirections

    /** The media player's direction for a playback. */
    abstract fun buildMediaKeyRequest(mediaKey: MediaPlayerKey): NavDirections

    /** The subscription offer, for a playback that needs a subscription. */
    abstract fun buildAlsalorRequest(): NavDirections

    /** Fills an empty grid. */
    abstract fun loadCovers()

    /** Asks for the covers again (the next page, or after an error). */
    abstract fun refreshGrid()

    override val screenName: String get() = analyticsLabel
    override val pageName: String get() = analyticsCategory

    override fun createAnalyticsPage(): TrackingKey = screenType

    /** The grid's title as the toolbar shows it. */
    fun setTitle(text: String) {
        gridBinding.toolbar.toolbar.applyTitleOrIcon(ButtonLabel.TextLabel(text))
    }

    private val gridAdapter: CoverAdapter
        get() = gridBinding.gridRecyclerView.adapter as CoverAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentId = assetId
        setLifeCycleAwareEvent(TopicOverviewViewed(getHeading()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(gridBinding.toolbar.toolbar) {
            applyTitleOrIcon(ButtonLabel.TextLabel(getHeading()))
            setNavigation(NavAction.BACK) { findNavController().navigateUp() }
        }
        val sizer = LaneCardSizer(requireContext())
        val spanCount = sizer.columnCount
        val adapter = CoverAdapter(sizer.cardSizePx, spanCount, { tagsVisibilityChecker.isAdsMarkingEnabled }) { cover, position ->
            onCoverClicked(cover, position + 1)
        }
        val layoutManager = TrackingAwareGridLayoutManager(
            requireContext(), spanCount, {}, bottomNavController = bottomNavController, skippableViewTags = listOf(0),
        ).apply {
            // The progress cell spans the whole row.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = adapter.getSpanSize(position)
            }
        }
        gridBinding.gridRecyclerView.adapter = adapter
        gridBinding.gridRecyclerView.layoutManager = layoutManager
        gridBinding.gridRecyclerView.addLoadMoreListener(layoutManager, LOAD_MORE_THRESHOLD) { refreshGrid() }
        retrySubscription = gridBinding.errorView.firstButtonObservable.subscribe({ refreshGrid() }, { error -> Logger.warn("Retry attempt failed:${error.localizedMessage} ") })
        gridViewModel.covers.observe(viewLifecycleOwner) { render(it) }
        gridViewModel.alsalorState.observe(viewLifecycleOwner) { state ->
            // Only a successful upsell opens the player it waited for; the state is reset so that a
            // recreated view does not open it again.
            if (state is CoverLaneViewModel.AlsalorState.AlsalorSuccessful) {
                tracker.track(state.tracking)
                openPlayback(state.watchCover)
                gridViewModel.resetAlsalor()
            }
        }
        if (gridAdapter.isEmpty()) {
            loadCovers()
        }
    }

    override fun onDestroyView() {
        retrySubscription.dispose()
        super.onDestroyView()
    }

    private fun render(resource: Resource<List<Cover>>) {
        when (resource.status) {
            Resource.Status2.SUCCESS -> {
                gridAdapter.setItems(resource.data.orEmpty())
                gridAdapter.setLoading(false)
                gridBinding.progressBar.visibility = View.GONE
                // An empty grid shows the error view (its empty state).
                if (gridAdapter.isEmpty()) showError(null) else gridBinding.errorView.hide()
            }
            Resource.Status2.ERROR -> {
                // Covers already shown stay; the error view shows only over an empty grid.
                if (gridAdapter.isEmpty()) showError(resource.error)
                gridAdapter.setLoading(false)
                gridBinding.progressBar.visibility = View.GONE
            }
            Resource.Status2.LOADING -> {
                gridBinding.errorView.hide()
                // The full-screen spinner is for the first page; later pages show the progress cell.
                if (gridAdapter.isEmpty()) gridBinding.progressBar.visibility = View.VISIBLE else gridAdapter.setLoading(true)
            }
        }
    }

    private fun showError(error: Throwable?) = with(gridBinding.errorView) {
        showErrorType(ErrorPresentation.fromThrowable(error, DevicePlatform.fromView(this)), false)
    }

    /** Tracks the tap, then opens what the cover leads to; [position] is one-based. */
    private fun onCoverClicked(cover: TrackableCover, position: Int) {
        val laneName = getFragmentTitle().orEmpty()
        val lastIndex = gridAdapter.itemCount - 1
        tracker.track(TeaserClickEvent(laneName, position, GRID_PAGE_NAME, position - 1, lastIndex))
        val selected = AssetSelectedEvent.Factory.create(
            cover, position - 1, lastIndex, GRID_PAGE_NAME, laneName, position, screenName,
        )
        val laneTrackingData = LaneTrackingData(laneName, GRID_PAGE_NAME, position)
        when (cover) {
            is SeriesCover -> navigate(selected, buildSeriesRequest(cover))
            is MovieCover -> navigate(selected, buildMovieRequest(cover))
            is CompilationCover -> navigate(selected, buildCompilationRequest(cover))
            is LiveCover -> cover.brands?.firstOrNull()?.channelId?.let { channelId ->
                tracker.track(selected)
                navigator.openLiveTv(channelId, false)
            }
            is SportTypeCover -> cover.targetLink?.url?.let { url ->
                navigate(selected, buildLinkRequest(url, cover.id, cover.texts?.getTitleText()))
            }
            // Subscription-only matches go through the offer first (when the user has no trial).
            is SportsMatchCover -> play(cover, position, lastIndex, laneTrackingData, cover.licenseTypes.isSvodOnly())
            is HighlightsExtraCover -> play(cover, position, lastIndex, laneTrackingData, false)
            else -> throw IllegalArgumentException("Unknown cover type ${cover.contentType}")
        }
    }

    private fun navigate(selected: de.renmezo.tracking.event.BaseTrackingEvent, directions: NavDirections) {
        tracker.track(selected)
        navigator.navigate(findNavController(), directions)
    }

    private fun <T> play(cover: T, position: Int, itemCount: Int, laneTrackingData: LaneTrackingData, svodOnly: Boolean)
        where T : PlayableCover, T : TrackableCover {
        val event = playbackTrackingFactory.createVodPlaybackEvent(cover, cover, position, laneTrackingData, itemCount, screenName)
        val mediaKey = playbackTrackingFactory.createMediaPlayerKey(cover, cover, cover.vibrantColorInt, position, laneTrackingData, event)
        tracker.track(event)
        if (svodOnly && !userSessionManager.hasFreeTrial()) {
            gridViewModel.observeAlsalor(mediaKey, event)
            navigator.navigate(findNavController(), buildAlsalorRequest())
        } else {
            openPlayback(mediaKey)
        }
    }

    private fun openPlayback(mediaKey: MediaPlayerKey) {
        playbackNavigator.openPlaybackRequest(PlaybackNavRequest(mediaKey, buildPlaybackRequest(mediaKey), buildMediaKeyRequest(mediaKey)))
    }

    private companion object {
        const val GRID_PAGE_NAME = "grid"
        const val LOAD_MORE_THRESHOLD = 4
    }
}
