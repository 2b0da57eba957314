/*
 * Shows a horizontal lane of up to 20 resume covers that it reads from a LiveData on a
 * ResumeLaneLayoutItemContainer, reports which cards are visible for tracking, and turns a click
 * on an episode, movie or sports match cover into either opening the player or the registration
 * wall. reportVisible stores the lane state and header data and prepares attach and detach
 * actions. Attaching to the window registers coversObserver on the state's updates, and each
 * emission runs updateCovers, then showCovers, then updateHeader. The layout manager reports
 * scroll visibility to onVisibleItemsChanged, which queues events in collector. onFinishInflate
 * builds the lazy adapter and layout manager, and these read timeFormatter and bottomNavController
 * when they are created, so both must be assigned before inflation finishes.
 */
package de.ixviren.mobile.app.editorial.view.resume

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Observer
import uihelpers.AdsMarkingGate
import bindings.BindingHolder
import bindings.ViewBindingOwner
import chromecast2.ChromecastView
import app.ui.binding.ResumeLaneBinding
import de.ixviren.legacy.navigation.AuthEntryPoint
import de.ixviren.legacy.navigation.AuthFragmentEntryPoint
import de.ixviren.mobile.app.editorial.view.ViewStateHelper
import de.ixviren.mobile.app.legacyui.LaneCardSizer
import de.ixviren.mobile.app.legacyui.recyclerview.TrackingAwareLinearLayoutManager
import de.ixviren.mobile.app.navigation.BottomNavController
import de.ixviren.mobile.app.navigation.DirectionsBuilder
import de.ixviren.mobile.app.playback.PlaybackController
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverPlacement
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.cover.ImageUrlResolver
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SportsMatchCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.getParentAssetTitleText
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.pluggable.core.cover.toCoverIds
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationFragmentState
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.prirodor.R
import de.renmezo.tracking.event.playback.VodPlaybackRequestedEvent
import app.tracking.list.TrackingEvent2
import app.tracking.list.TrackingEventFactory
import app.tracking.list.TrackingEventQueue
import app.playback.ui.EdgePaddingItemDecoration
import app.playback.ui.PlaybackTrackingFactory as VodPlaybackUtility
import app.tracking5.LaneTrackingData
import app.tracking5.LaneTrackingMapper
import navigation.findNavController
import app.legacy.navigation.NavigationController as Navigator
import app.core2.toIntRange
import app.player.CurrentPlayerKeyHolder
import snapping.LaneSnapHelper
import app.teaser.tracking.TeaserClickEvent
import app.ui.format.EpisodeFormatter as TimeFormatter
import app.tracking10.LegacyTracker as Tracker
import app.teaser2.TvShowId
import app.teaser2.VasId
import app.teaser2.Video
import app.teaser2.VideoKind
import view.delegate.VisibleItemsProvider

class ResumeLaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ResumeLaneViewBase(context, attrs, defStyleAttr),
    VisibleItemsProvider<ResumeLaneLayoutItemContainer, Cover>,
    ViewBindingOwner<ResumeLaneBinding>,
    ImageUrlResolver {

    lateinit var navigator: Navigator
    lateinit var playbackNavigator: PlaybackController
    lateinit var tracker: Tracker
    internal lateinit var tagsVisibilityChecker: AdsMarkingGate
    lateinit var collector: TrackingEventQueue
    lateinit var chromecastInteractor: ChromecastView
    lateinit var vodPlaybackUtility: VodPlaybackUtility
    lateinit var bottomNavController: BottomNavController
    lateinit var timeFormatter: TimeFormatter
    lateinit var directions: DirectionsBuilder

    /**
     * Lane state from the latest reportVisible call: tracking and header data, the screen name for
     * tracking events, and the container whose updates are observed.
     */
    private var headerModel: LaneTrackingData? = null
    private var screenName: String? = null
    private var laneState: ResumeLaneLayoutItemContainer? = null

    /**
     * Both actions are no-ops until reportVisible replaces them, so attaching or detaching before
     * any state arrives observes nothing.
     */
    private var onAttachAction: () -> Unit = { noopOnAttach() }
    private var onDetachAction: () -> Unit = { noopOnDetach() }

    /**
     * Created on first access, which is normally in onFinishInflate; buildAdapter reads
     * cardSizeRange and timeFormatter at that moment.
     */
    private val adapter: ResumeLaneAdapter by lazy {
        buildAdapter()
    }

    private val layoutManager: TrackingAwareLinearLayoutManager by lazy {
        createLayoutManager(context)
    }

    private fun noopOnAttach() { }
    private fun noopOnDetach() { }

    /**
     * If the view is attached, the old detach action runs first so the shared coversObserver is
     * taken off the previous state's LiveData before a new state is stored.
     */
    override fun reportVisible(state: ResumeLaneLayoutItemContainer, position: Int, screenName: String?) {
        if (isAttachedToWindow) onDetachAction()
        this.screenName = screenName
        laneState = state
        headerModel = LaneTrackingData(state.lane.headline, state.lane.description, position)

        // Both actions capture this state. Observation starts here if the view is already attached,
        // otherwise on the next attach, and the next detach removes the observer from this same state.
        onDetachAction = { stopObservingCovers(state) }
        onAttachAction = { startObservingCovers(state) }
        if (isAttachedToWindow) onAttachAction()
    }

    /**
     * toIntRange may give null, and then nothing is queued. When reportAllItems is true, the queue
     * is flushed before the new event is submitted.
     */
    private fun onVisibleItemsChanged(visibleItemPositions: List<Int>, reportAllItems: Boolean) {
        val event = visibleItemPositions.toIntRange()?.let {
            TrackingEventFactory.buildEvent(
                visibleItemRange = it,
                items = adapter.items,
                trackingData = LaneTrackingMapper.toTrackingModel(headerModel),
                screenName = screenName
            )
        }

        if (event != null) {
            if (reportAllItems) {
                collector.flush()
            }
            collector.submit(TrackingEvent2.ofEvent(event))
        }
    }

    /**
     * position is zero-based while teaserPosition is one-based, so the third card (position 2) is
     * tracked as 3. Only episode, movie and sports match covers are handled; any other cover type
     * ends here with no tracking and no navigation.
     */
    private fun onCoverClicked(item: TrackableCover, position: Int) {
        val laneName = headerModel?.laneName
        val laneType = headerModel?.laneType
        val idPosition = position + 1

        val teaserClickedEvent = TeaserClickEvent(
            laneLabel = laneName,
            lanePosition = headerModel?.lanePosition,
            laneType = laneType,
            teaserPosition = idPosition,
            teasersCount = getItemCount()
        )
            .apply {
                setIds(item.toCoverIds())
            }

        // Episodes and movies get a MediaPlayerKey built field by field. A missing playableId
        // becomes VasId.EMPTY, missing genres become an empty list, and a missing resume position
        // starts playback at 0.
        if (item is EpisodeCover) {
            val vodPlaybackRequestedEvent = vodPlaybackUtility.createVodPlaybackEvent(
                item,
                item,
                position,
                headerModel,
                adapter.itemCount,
                screenName
            )
            val mediaPlayerKey = MediaPlayerKey(
                video = Video(
                    id = item.playableId?.let { VasId.ofVod(it) } ?: VasId.EMPTY,
                    title = item.texts?.getTitleText(),
                    tvShowId = TvShowId(item.id),
                    brand = item.brands?.firstOrNull()?.title,
                    brandLogoUrl = item.brands?.firstOrNull()?.images?.let { getBrandLogoImageUrl(it) },
                    productPlacement = item.productPlacement,
                    ageRating = item.ageRating,
                    markers = item.markers,
                    duration = item.duration,
                    genres = item.genres ?: emptyList()
                ),
                assetId = item.id,
                assetContentType = VideoKind.EPISODE,
                position = item.resumePosition?.positionMs ?: 0,
                vibrantColor = item.vibrantColorInt,
                seriesTitle = item.texts?.getParentAssetTitleText(),
                seasonNumber = item.seasonNumber,
                episodeNumber = item.episodeNumber,
                artLogoUrl = item.images?.let { getArtLogoImageUrl(it, CoverPlacement.STANDARD_LANE) },
                chromecastBackgroundImage = item.images?.let { getPrimaryImageUrl(it, CoverPlacement.HERO_LANE) },
                videoRequestedTrackingEvent = vodPlaybackRequestedEvent,
                parentAssetId = item.parentAssetId,
                licenseTypes = item.licenseTypes
            )
            playOrRequireRegistration(
                mediaPlayerKey,
                vodPlaybackRequestedEvent,
                item.isRegistrationRequired,
                teaserClickedEvent
            )
        } else if (item is MovieCover) {
            val vodPlaybackRequestedEvent = vodPlaybackUtility.createVodPlaybackEvent(
                item,
                item,
                position,
                headerModel,
                adapter.itemCount,
                screenName
            )

            val mediaPlayerKey = MediaPlayerKey(
                video = Video(
                    id = item.playableId?.let { VasId.ofVod(it) } ?: VasId.EMPTY,
                    title = item.texts?.getTitleText(),
                    tvShowId = TvShowId(item.id),
                    brand = item.brands?.firstOrNull()?.title,
                    brandLogoUrl = item.brands?.firstOrNull()?.images?.let { getBrandLogoImageUrl(it) },
                    productPlacement = item.productPlacement,
                    ageRating = item.ageRating,
                    markers = item.markers,
                    duration = item.duration,
                    genres = item.genres ?: emptyList()
                ),
                assetId = item.id,
                assetContentType = VideoKind.MOVIE,
                position = item.resumePosition?.positionMs ?: 0,
                vibrantColor = item.vibrantColorInt,
                artLogoUrl = item.images?.let { getArtLogoImageUrl(it, CoverPlacement.STANDARD_LANE) },
                chromecastBackgroundImage = item.images?.let { getPrimaryImageUrl(it, CoverPlacement.HERO_LANE) },
                videoRequestedTrackingEvent = vodPlaybackRequestedEvent,
                parentAssetId = item.parentAssetId,
                licenseTypes = item.licenseTypes
            )
            playOrRequireRegistration(
                mediaPlayerKey,
                vodPlaybackRequestedEvent,
                item.isRegistrationRequired,
                teaserClickedEvent
            )
        } else if (item is SportsMatchCover) {
            // Sports matches hand both the tracking event and the key to vodPlaybackUtility
            // instead of building the key here.
            val vodPlaybackRequestedEvent = vodPlaybackUtility.createVodPlaybackEvent(
                watchCover = item,
                cover = item,
                position = position,
                laneTrackingData = headerModel,
                itemCount = getItemCount(),
                screenName = screenName
            )
            val mediaPlayerKey = vodPlaybackUtility.createMediaPlayerKey(
                watchCover = item,
                cover = item,
                vibrantColor = item.vibrantColorInt,
                position = position,
                laneTrackingData = headerModel,
                videoRequestedTrackingEvent = vodPlaybackRequestedEvent
            )
            playOrRequireRegistration(
                mediaPlayerKey,
                vodPlaybackRequestedEvent,
                item.isRegistrationRequired,
                teaserClickedEvent
            )
        }
    }

    /**
     * Both events are tracked before the branch, so they are recorded whether the player or the
     * registration wall opens. A null isRegistrationRequired counts as not required and plays
     * directly.
     */
    private fun playOrRequireRegistration(
        mediaPlayerKey: MediaPlayerKey,
        vodPlaybackRequestedEvent: VodPlaybackRequestedEvent,
        isRegistrationRequired: Boolean?,
        teaserClickedEvent: TeaserClickEvent
    ) {
        tracker.track(teaserClickedEvent)
        tracker.track(vodPlaybackRequestedEvent)
        if (isRegistrationRequired == true) {
            // The key is stored with CurrentPlayerKeyHolder before navigating to the
            // registration wall.
            CurrentPlayerKeyHolder.store(mediaPlayerKey)
            // The wall opens above the current screen, which stays beneath it.
            navigator.navigate(
                this@ResumeLaneView.findNavController(),
                directions.buildRegWallFragmentDirections(
                    AuthenticationArgs(
                        AuthenticationFragmentState.REGWALL_ON_DEMAND,
                        AuthEntryPoint.EDITORIAL,
                        AuthFragmentEntryPoint.UNKNOWN
                    )
                )
            )
        } else {
            playbackNavigator.openMediaPlayer(mediaPlayerKey)
        }
    }

    /**
     * A single observer instance is used for every state, so removeObserver in stopObservingCovers
     * finds the same object that startObservingCovers added.
     */
    private val coversObserver = Observer<List<Cover>> { updateCovers(it) }
    private val bindingHolder = BindingHolder<ResumeLaneBinding>()

    override fun ViewBindingOwner<ResumeLaneBinding>.bindViewBinding(viewBinding: ResumeLaneBinding): ResumeLaneBinding =
        bindingHolder.bind(this, viewBinding)

    override val ViewBindingOwner<ResumeLaneBinding>.binding: ResumeLaneBinding
        get() = bindingHolder.getBinding(this)

    /**
     * Only the first 20 covers are shown; an emission of 35 covers displays covers 0 to 19. The
     * header is refreshed on every emission from the current headerModel.
     */
    private fun updateCovers(covers: List<Cover>) {
        showCovers(covers.take(20))
        updateHeader()
    }

    private fun startObservingCovers(state: ResumeLaneLayoutItemContainer) {
        with(state) {
            // observeForever is not bound to a lifecycle, so updates keep arriving until
            // onDetachAction removes the observer.
            updates.observeForever(coversObserver)
        }
    }

    private fun stopObservingCovers(state: ResumeLaneLayoutItemContainer) {
        with(state) {
            updates.removeObserver(coversObserver)
        }
    }

    private fun <T : Cover> showCovers(items: List<T>) {
        // An empty list hides the whole lane, and the setVisibility override hides the header
        // along with it.
        visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        adapter.replaceItems(items)
    }

    /**
     * The title and content description come from headerModel, so they reflect the lane from the
     * latest reportVisible call.
     */
    private fun updateHeader() = binding.headerView.run {
        setTitle(headerModel?.laneName)
        contentDescription = headerModel?.laneType
    }

    /**
     * tagsVisibleWithAds reads the checker each time the lambda runs, not once here. The click
     * callback converts the adapter's position with toInt before the tracking and playback
     * handling.
     */
    private fun buildAdapter() =
        ResumeLaneAdapter(
            cardSizeRange = cardSizeRange,
            timeFormatter = timeFormatter,
            tagsVisibleWithAds = { tagsVisibilityChecker.isAdsMarkingEnabled },
            onItemClick = { item, position ->
                onCoverClicked(item, position.toInt())
            }
        )

    override fun getItemCount(): Int = adapter.itemCount

    /**
     * Pairs the adapter's items with the positions the layout manager currently reports as
     * visible.
     */
    override fun getVisibleItems(): List<Pair<Cover, Int>> {
        return TrackingEventFactory.indexVisibleItems(
            items = adapter.items,
            positions = layoutManager.getVisibleItemPositions().toIntRange()
        )
    }

    /**
     * Recomputed on every read. The first sizer supplies the column count, and the second sizes
     * cards so that this many fit on screen.
     */
    private val cardSizeRange: Pair<Int, Int>
        get() {
            val numCols = LaneCardSizer(context).columnCount
            return LaneCardSizer(context, visibleItems = numCols).cardSizePx
        }

    /**
     * The callback passes each visibility change from the layout manager into
     * onVisibleItemsChanged.
     */
    private fun createLayoutManager(ctx: Context): TrackingAwareLinearLayoutManager =
        TrackingAwareLinearLayoutManager(
            ctx,
            bottomNavController,
            { item, reportAllItems ->
                onVisibleItemsChanged(visibleItemPositions = item, reportAllItems = reportAllItems)
            }
        )

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding must be stored before any use of binding, including the setVisibility
        // override.
        bindViewBinding(ResumeLaneBinding.bind(this))
        // The same offset drives both the edge padding decoration and the snap helper, so snapped
        // cards line up with the padded edges.
        val offset = resources.getDimensionPixelOffset(R.dimen.lane_card_offset)

        val snapHelper = LaneSnapHelper(offset)
        binding.recyclerView.addItemDecoration(EdgePaddingItemDecoration(offset))
        // The layout manager is set before the snap helper is attached, and the adapter comes
        // last.
        binding.recyclerView.layoutManager = this@ResumeLaneView.layoutManager
        snapHelper.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.adapter = this@ResumeLaneView.adapter
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts observing the state stored by reportVisible, or does nothing if none has been
        // stored yet.
        onAttachAction()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes coversObserver from the stored state so the lane stops receiving updates while
        // detached.
        onDetachAction()
    }

    // manage state change and orientation change
    override fun onRestoreInstanceState(state: Parcelable) {
        // Only a Bundle carries the lane's extra state; any other Parcelable goes to the
        // superclass unchanged.
        if (state !is Bundle) {
            super.onRestoreInstanceState(state)
            return
        }
        // The parent's state is unwrapped from the Bundle first, then ViewStateHelper restores the
        // layout manager's state.
        super.onRestoreInstanceState(ViewStateHelper.getParentViewState(state))
        ViewStateHelper.restoreState(state, this, layoutManager)
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Wraps the superclass state together with the layout manager's state, in the Bundle form
        // that onRestoreInstanceState unpacks.
        return ViewStateHelper.saveState(super.onSaveInstanceState(), layoutManager)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // The header gets the same visibility as the lane, so showCovers hides and shows both
        // together.
        binding.headerView.setVisibility(visibility)
    }

}
