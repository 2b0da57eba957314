/*
 * Shows a horizontal lane of up to twenty playable covers (episodes, movies and live items),
 * reports which of them are on screen for tracking, and opens either the player or a registration
 * wall when one is tapped. bindState stores the lane metadata and sets attach and detach closures
 * around the intent's covers source. The coversObserver then filters and trims the covers, hands
 * them to the lazily built adapter and refreshes the header. onFinishInflate must run before
 * anything reads the binding, because it binds the layout and wires the list with its layout
 * manager, spacing, snapping and adapter. Every tap, whatever the cover type, ends in
 * playOrRegister with a MediaPlayerKey and a tracking event, and scroll position is saved and
 * restored through LaneStateHelper around the superclass state.
 */
package de.renmezo.playerpluggable.testapp.editorial.view.resume

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import de.ixviren.ui.common.AnalyticsTracker
import de.ixviren.ui.utils.TrackingAwareLinearLayoutManager
import de.renmezo.playerpluggable.testapp.editorial.view.LaneStateHelper
import de.renmezo.playerpluggable.testapp.navigation.PlayerNavigationHelper
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverImageType
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.cover.LiveCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.core.cover.getDefaultImageUrl
import de.renmezo.pluggable.core.cover.getImageUrlByQualifier
import de.renmezo.pluggable.core.cover.getLongText
import de.renmezo.pluggable.core.cover.getShortText
import de.renmezo.pluggable.core.cover.selectImageUrl
import de.renmezo.pluggable.core.data.VasId
import de.renmezo.pluggable.navigation.model.EntryPoint
import de.renmezo.pluggable.navigation.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.model.RegWallArgs
import de.renmezo.pluggable.navigation.model.RegWallFlow
import de.renmezo.prirodor.R
import de.renmezo.tracking.segment.event.VodPlaybackRequestedEvent
import ef0.EventSource
import ef0.toDesignTokens
import ff0.CollectionUpdater
import gg0.setVisible
import jh0.DirectionsProvider
import jh0.Navigator
import nf0.MediaDetails
import nf0.MediaId
import nf0.PlaybackSource
import nj0.CoverRepository
import qj0.EventFactory
import qj0.EventPayloadExtractor
import qj0.EventSender
import r20.Analytics2
import r5.ViewFinder
import rj0.LaneMetadata
import rj0.TrackingDataFactory
import sk0.ClassQualifier
import sk0.DependencyInjection
import t80.CardSizeCalculator
import t80.LaneTracker
import tb0.ResumeLaneBinding
import w80.BindingHolder
import w80.BindingOwner
import wc0.EpgNowIntent
import wc0.LaneAdapter
import yi0.HeroLaneContract
import z60.ItemSnapHelper
import xh0.RegWallEvent
import xh0.RegWallTracker
import u20.PlaybackTrackingKeys
import mg0.ToggleRouter
import bf0.PlaybackEventFactory
import bf0.GridSpacingDecoration

/**
 * JvmOverloads generates the one-, two- and three-argument constructors used for code and XML
 * inflation; the lane binds EpgNowIntent as its state and exposes Cover items through
 * HeroLaneContract.
 */
class ResumeLaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAtt: Int = 0
) : LinearLayout(context, attrs, defStyleAtt), HeroLaneContract<EpgNowIntent, Cover>, BindingOwner<ResumeLaneBinding> {

    /**
     * Filled by bindView in onFinishInflate; updateHeader, setVisibility and the list setup all
     * read it through getBinding, so they rely on inflation having finished.
     */
    private val bindingHelper = BindingHolder<ResumeLaneBinding>()

    /**
     * Each dependency is looked up from the DI scope for this view while the view is constructed
     * and cast to its declared type, so a provider returning another type fails here with a
     * ClassCastException rather than later.
     */
    private val navigator: Navigator = DependencyInjection.container.scopeFor(this)
        .provider(ClassQualifier(Navigator::class.java, null)).get(Unit) as Navigator
    private val playbackNavigator: PlayerNavigationHelper = DependencyInjection.container.scopeFor(this)
        .provider(ClassQualifier(PlayerNavigationHelper::class.java, null)).get(Unit) as PlayerNavigationHelper
    private val playbackFactory: PlaybackEventFactory = DependencyInjection.container.scopeFor(this)
        .provider(ClassQualifier(PlaybackEventFactory::class.java, null)).get(Unit) as PlaybackEventFactory
    private val colorResolver: CoverRepository = DependencyInjection.container.scopeFor(this)
        .provider(ClassQualifier(CoverRepository::class.java, null)).get(Unit) as CoverRepository
    private val resourceProvider: LaneTracker = DependencyInjection.container.scopeFor(this)
        .provider(ClassQualifier(LaneTracker::class.java, null)).get(Unit) as LaneTracker
    private val featureFlags: EventSource = DependencyInjection.container.scopeFor(this)
        .provider(ClassQualifier(EventSource::class.java, null)).get(Unit) as EventSource
    private val eventTracker: EventSender = DependencyInjection.container.scopeFor(this)
        .provider(ClassQualifier(EventSender::class.java, null)).get(Unit) as EventSender
    private val metricsSink: ToggleRouter = DependencyInjection.container.scopeFor(this)
        .provider(ClassQualifier(ToggleRouter::class.java, null)).get(Unit) as ToggleRouter
    private val layoutListener: AnalyticsTracker = DependencyInjection.container.scopeFor(this)
        .provider(ClassQualifier(AnalyticsTracker::class.java, null)).get(Unit) as AnalyticsTracker

    /**
     * Created on first access to adapter, normally when onFinishInflate assigns it to the list, so
     * computeTileSizes runs once and the sizes stay fixed for this view instance.
     */
    private val adapterLazy = lazy {
        LaneAdapter(
            tileSizes = computeTileSizes(),
            colorResolver = colorResolver,
            resourceProvider = resourceProvider,
            onCoverClick = { cover, index ->
                when (cover) {
                    is EpisodeCover -> {
                        // The event is built first because the same object is embedded in the key
                        // as analyticsPlaybackRequestEvent and also passed as trackingEvent;
                        // totalLength is the adapter's count at tap time, at most 20 given the
                        // observer's cap.
                        val event = VodPlaybackRequestedEvent.create(
                            cover = cover,
                            index = index,
                            laneTitle = headerModel?.title,
                            laneContentDescription = headerModel?.contentDescription,
                            totalLength = adapter.itemCount,
                            laneId = headerModel?.position,
                            screenName = screenName
                        )

                        // Missing data gets defaults rather than failing: a null resumePosition
                        // starts playback at 0L ms, null genres become an empty list, and a null
                        // vibrantColor falls back to colorResolver.defaultColor for
                        // topVibrantColor.
                        playOrRegister(
                            mediaPlayerKey = MediaPlayerKey(
                                mediaDetails = MediaDetails(
                                    assetId = VasId.of(cover.playableId),
                                    title = cover.brands?.firstOrNull()?.title,
                                    brandImageUrl = cover.brands?.firstOrNull()?.images?.getDefaultImageUrl(),
                                    description = cover.texts?.getShortText(),
                                    runtimeSeconds = cover.duration,
                                    mediaId = MediaId(cover.id),
                                    assetPlayable = cover.productPlacement,
                                    ageRating = cover.ageRating,
                                    markers = cover.markers,
                                    genres = cover.genres ?: emptyList(),
                                ),
                                playableId = cover.id,
                                playbackSource = PlaybackSource.EPISODE,
                                resumePosition = cover.resumePosition?.positionMs ?: 0L,
                                pixelLiveColorScheme = colorResolver.resolveColor(cover.vibrantColor),
                                topVibrantColor = cover.vibrantColor ?: colorResolver.defaultColor,
                                description = cover.texts?.getLongText(),
                                seasonNumber = cover.seasonNumber,
                                episodeNumber = cover.episodeNumber,
                                laneCoverUrl = cover.images?.getImageUrlByQualifier(
                                    qualifier = CoverImageType.STANDARD_LANE
                                ),
                                heroImageUrl = cover.images?.selectImageUrl(
                                    qualifier = CoverImageType.HERO_LANE
                                ),
                                analyticsPlaybackRequestEvent = event,
                                parentAssetId = cover.parentAssetId,
                                licenseTypes = cover.licenseTypes
                            ),
                            trackingEvent = event,
                            registrationRequired = cover.isRegistrationRequired
                        )
                    }
                    is MovieCover -> {
                        // Same construction as the episode branch, but the key is tagged
                        // PlaybackSource.MOVIE and carries no long description, season number or
                        // episode number.
                        val event = VodPlaybackRequestedEvent.create(
                            cover = cover,
                            index = index,
                            laneTitle = headerModel?.title,
                            laneContentDescription = headerModel?.contentDescription,
                            totalLength = adapter.itemCount,
                            laneId = headerModel?.position,
                            screenName = screenName
                        )

                        playOrRegister(
                            mediaPlayerKey = MediaPlayerKey(
                                mediaDetails = MediaDetails(
                                    assetId = VasId.of(cover.playableId),
                                    title = cover.brands?.firstOrNull()?.title,
                                    brandImageUrl = cover.brands?.firstOrNull()?.images?.getDefaultImageUrl(),
                                    description = cover.texts?.getShortText(),
                                    runtimeSeconds = cover.duration,
                                    mediaId = MediaId(cover.id),
                                    assetPlayable = cover.productPlacement,
                                    ageRating = cover.ageRating,
                                    markers = cover.markers,
                                    genres = cover.genres ?: emptyList()
                                ),
                                playableId = cover.id,
                                playbackSource = PlaybackSource.MOVIE,
                                resumePosition = cover.resumePosition?.positionMs ?: 0L,
                                pixelLiveColorScheme = colorResolver.resolveColor(cover.vibrantColor),
                                topVibrantColor = cover.vibrantColor ?: colorResolver.defaultColor,
                                laneCoverUrl = cover.images?.getImageUrlByQualifier(
                                    qualifier = CoverImageType.STANDARD_LANE
                                ),
                                heroImageUrl = cover.images?.selectImageUrl(
                                    qualifier = CoverImageType.HERO_LANE
                                ),
                                analyticsPlaybackRequestEvent = event,
                                parentAssetId = cover.parentAssetId,
                                licenseTypes = cover.licenseTypes
                            ),
                            trackingEvent = event,
                            registrationRequired = cover.isRegistrationRequired
                        )
                    }
                    is LiveCover -> {
                        // Live covers delegate both the event and the key to playbackFactory;
                        // itemCount here resolves to getItemCount, which reads the same adapter
                        // count the other branches use.
                        val event = playbackFactory.createPlaybackEvent(
                            sourceCover = cover as PlayableCover,
                            cover = cover,
                            index = index,
                            model = headerModel,
                            totalLength = itemCount,
                            screenName = screenName
                        )

                        playOrRegister(
                            mediaPlayerKey = playbackFactory.createMediaPlayerKey(
                                sourceCover = cover as PlayableCover,
                                cover = cover,
                                pixelLiveColorScheme = colorResolver.resolveColor(cover.vibrantColor),
                                topVibrantColor = cover.vibrantColor ?: colorResolver.defaultColor,
                                index = index,
                                model = headerModel,
                                playbackRequest = event
                            ),
                            trackingEvent = event,
                            registrationRequired = cover.isRegistrationRequired
                        )
                    }
                }
            }
        )
    }
    /**
     * Delegating to adapterLazy lets the click lambda above refer to adapter while the adapter
     * itself is still being built.
     */
    private val adapter: LaneAdapter by adapterLazy

    /**
     * The callback turns the visible positions into a range; when CollectionUpdater.toRange
     * returns null nothing is tracked, otherwise a visibility payload for that range of adapter
     * items is sent with the current lane metadata and screen name.
     */
    private val layoutManager: TrackingAwareLinearLayoutManager = TrackingAwareLinearLayoutManager(
        context,
        layoutListener,
        { visiblePositions, isScrolling ->
            CollectionUpdater.toRange(visiblePositions)?.let {
                val payload = EventFactory.createVisibilityEvent(
                    visibleRange = it,
                    items = adapter.items,
                    trackingData = TrackingDataFactory.create(headerModel),
                    screenName = screenName
                )
                // eventTracker is reset only when the callback reports scrolling, and always
                // before the new payload is tracked.
                if (isScrolling) eventTracker.reset()
                eventTracker.track(
                    eventPayloadExtractor = EventPayloadExtractor.extract(payloads = payload)
                )
            }
        }
    )
    /**
     * Null until bindState; the click and visibility paths read it through safe calls, so lane
     * title, description and position are simply null in events sent before binding.
     */
    private var headerModel: LaneMetadata? = null
    private var screenName: String? = null

    /**
     * No-ops until bindState replaces them, so attaching an unbound lane observes nothing.
     */
    private var onDetach: () -> Unit = {}
    private var onAttach: () -> Unit = {}

    /**
     * Resolved from ViewFinder.find on first use, which is in playOrRegister, and then kept for
     * the lifetime of the view.
     */
    private val directionsLazy = lazy {
        DirectionsProvider(ViewFinder.find(view = this))
    }
    private val directions: DirectionsProvider by directionsLazy

    private var state: EpgNowIntent? = null

    /**
     * Only the three cover types the click handler knows how to play are kept, then the list is
     * capped: 25 covers with 3 of another type leave 22, of which the first 20 are shown. This
     * observer is attached only through bindState closures, so headerModel is already set when
     * updateHeader runs.
     */
    private val coversObserver = object : Observer<List<Cover>> {
        override fun onChanged(it: List<Cover>) {
            val listOfCovers = it.filter { item ->
                item is MovieCover || item is EpisodeCover || item is LiveCover
            }
            showCovers(listOfCovers.take(20))

            updateHeader()
        }
    }

    /**
     * Column count is computed first and fed into a second calculator to get the card size for
     * that many columns; the resulting pair becomes the adapter's tileSizes.
     */
    private fun computeTileSizes(): Pair<Int, Int> =
        CardSizeCalculator(context).calculateColumnCount().let {
            CardSizeCalculator(context, columnCount = it).calculateCardSize()
        }

    /**
     * Only an explicit true routes to the registration wall; false and null both start playback.
     */
    private fun playOrRegister(
        mediaPlayerKey: MediaPlayerKey,
        trackingEvent: VodPlaybackRequestedEvent,
        registrationRequired: Boolean?
    ) {
        if (registrationRequired == true) {
            // The wall event is posted before navigating, carrying the same key and tracking event
            // that playback would have used.
            RegWallTracker.post(
                RegWallEvent(
                    mediaPlayerKey = mediaPlayerKey,
                    navigationLink = trackingEvent
                )
            )
            // Navigation to the wall clears the flow stack and is not added to the back stack,
            // with the entry point marked as the resume lane.
            navigator.navigate(
                window = ViewFinder.find(view = this),
                to = directions.toRegWall(
                    args = RegWallArgs(
                        clearFlowStack = true,
                        registrationFlow = RegWallFlow.MOBILE_VOD,
                        entryPoint = EntryPoint.RESUME_LANE
                    )
                ),
                addToBackStack = false
            )
        } else {
            // The resume-lane tracking key is recorded before navigating to the player on the
            // playback path.
            Analytics2.track(
                trackingKey = PlaybackTrackingKeys.RESUME_LANE.key
            )

            // The player destination is built from the key and the lazily resolved directions; the
            // tracking event travels with the navigation call as playbackRequest.
            navigator.navigate(
                window = ViewFinder.find(view = this),
                to = playbackNavigator.toPlayer(
                    mediaPlayerKey = mediaPlayerKey,
                    directions = directions
                ),
                playbackRequest = trackingEvent,
                isDoubleFragmentNavigationAllowed = featureFlags.toDesignTokens()
            )
        }
    }

    /**
     * An empty list hides the lane but is still submitted, so the adapter is emptied rather than
     * left showing old covers.
     */
    private fun <T : Cover> showCovers(items: List<T>) {
        setVisible(visible = items.isNotEmpty())
        adapter.submitItems(items)
    }

    /**
     * Title and content description both come from headerModel; with no bound metadata the header
     * receives nulls.
     */
    private fun updateHeader() = getBinding(owner = this).run {
        header.setTitle(title = headerModel?.title)
        header.setContentDescription(headerModel?.contentDescription)
    }

    /**
     * Reading the count forces adapter creation if it has not happened yet.
     */
    override fun getItemCount(): Int = adapter.itemCount

    /**
     * Pairs adapter items with the layout manager's visible positions, using the same range
     * conversion as the visibility tracking callback.
     */
    override fun getVisibleItems(): List<Pair<Cover, Int>> =
        EventFactory.pairVisibleItems(
            items = adapter.items,
            indices = CollectionUpdater.toRange(layoutManager.getVisibleItemPositions())
        )

    fun bindView(owner: BindingOwner<ResumeLaneBinding>, viewBinding: ResumeLaneBinding): ResumeLaneBinding =
        bindingHelper.bind(owner, viewBinding)

    override fun getBinding(owner: BindingOwner<ResumeLaneBinding>): ResumeLaneBinding =
        bindingHelper.getBinding(owner)

    /**
     * super runs first so the view is fully attached before the closure from bindState runs.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onAttach()
    }

    /**
     * super runs first so the view is detached before the closure from bindState runs.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDetach()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding must exist before getBinding below, which reads it from bindingHelper.
        bindView(owner = this, viewBinding = ResumeLaneBinding.bind(this))
        // One offset serves as both the decoration gap and the snap gap so that snapping lines up
        // with the spaced cards.
        val tileSpacing = resources.getDimensionPixelOffset(R.dimen.lane_card_offset)
        val snapHelper = ItemSnapHelper(snapGap = tileSpacing)

        getBinding(owner = this).run {
            list.addItemDecoration(GridSpacingDecoration(gap = tileSpacing))
            list.layoutManager = layoutManager
            snapHelper.attachToRecyclerView(list)
            // The adapter is assigned last, after the layout manager and decorations are set; this
            // is usually the first access that builds it.
            list.adapter = adapter
        }
    }

    /**
     * Only Bundle states are treated as coming from onSaveInstanceState; anything else goes
     * straight to the superclass unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is Bundle) {
            super.onRestoreInstanceState(state)
            return
        }
        LaneStateHelper.run {
            // The superclass state is unwrapped and restored before the list state is applied to
            // the layout manager.
            super.onRestoreInstanceState(getSuperState(bundle = state))
            restoreState(bundle = state, list = this@ResumeLaneView, layoutManager = layoutManager)
        }
    }

    /**
     * The superclass state is wrapped together with the layout manager's state, which
     * onRestoreInstanceState later unwraps.
     */
    override fun onSaveInstanceState(): Parcelable =
        LaneStateHelper.saveState(
            wrapped = super.onSaveInstanceState(),
            layoutManager = layoutManager
        )

    /**
     * Stores the screen name and builds lane metadata from the intent; position becomes the laneId
     * reported by episode and movie click events.
     */
    override fun bindState(intent: EpgNowIntent, position: Int, screenName: String?) {
        state = intent
        this.screenName = screenName
        headerModel = LaneMetadata(
            title = intent.lane.title,
            contentDescription = intent.lane.header.contentDescription,
            position = position
        )
        // These closures replace any set by an earlier bindState, so observation always follows
        // the latest intent. They run from the attach and detach callbacks. If the view is
        // already attached when bindState is called, the old observer is removed and the new one
        // is wired immediately.
        if (isAttachedToWindow) onDetach()
        onDetach = { intent.covers.o(coversObserver) }
        onAttach = { intent.covers.k(coversObserver) }
        if (isAttachedToWindow) onAttach()
    }

    /**
     * The header follows the lane's visibility; this reads the binding, so it relies on
     * onFinishInflate having bound it.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        getBinding(owner = this).run {
            header.setVisibility(visibility)
        }
    }
}
