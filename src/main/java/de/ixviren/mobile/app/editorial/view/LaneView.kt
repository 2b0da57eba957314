package de.ixviren.mobile.app.editorial.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events2.AssetSelectedEvent
import app.core2.toIntRange
import app.legacy.navigation.NavigationController
import app.playback.ui.PlaybackTrackingFactory
import app.playback2.PlaybackController
import app.session2.UserManager
import app.teaser.tracking.TeaserClickEvent
import app.tracking.list.TrackingEvent2
import app.tracking.list.TrackingEventFactory
import app.tracking.list.TrackingEventQueue
import app.tracking10.LegacyTracker
import app.tracking5.LaneTrackingData
import app.tracking5.LaneTrackingMapper
import chromecast2.ChromecastView
import de.ixviren.mobile.app.editorial.view.bookmark.BookmarkCoverAdapter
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
import epg.model.LaneItemsContainer
import grid.GridSpacingDecoration
import javax.inject.Inject
import navigation.findNavController
import uihelpers.AdsMarkingGate
import uihelpers.LaneVisibilityNotifier
import view.delegate.VisibleItemsProvider

/**
 * The standard lane of an editorial page (also the channel, sports type, recommendation and
 * playlist lanes, which share layout_lane): the lane's headline and a row of its covers. The
 * movies, series and compilations have cards; a tap opens the cover's detail page. A lane with
 * more covers than it shows offers "see all" (the lane's grid). A lane without a card to show hides.
 */
class LaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LaneViewBase(context, attrs, defStyle), VisibleItemsProvider<LaneItemsContainer, Cover> {

    @Inject lateinit var navigator: BottomNavController
    @Inject internal lateinit var tagsVisibilityChecker: AdsMarkingGate
    @Inject lateinit var lanesVisibilityHandler: LaneVisibilityNotifier
    @Inject lateinit var collector: TrackingEventQueue
    @Inject lateinit var chromecastInteractor: ChromecastView
    @Inject lateinit var directionsBuilder: DirectionsBuilder
    @Inject lateinit var vodPlaybackUtility: PlaybackTrackingFactory
    @Inject lateinit var userSessionManager: UserManager
    @Inject lateinit var navigationController: NavigationController
    @Inject lateinit var tracker: LegacyTracker
    @Inject lateinit var playbackNavigator: de.ixviren.mobile.app.playback.PlaybackController
    @Inject lateinit var playbackService: PlaybackController

    private var state: LaneItemsContainer? = null
    private var trackingData: LaneTrackingData? = null
    private var screenName: String? = null

    private val headerView: HeaderView by lazy { findViewById(R.id.header_lane) }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.lane_recycler_view) }

    private val adapter: BookmarkCoverAdapter by lazy {
        BookmarkCoverAdapter(
            LaneCardSizer(context).cardSizePx,
            { tagsVisibilityChecker.isAdsMarkingEnabled },
            ::onCoverClicked
        )
    }

    /** Lazy: the injected bottom navigation is set only after the base's constructor ran. */
    private val layoutManager by lazy {
        TrackingAwareLinearLayoutManager(
            context,
            navigator,
            { positions, _ -> onVisibleItemsChanged(positions) }
        )
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val itemOffset = resources.getDimensionPixelOffset(R.dimen.lane_card_offset)
        recyclerView.apply {
            layoutManager = this@LaneView.layoutManager
            GridSpacingDecoration(itemOffset, 1).attachTo(this)
            adapter = this@LaneView.adapter
        }
    }

    override fun getItemCount(): Int = adapter.itemCount

    override fun getVisibleItems(): List<Pair<Cover, Int>> =
        TrackingEventFactory.indexVisibleItems(adapter.getCovers(), layoutManager.getVisibleItemPositions().toIntRange())

    override fun reportVisible(state: LaneItemsContainer, position: Int, screenName: String?) {
        this.state = state
        this.screenName = screenName
        trackingData = LaneTrackingData(
            laneName = state.lane.headline,
            laneType = state.lane.type.value,
            lanePosition = position,
            recoCorrelationId = state.lane.recoCorrelationId,
            laneId = state.lane.id
        )
        // A null visibleItems keeps the covers of the previous bind.
        state.visibleItems?.let { covers ->
            val shown = covers.filter { it is MovieCover || it is SeriesCover || it is CompilationCover }
            adapter.replaceItems(shown)
            visibility = if (shown.isEmpty()) GONE else VISIBLE
        }
        bindHeader(state)
    }

    private fun bindHeader(state: LaneItemsContainer) {
        val covers = state.visibleItems.orEmpty()
        with(headerView) {
            setTitle(state.lane.headline)
            contentDescription = state.lane.description
            val targetLink = state.lane.targetLink
            if (targetLink != null && covers.isNotEmpty()) {
                showAction(targetLink.title ?: context.getString(R.string.header_see_all), R.drawable.ic_back_right)
                setListener {
                    navigationController.navigate(
                        findNavController(),
                        directionsBuilder.buildGridFragmentDirections(
                            state.lane.id, state.lane.headline, state.lane.type.value, covers.toTypedArray()
                        )
                    )
                }
            } else {
                hideAction()
            }
        }
    }

    private fun onVisibleItemsChanged(visibleItemPositions: List<Int>) {
        visibleItemPositions.toIntRange()?.run {
            TrackingEventFactory.buildEvent(this, adapter.getCovers(), LaneTrackingMapper.toTrackingModel(trackingData), screenName)
                .let(TrackingEvent2::ofEvent)
                .let(collector::submit)
        }
    }

    private fun onCoverClicked(cover: TrackableCover, position: Int) {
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
        val detail = when (cover) {
            is SeriesCover -> directionsBuilder.buildFormatSeriesDetailFragmentDirections(cover)
            is MovieCover -> directionsBuilder.buildMovieDetailFragmentDirections(cover)
            is CompilationCover -> directionsBuilder.buildCompilationDetailFragmentDirections(cover)
            else -> return
        }
        navigationController.navigate(findNavController(), detail)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            with(ViewStateHelper) {
                super.onRestoreInstanceState(getParentViewState(state))
                restoreState(state, this@LaneView, layoutManager)
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? =
        ViewStateHelper.saveState(super.onSaveInstanceState(), layoutManager)

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // The header always follows the lane's visibility (once it is inflated).
        findViewById<HeaderView?>(R.id.header_lane)?.visibility = visibility
    }
}
