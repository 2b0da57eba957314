/*
 * Shows one editorial lane: a header with a title and an optional "see all" action, and a list of
 * cover cards in a paging CoverAdapter. reportVisible binds a LaneItemsContainer. It stores
 * tracking data and the screen name for later events, keeps only the five card types, submits
 * them, and hides the lane when none remain. The TrackingAwareLinearLayoutManager reports visible
 * positions, which become events in the TrackingEventQueue. A tap tracks two click events, then
 * opens a detail page, plays a radio channel, or plays a playlist item. Scroll state is saved and
 * restored through ViewStateHelper with the layout manager.
 */
package de.ixviren.mobile.app.editorial.view

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events2.AssetSelectedEvent
import app.core2.toIntRange
import app.cover.mapper.toRadioCover
import app.legacy.navigation.NavigationController
import app.playback.ui.PlaybackTrackingFactory
import app.pelvetec.ui.CoverAdapter
import app.playback2.PlaybackController
import app.radio.PlaybackState
import app.session2.UserManager
import app.teaser.tracking.TeaserClickEvent
import app.tracking.list.TrackingEvent2
import app.tracking.list.TrackingEventFactory
import app.tracking.list.TrackingEventQueue
import app.tracking10.LegacyTracker
import app.tracking5.LaneTrackingData
import app.tracking5.LaneTrackingMapper
import chromecast2.ChromecastView
import de.ixviren.mobile.app.legacyui.LaneCardSizer
import de.ixviren.mobile.app.legacyui.recyclerview.TrackingAwareLinearLayoutManager
import de.ixviren.mobile.app.navigation.BottomNavController
import de.ixviren.mobile.app.navigation.DirectionsBuilder
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.PlaylistCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.pluggable.core.cover.toCoverIds
import de.renmezo.prirodor.R
import device2.DevicePlatform
import epg.model.LaneItemsContainer
import grid.GridSpacingDecoration
import javax.inject.Inject
import navigation.findNavController
import uihelpers.AdsMarkingGate
import uihelpers.LaneVisibilityNotifier
import uihelpers.toCoverTracking
import view.delegate.VisibleItemsProvider

/**
 * The standard lane of an editorial page (also the channel, sports type, recommendation and
 * playlist lanes, which share layout_lane): the lane's headline and a row of its covers. The
 * movies, series, compilations, channels and playlists have cards: a tap on a movie, series or
 * compilation opens its detail page, on a channel the channel's page (a radio channel plays
 * instead), on a playlist plays its current item. A lane with more covers than it shows offers
 * "see all" (the lane's grid). A lane without a card to show hides.
 */
class LaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LaneViewBase(context, attrs, defStyle), VisibleItemsProvider<LaneItemsContainer, Cover> {

    /**
     * All lateinit, so using one before injection has set it throws.
     */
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
    /**
     * The fully qualified controller opens the media player for playlists. The other one plays
     * radio and exposes the current playback state.
     */
    @Inject lateinit var playbackNavigator: de.ixviren.mobile.app.playback.PlaybackController
    @Inject lateinit var playbackService: PlaybackController

    /**
     * Set by reportVisible and read by the tracking and click handlers. They are null until the
     * first bind, so earlier events carry null lane data.
     */
    private var state: LaneItemsContainer? = null
    private var trackingData: LaneTrackingData? = null
    private var screenName: String? = null

    /**
     * Resolved on first use, which must come after the layout is inflated.
     */
    private val headerView: HeaderView by lazy { findViewById(R.id.header_lane) }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.lane_recycler_view) }

    private val adapter: CoverAdapter<Cover> by lazy {
        // hasFreeTrial is read once, when the adapter is built. The ads-tag check is a lambda,
        // read each time the adapter calls it.
        CoverAdapter(
            standardItemSize = LaneCardSizer(context).cardSizePx,
            shouldShowWithAdsTag = { tagsVisibilityChecker.isAdsMarkingEnabled },
            hasUserFreeTrial = userSessionManager.hasFreeTrial(),
            onItemClicked = ::onCoverClicked,
        )
    }

    /** Lazy: the injected bottom navigation is set only after the base's constructor ran. */
    private val layoutManager by lazy {
        // The callback ignores its second argument and forwards only the visible positions.
        TrackingAwareLinearLayoutManager(
            context,
            navigator,
            { positions, _ -> onVisibleItemsChanged(positions) }
        )
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Wiring waits for onFinishInflate because the lazy view lookups need inflated children.
        val itemOffset = resources.getDimensionPixelOffset(R.dimen.lane_card_offset)
        recyclerView.apply {
            layoutManager = this@LaneView.layoutManager
            GridSpacingDecoration(itemOffset, 1).attachTo(this)
            adapter = this@LaneView.adapter
        }
    }

    override fun getItemCount(): Int = adapter.itemCount

    override fun getVisibleItems(): List<Pair<Cover, Int>> =
        TrackingEventFactory.indexVisibleItems(adapter.snapshot().items, layoutManager.getVisibleItemPositions().toIntRange())

    override fun reportVisible(state: LaneItemsContainer, position: Int, screenName: String?) {
        this.state = state
        this.screenName = screenName
        // Rebuilt on every bind with the position given, so later events report the latest lane
        // position.
        trackingData = LaneTrackingData(
            laneName = state.lane.headline,
            laneType = state.lane.type.value,
            lanePosition = position,
            recoCorrelationId = state.lane.recoCorrelationId,
            laneId = state.lane.id
        )
        // A null visibleItems keeps the covers of the previous bind.
        state.visibleItems?.let { covers ->
            val shown = covers.filter {
                // Only these five types have cards, and any other cover is dropped. Three movies
                // and two other covers show three cards.
                it is MovieCover || it is SeriesCover || it is CompilationCover || it is ChannelCover || it is PlaylistCover
            }
            // The view is bound before it is attached: the paging adapter gets its list in the activity's lifecycle.
            val owner = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<LifecycleOwner>().first()
            // A static PagingData replaces the adapter's whole list.
            adapter.submitData(owner.lifecycle, PagingData.from(shown))
            // An empty filtered list hides the lane, and through setVisibility its header too.
            visibility = if (shown.isEmpty()) GONE else VISIBLE
        }
        // The header is bound even when visibleItems is null.
        bindHeader(state)
    }

    private fun bindHeader(state: LaneItemsContainer) {
        // The header uses the unfiltered covers. "See all" then depends on the lane having any
        // cover, and the grid receives all of them, including types without cards.
        val covers = state.visibleItems.orEmpty()
        with(headerView) {
            setTitle(state.lane.headline)
            contentDescription = state.lane.description
            val targetLink = state.lane.targetLink
            // The action shows only with both a target link and at least one cover. Its label is
            // the link's title, or the see-all string when the title is missing.
            if (targetLink != null && covers.isNotEmpty()) {
                showAction(targetLink.title ?: context.getString(R.string.header_see_all), R.drawable.ic_back_right)
                setListener {
                    // Opens the lane's grid with its id, headline, type and all its covers.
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
        // Does nothing when the positions give no range. Otherwise it builds one event for that
        // range from the current snapshot and queues it.
        visibleItemPositions.toIntRange()?.run {
            TrackingEventFactory.buildEvent(this, adapter.snapshot().items, LaneTrackingMapper.toTrackingModel(trackingData), screenName)
                .let(TrackingEvent2::ofEvent)
                .let(collector::submit)
        }
    }

    private fun onCoverClicked(cover: TrackableCover, position: Int) {
        // position is zero-based. The teaser click gets position + 1, while AssetSelectedEvent
        // gets the raw position, so the third card reports 3 and 2.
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
        // Series, movies and compilations pick a detail route and reach the navigate call at the
        // end. Channels and playlists may return early, and any other cover stops after the
        // tracking.
        val detail = when (cover) {
            is SeriesCover -> directionsBuilder.buildFormatSeriesDetailFragmentDirections(cover)
            is MovieCover -> directionsBuilder.buildMovieDetailFragmentDirections(cover)
            is CompilationCover -> directionsBuilder.buildCompilationDetailFragmentDirections(cover)
            // A radio channel plays in place (unless it plays already); any other channel opens its page.
            is ChannelCover -> cover.toRadioCover(DevicePlatform.fromView(this).deviceType)?.let { radio ->
                val playing = playbackService.viewState.value
                // A radio that is already in the Playing state is not restarted; any other state
                // or a different radio starts it. Either way the method returns without
                // navigating.
                if (playing !is PlaybackState.Playing || playing.radioPlaybackContent != radio) playbackService.playRadio(radio)
                return
            } ?: directionsBuilder.buildPelvetecDetailsFragmentDirection(cover)
            is PlaylistCover -> {
                // A playlist without a current item stops here.
                val item = cover.playlistItem ?: return
                // The tile click is tracked first, then the playback event with the playlist's
                // title and type "playlist". Tracking uses the one-based position, while
                // createMediaPlayerKey gets the raw one.
                val event = vodPlaybackUtility.createVodPlaybackEvent(item, cover, position + 1, trackingData, getItemCount(), screenName)
                tracker.track(cover.toCoverTracking(trackingData, position + 1, getItemCount(), screenName))
                tracker.track(event.copy(assetTitle = cover.texts?.getTitleText(), assetType = "playlist"))
                playbackNavigator.openMediaPlayer(
                    vodPlaybackUtility.createMediaPlayerKey(item, cover, cover.vibrantColorInt, position, trackingData, event)
                )
                return
            }
            else -> return
        }
        navigationController.navigate(findNavController(), detail)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A Bundle is this view's own saved state. The parent's state is restored first, then the
        // layout manager's scroll state. Any other Parcelable goes to the superclass unchanged.
        if (state is Bundle) {
            with(ViewStateHelper) {
                super.onRestoreInstanceState(getParentViewState(state))
                restoreState(state, this@LaneView, layoutManager)
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Wraps the superclass state together with the layout manager's, which onRestoreInstanceState
     * unwraps.
     */
    override fun onSaveInstanceState(): Parcelable? =
        ViewStateHelper.saveState(super.onSaveInstanceState(), layoutManager)

    override fun setVisibility(visibility: Int) {
        // A fresh nullable lookup instead of headerView: a call before the header is inflated then
        // does nothing rather than resolving the lazy lookup.
        super.setVisibility(visibility)
        // The header always follows the lane's visibility (once it is inflated).
        findViewById<HeaderView?>(R.id.header_lane)?.visibility = visibility
    }
}
