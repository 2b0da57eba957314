/*
 * Shows one horizontal lane of covers, with header, optional gradient background and card sizes
 * chosen by lane type. bindState stores lane metadata. It then either submits a list capped at 20
 * covers once, or defers live cover updates to attach and detach callbacks, and finally binds the
 * header. Taps pass through onCoverClicked, which picks by cover type among channel navigation,
 * radio playback, the premium screen, upsell and the player, attaching tracking events on the way.
 * The layout manager reports visible positions as impression payloads, and window attach and
 * detach switch the live observers, radio state collection for TV channel lanes and lane
 * visibility tracking. onFinishInflate must run before bindState, because binding is only set
 * there.
 */
package de.renmezo.playerpluggable.testapp.editorial.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import analytics.Tracker
import cards.CardSizeCalculator
import colors.ColorResolver
import contract.HeroLaneContract
import databinding.LaneViewBinding
import de.ixviren.ui.common.AnalyticsTracker
import de.ixviren.ui.utils.TrackingAwareLinearLayoutManager
import de.renmezo.playerpluggable.testapp.navigation.HomeActivity
import de.renmezo.playerpluggable.testapp.navigation.PlayerNavigationHelper
import de.renmezo.playerpluggable.testapp.navigation.openDestination
import de.renmezo.pluggable.core.apollo.TargetLinkPageType
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverItem
import de.renmezo.pluggable.core.cover.LiveCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.core.cover.PlaylistCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.SubscriptionCover
import de.renmezo.pluggable.core.cover.TargetLinkCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.AlsalorCover
import de.renmezo.pluggable.core.cover.primaryText
import de.renmezo.pluggable.navigation.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.model.AlsalorEntryPoint
import de.renmezo.prirodor.R
import de.renmezo.tracking.segment.event.PremiumButtonEvent
import de.renmezo.tracking.segment.event.SegmentEventFactory
import de.renmezo.tracking.segment.event.TrackingEvent
import de.renmezo.tracking.segment.event.VodPlaybackRequestedEvent
import di.instance
import extensions.ViewUtils
import impressions.EventPayloadExtractor
import impressions.EventSender
import impressions.ImpressionUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import lanemodel.LaneConfig
import lanemodel.LaneState
import lanemodel.LaneType
import lanetracking.LaneMetadata
import lanetracking.TrackingDataFactory
import laneui.ContentAdapter
import laneui.GridSpacingDecoration
import laneui.PlaybackEventFactory
import model.isPremiumOnly
import pagetracking.PageTrackingHelper
import pagetracking.toPlaylistClickedEvent
import playerevents.PlayerEvent
import playerevents.PlayerEventBus
import radio.RadioPlaybackStore
import radiomapping.RadioCoverMapper
import radiomodel.RadioIntent
import radiomodel.RadioPlaybackState
import session.SessionManager
import settings.PlayerSettings
import settings.SettingsUtils
import snapping.ItemSnapHelper
import toggles.ToggleRouter
import utils.FeatureFlags
import utils.StringUtils
import utils.hasItems
import utils.toRange
import viewbinding.BindingHolder
import viewbinding.BindingOwner

/**
 * Binding access goes through the BindingHolder delegate and is only valid after bindViewBinding
 * in onFinishInflate.
 */
class LaneView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), HeroLaneContract<LaneState, Cover>,
    BindingOwner<LaneViewBinding> by BindingHolder() {

    /**
     * Set by bindState. Until then it is null, so the lane-type checks return false and click and
     * impression events carry null lane fields.
     */
    private var laneInfo: LaneMetadata? = null
    private var screenName: String? = null
    /**
     * Created on every attach of a TV channel lane and cancelled on detach. The reference is not
     * cleared, so a cancelled scope can remain here.
     */
    private var scope: CoroutineScope? = null

    /**
     * All dependencies are resolved through instance() when the view is constructed, not when it
     * is bound.
     */
    private val trackingConfig: PlayerSettings = instance()
    private val mediaKeyFactory: PlaybackEventFactory = instance()
    private val navigator: Navigator = instance()
    private val navigationHelper: PlayerNavigationHelper = instance()
    private val colorResolver: ColorResolver = instance()
    private val itemLoader: EventSender = instance()
    private val sessionManager: SessionManager = instance()
    private val configProvider: ToggleRouter = instance()
    private val layoutSettings: AnalyticsTracker = instance()
    private val pageTrackingHelper: PageTrackingHelper = instance()
    private val radioPlaybackStore: RadioPlaybackStore = instance()
    /**
     * Built on first access, so card sizes depend on laneInfo at that moment. bindState sets
     * laneInfo before setAdapter, but a later bind with a different lane type keeps the sizes
     * already computed.
     */
    private val adapter: ContentAdapter by lazy {
        createAdapter()
    }

    /**
     * Converts the visible positions with toRange; when that yields null, nothing is sent. With
     * clearPrevious, the sender is cleared before the new impression payload for the visible
     * covers is sent.
     */
    private val layoutManager = TrackingAwareLinearLayoutManager(context, layoutSettings, { visibleItemPositions: List<Int>, clearPrevious: Boolean ->
        visibleItemPositions.toRange()?.let { range ->
            val payloadBuilder = ImpressionUtils.createImpressionEvent(range, adapter.covers, TrackingDataFactory.from(laneInfo), screenName)

            if (clearPrevious) {
                itemLoader.clear()
            }

            itemLoader.send(EventPayloadExtractor.extract(payloadBuilder))
        }
    })
    /**
     * Cached on first use and looks up the NavController from this view, so it needs the view to
     * sit inside a navigation host by then.
     */
    private val directions: DirectionsProvider by lazy {
        DirectionsProvider(Navigation.findNavController(this@LaneView))
    }
    private val eventTracker: Tracker = instance()
    /**
     * Both start as no-ops. bindState replaces them only when the lane has live covers.
     */
    private var detachAction = {}
    private var attachAction = {}

    /**
     * Counts the adapter's items, which include a prepended alsalor card, so click and playback
     * events count that card too.
     */
    override val itemCount: Int
        get() = adapter.itemCount

    override val visibleItems: List<Pair<Cover, Int>>
        get() = ImpressionUtils.coversInRange(adapter.covers, layoutManager.visibleItemPositions().toRange())

    /**
     * Starts at minus the title padding, so the background begins shifted right by that padding.
     * With 16px padding x is 16, and after scrolling 100px right the value is 84 and x is -84.
     */
    private var gradientScrollPosition = -resources.getDimension(R.dimen.lane_title_horizontal_padding)

    /**
     * The gradient runs left to right from the resolved vibrant color to transparent, with rounded
     * corners.
     */
    private fun createBackgroundDrawable(vibrantColor: String?) = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        intArrayOf(colorResolver.resolve(vibrantColor), ContextCompat.getColor(context, R.color.transparent))
    ).apply {
        cornerRadius = resources.getDimension(R.dimen.lane_background_gradient_radius)
    }

    /**
     * Compares the stored string type with the enum's value. It is false whenever bindState has
     * not yet run.
     */
    private fun isTvChannelLane() = laneInfo?.laneType == LaneType.TV_CHANNEL_LANE.value

    private fun isPlaylistLane() = laneInfo?.laneType == LaneType.PLAYLIST_LANE.value

    private fun isSportsTypeLane() = laneInfo?.laneType == LaneType.SPORTS_TYPE_LANE.value

    /**
     * The drawable and width are reapplied even when the background is hidden, so a later bind
     * that shows it starts from current sizes.
     */
    private fun maybeRenderLaneBackground(shouldShowAlsalorCard: Boolean, vibrantColor: String?) {
        binding.laneBackground.apply {
            visibility = if (shouldShowAlsalorCard) View.VISIBLE else View.GONE
            background = createBackgroundDrawable(vibrantColor)
            layoutParams.width = calculateLaneWidth()
        }

        binding.laneRecyclerView.layoutParams.apply {
            // Vertical margins are applied only when the alsalor background is shown.
            if (shouldShowAlsalorCard && this is ViewGroup.MarginLayoutParams) {
                val margin = binding.laneBackground.resources.getDimensionPixelSize(R.dimen.standard_lane_background_spacing)
                // Only top and bottom get the spacing, and the horizontal margins are forced to
                // zero.
                setMargins(0, margin, 0, margin)
            } else if (this is ViewGroup.MarginLayoutParams) {
                // Resets the margins that a previous bind with the background shown may have set.
                setMargins(0, 0, 0, 0)
            }
        }
    }

    /**
     * Branches are tested top to bottom, so a cover matching several types takes the first one.
     * CoverItem catches remaining playable items, and any other cover throws.
     */
    private fun onCoverClicked(cover: TrackableCover, position: Int) {
        val clickEvent = SegmentEventFactory.create(
            cover, position, itemCount, laneInfo?.laneType,
            laneInfo?.laneName, laneInfo?.rowIndex, screenName
        )
        // When the factory returns null, the channel, series, movie and compilation navigations
        // get an empty event list.
        val additionalTrackingEvents = listOfNotNull(clickEvent)

        val navController = Navigation.findNavController(this)
        when (cover) {
            is ChannelCover -> {
                // Local helper so that both non-radio channels and radio channels that cannot be
                // mapped open the channel page.
                fun click() {
                    navigator.navigate(
                        navController,
                        directions.toChannel(cover),
                        NavigationOptions.standard(),
                        additionalTrackingEvents
                    )
                }

                if (cover.isRadio) {
                    // A radio channel that the mapper cannot convert falls back to the normal
                    // channel navigation.
                    val radioCover = RadioCoverMapper.toRadioCover(cover)
                    if (radioCover != null) {
                        // Reads the store's current value synchronously and does not wait for the
                        // flow.
                        val state = radioPlaybackStore.state.value
                        // Tapping the station that is already playing does nothing
                        if (state !is RadioPlaybackState.Playing || state.cover != radioCover) {
                            radioPlaybackStore.play(radioCover, RadioIntent(HomeActivity::class.java))
                        }
                    } else {
                        click()
                    }
                } else {
                    click()
                }
            }
            is SeriesCover -> {
                val seriesDirections = directions.toSeries(cover)
                navigator.navigate(navController, seriesDirections, NavigationOptions.standard(), additionalTrackingEvents)
            }
            is MovieCover -> {
                val movieDirections = directions.toMovie(cover)
                navigator.navigate(navController, movieDirections, NavigationOptions.standard(), additionalTrackingEvents)
            }
            is CompilationCover -> {
                val compilationDirections = directions.toCompilation(cover)
                navigator.navigate(navController, compilationDirections, NavigationOptions.standard(), additionalTrackingEvents)
            }
            is LiveCover -> cover.brands?.firstOrNull()?.let {
                navigator.openChannel(it.channelId, false, clickEvent)
            }
            is AlsalorCover -> {
                // Tracks the button event first, then opens the premium destination only if an
                // activity is found for this view.
                eventTracker.track(PremiumButtonEvent(cover.label.orEmpty(), "plus lane", elementType = "button"))
                ViewUtils.findActivity(this)?.let {
                    it.openDestination(R.id.action_premium)
                }
            }
            is SubscriptionCover -> handlePlayableClick(cover, cover, position)
            is TargetLinkCover -> cover.targetLink?.id?.let { id ->
                navigator.navigateTo(
                    navController,
                    directions.toTargetLink(id, cover.id),
                    NavigationOptions.standard(),
                    clickEvent
                )
            }
            is PlaylistCover -> {
                // A playlist plays its single playlistItem, and without one the tap does nothing.
                cover.playlistItem?.let {
                    handlePlayableClick(cover, it, position)
                }
            }
            is CoverItem -> playVodCover(cover, position)
            else -> throw IllegalArgumentException("Unknown cover type ${cover.contentType}")
        }
    }

    /**
     * The player directions come from the helper; the navigation flag is derived from the player
     * settings on every call.
     */
    private fun navigateToPlayer(mediaPlayerKey: MediaPlayerKey, trackingEvents: List<TrackingEvent>) {
        val navController = Navigation.findNavController(this)
        val playerDirections = navigationHelper.playerDirections(mediaPlayerKey, directions)
        navigator.navigate(
            navController,
            playerDirections,
            trackingEvents = trackingEvents,
            navigationFlag = SettingsUtils.navigationFlag(trackingConfig)
        )
    }

    /**
     * Runs only when a lane type is known. A missing lane id is sent as an empty string.
     */
    private fun trackLaneVisibility(visible: Boolean) {
        laneInfo?.laneType?.let { laneType ->
            val laneInfo = laneInfo!!
            val laneId = laneInfo.laneId ?: ""
            val laneConfig = LaneConfig(laneId, laneType = LaneType.fromValue(laneType))
            pageTrackingHelper.onLaneVisibilityChanged(laneConfig, visible)
        }
    }

    /**
     * The tracking position is one-based while the media key gets the raw position, so the first
     * card is tracked as 1 and keyed as 0. The color is passed both as an int and as its hex
     * string, e.g. 0xFF112233 becomes "ff112233".
     */
    private fun playVodCover(cover: CoverItem, position: Int) {
        val colorHex = colorResolver.resolve(cover.vibrantColor)
        val color = Integer.toHexString(colorHex)
        val trackingEvent = mediaKeyFactory.createPlaybackRequestedEvent(
            cover, cover, position + 1, laneInfo, itemCount, screenName, StringUtils.createTrackingId()
        )
        val mediaKey = mediaKeyFactory.createMediaPlayerKey(cover, cover, colorHex, color, position, laneInfo, trackingEvent)
        navigateToPlayer(mediaKey, listOf(trackingEvent))
    }

    private fun handlePlayableClick(cover: TrackableCover, watchCover: PlayableCover, position: Int) {
        // The playable's vibrant color wins; the outer cover's color is used only when the
        // playable has none.
        val colorHex = colorResolver.resolve(watchCover.vibrantColor ?: cover.vibrantColor)
        val color = Integer.toHexString(colorHex)
        val trackingAbsolutePosition = position + 1
        val trackingEvent = mediaKeyFactory.createPlaybackRequestedEvent(
            watchCover, cover, trackingAbsolutePosition, laneInfo,
            itemCount, screenName, StringUtils.createTrackingId()
        )
        val mediaKey = mediaKeyFactory.createMediaPlayerKey(watchCover, cover, colorHex, color, position, laneInfo, trackingEvent)
        // Premium-only subscription content without a premium session goes to alsalor instead of
        // the player.
        if (watchCover.requiresUpsell()) {
            navigateToUpsell(mediaKey, trackingEvent)
        } else {
            val trackingEvents = ArrayList<TrackingEvent>()

            // A playlist sends two events in order: the playlist click, then a copy of the VOD
            // event carrying playlist fields.
            if (cover is PlaylistCover) {
                val playlistEvent = cover.toPlaylistClickedEvent(
                    laneInfo,
                    trackingAbsolutePosition,
                    itemCount,
                    screenName
                )
                trackingEvents.add(playlistEvent)

                // The item index and item count are fixed at 1, since only the playlist's single
                // item is played.
                val vodTrackingEvent = trackingEvent.copy(
                    playlistTitle = cover.texts?.primaryText(),
                    playlistPosition = trackingAbsolutePosition,
                    containerType = "playlist",
                    playlistItemIndex = 1,
                    playlistItemCount = 1,
                    playlistId = cover.id
                )
                trackingEvents.add(vodTrackingEvent)
            } else {
                trackingEvents.add(trackingEvent)
            }

            navigateToPlayer(mediaKey, trackingEvents)
        }
    }

    /**
     * The alsalor card is prepended, so it always takes position 0 and shifts the covers by one.
     */
    private fun insertAlsalorCard(originalList: List<Cover>, shouldInsertAlsalorCard: Boolean): List<Cover> {
        return if (shouldInsertAlsalorCard) {
            // Builds a new list, so the caller's list is left unchanged.
            mutableListOf<Cover>(AlsalorCover()).also { it.addAll(originalList) }
        } else {
            originalList
        }
    }

    /**
     * Title, logo and content description are set on every bind. The action and listener are
     * touched only when covers are non-null, so a null list keeps the previous header action.
     */
    private fun bindHeader(state: LaneState) {
        binding.laneHeader.let { header ->
            header.setTitle(state.lane.title)
            header.setArtLogo(state.lane.artLogo)
            header.setContentDescription(state.lane.type.value)

            state.covers?.let { items ->
                val extendedAction = state.lane.targetLink
                // True only when the target link id passes isValidId and the page type is a sports
                // competition. A valid id to any other page type gives false.
                val canNavigateToLaneDetails = extendedAction?.id
                    ?.takeIf { StringUtils.isValidId(it) }
                    ?.let { extendedAction.pageType == TargetLinkPageType.SPORTS_COMPETITION_PAGE }
                    ?: false

                if (shouldShowSeeAll(items, canNavigateToLaneDetails, state)) {
                    if (canNavigateToLaneDetails) {
                        // The target link's label is preferred; without one, the default see-all
                        // text is shown.
                        extendedAction?.label?.let {
                            header.showAction(it, R.drawable.ic_back_right)
                        } ?: header.setAction(R.string.header_see_all, R.drawable.ic_back_right)

                        header.setListener {
                            // The id is read when tapped; without an id the tap does nothing.
                            extendedAction?.id?.let { id ->
                                navigator.navigateTo(
                                    Navigation.findNavController(header),
                                    directions.toSportsCompetition(id),
                                    NavigationOptions.standard()
                                )
                            }
                        }
                    } else {
                        header.setAction(R.string.header_see_all, R.drawable.ic_back_right)
                        binding.laneHeader.setListener {
                            // Directions are built at tap time from all covers in the state, not
                            // the 20-item cap used for display.
                            val laneDirections = buildDirections(state, items)
                            navigator.navigateTo(Navigation.findNavController(header), laneDirections, NavigationOptions.standard())
                        }
                    }
                } else {
                    header.clearAction()
                }
            }
        }
    }

    private fun scrollToStart() {
        binding.laneRecyclerView.scrollToPosition(0)
    }

    private fun clearCallbacks() {
        detachAction()
        attachAction = {}
        detachAction = {}
    }

    private fun startObservingCovers() {
        if (scope != null) {
            scope!!.launch {
                radioPlaybackStore.state.collect(radioCollector)
            }
        }
    }

    /**
     * The card appears only in the lane with that slug and only for sessions without premium.
     */
    private fun shouldShowAlsalorCard(state: LaneState) =
        state.lane.slug == "highlights-auf-plus" && !sessionManager.hasPremium()

    /**
     * True with more than 20 covers or a details link, but never for TV channel or playlist lanes.
     * For example, 21 covers in a standard lane show see-all, while 20 covers do so only with a
     * details link.
     */
    private fun shouldShowSeeAll(items: List<Cover>, canNavigateToLaneDetails: Boolean, state: LaneState) =
         (items.size > 20 || canNavigateToLaneDetails) && state.lane.type != LaneType.TV_CHANNEL_LANE && state.lane.type != LaneType.PLAYLIST_LANE

    private fun PlayableCover.requiresUpsell() = this is SubscriptionCover && this.licenseTypes.isPremiumOnly() && !sessionManager.hasPremium()

    private fun navigateToUpsell(key: MediaPlayerKey, trackingEvent: VodPlaybackRequestedEvent) {
        PlayerEventBus.post(PlayerEvent(key, trackingEvent))
        // Only the sports competition screen passes an entry point; every other screen passes
        // null.
        val entryPoint = if (screenName == "Sports Competition") AlsalorEntryPoint.SPORTS_COMPETITION else null
        val upsellDirections = directions.toAlsalor(entryPoint)
        navigator.navigateTo(
            Navigation.findNavController(this@LaneView),
            upsellDirections,
            trackingEvent = trackingEvent,
            navigationFlag = SettingsUtils.navigationFlag(trackingConfig)
        )
    }

    /**
     * All covers are spread as varargs into the lane details destination.
     */
    private fun buildDirections(state: LaneState, list: List<Cover>): NavDirections {
        return if (state.lane.type == LaneType.TV_CHANNEL_LANE) {
            directions.toLiveTv()
        } else {
            directions.toLaneDetails(
                state.lane.id,
                state.lane.title,
                state.lane.type.value,
                *list.toTypedArray()
            )
        }
    }

    /**
     * Width is two standard widths minus two margins, divided by three with integer division, and
     * the card is square. A 300px width with 8px margin gives (600-16)/3 = 194.
     */
    private fun calculateCardSize(standardCardSizeWidthInPixel: Int): Pair<Int, Int> {
        val width = (standardCardSizeWidthInPixel * 2 - context.resources.getDimensionPixelSize(R.dimen.lane_card_margin) * 2) / 3
        return Pair(width, width)
    }

    /**
     * A second calculator is seeded with the first one's card width. Lane type then decides which
     * derived size, if any, replaces its result.
     */
    private fun calculateCardSizes(): Pair<Int, Int> {
        val cardSizeCalculator = CardSizeCalculator(context, 1.5)
        val cardSizeCalc = CardSizeCalculator(context, 1.5, cardSizeCalculator.cardWidth())
        return when {
            isTvChannelLane() -> {
                calculateCardSize(cardSizeCalc.cardSize().first)
            }
            isSportsTypeLane() -> {
                calculateSportTypeCardSize(cardSizeCalc.cardSize())
            }
            isPlaylistLane() -> {
                calculatePlaylistCardSize(cardSizeCalc.cardSize().first)
            }
            else -> cardSizeCalc.cardSize()
        }
    }

    private fun calculateLaneWidth(): Int {
        // Only the width component is used. For TV channel, sports and playlist lanes that is
        // already the reduced width.
        val (standardCardSizeWidthInPixel) = calculateCardSizes()
        val smallCardSizeWidthInPixel = standardCardSizeWidthInPixel / 2
        val cardsMargin = resources.getDimensionPixelSize(R.dimen.lane_card_margin)

        // With a 300px card and 8px margin, compact gives 600+150+32 = 782px, and the other layout
        // gives 900+150+48 = 1098px.
        return if (FeatureFlags.isCompactLaneEnabled()) {
            standardCardSizeWidthInPixel * 2 + smallCardSizeWidthInPixel  + cardsMargin * 4
        } else {
            standardCardSizeWidthInPixel * 3 + smallCardSizeWidthInPixel + cardsMargin * 6
        }
    }

    private fun calculatePlaylistCardSize(standardCardSizeWidthInPixel: Int): Pair<Int, Int> {
        // Same width rule as calculateCardSize, with the height extended by the playlist footer
        // dimension.
        val width = (standardCardSizeWidthInPixel * 2 - context.resources.getDimensionPixelSize(R.dimen.lane_card_margin) * 2) / 3
        val height = width + resources.getDimensionPixelOffset(R.dimen.lane_playlist_bottom_height)
        return Pair(width, height)
    }

    private fun calculateSportTypeCardSize(standardCardSizeWidthInPixel: Pair<Int, Int>): Pair<Int, Int> {
        // Same width rule again, with the sport type footer dimension added to the height.
        val width = (standardCardSizeWidthInPixel.first * 2 - context.resources.getDimensionPixelSize(R.dimen.lane_card_margin) * 2) / 3
        val height = width + resources.getDimensionPixelOffset(R.dimen.lane_sport_type_bottom_height)
        return Pair(width, height)
    }

    private fun calculateAdjustedCardSize(): Pair<Int, Int> {
        val standardCardSizeWidthInPixel = calculateCardSizes()

        // A wide card spans two cards plus two margins, and its height is kept. A 300px card with
        // 8px margin becomes 616px wide.
        return if (FeatureFlags.isWideCardEnabled()) {
            val adjustedWidth = standardCardSizeWidthInPixel.first * 2 + resources.getDimensionPixelSize(R.dimen.lane_card_margin) * 2
            Pair(adjustedWidth, standardCardSizeWidthInPixel.second)
        } else {
            standardCardSizeWidthInPixel
        }
    }

    /**
     * The current user is captured once when the adapter is created, and taps route to
     * onCoverClicked.
     */
    private fun createAdapter() = ContentAdapter(
        calculateCardSizes(),
        calculateAdjustedCardSize(),
        colorResolver,
        configProvider,
        sessionManager.currentSession().user,
        ::onCoverClicked
    )

    override fun bindState(state: LaneState, position: Int, screenName: String?) {
        this.screenName = screenName
        laneInfo = LaneMetadata(
            state.lane.title,
            state.lane.type.value,
            position,
            state.lane.trackingKey,
            state.lane.id
        )

        // Accessing adapter here may create it, after laneInfo is set, so lane-type sizing
        // applies.
        binding.laneRecyclerView.setAdapter(adapter)

        // TV channel and playlist lanes keep every cover; other lanes show at most the first 20.
        val firstItems = state.covers?.let {
            when (state.lane.type) {
                LaneType.TV_CHANNEL_LANE, LaneType.PLAYLIST_LANE -> it
                else -> it.take(20)
            }
        }

        // With no covers, nothing is submitted and the background is not touched, and callbacks
        // from an earlier bind stay in place.
        if (!firstItems.isNullOrEmpty()) {
            val shouldShowAlsalorCard = shouldShowAlsalorCard(state)
            // The background gradient takes its color from the first shown cover.
            maybeRenderLaneBackground(shouldShowAlsalorCard, firstItems.first().vibrantColor)

            val liveData = state.coversLiveData
            val allCovers = liveData?.value

            // With live covers, the adapter is filled only by coversObserver while attached.
            // Otherwise the capped list, with the optional alsalor card, is submitted once.
            if (liveData != null && allCovers != null && allCovers.hasItems()) {
                // Live cover updates are only observed while the view is attached
                detachAction = { state.coversLiveData?.removeObserver(coversObserver) }
                // These only run on the next attach or detach. A view that is already attached
                // gets no observer until it is attached again.
                attachAction = { state.coversLiveData?.observeForever(coversObserver) }
            } else {
                // Runs any pending detach action before resetting, so an observer from an earlier
                // bind is removed.
                clearCallbacks()

                val coversList = insertAlsalorCard(firstItems, shouldShowAlsalorCard)
                adapter.submit(coversList)
            }
        }

        bindHeader(state)
    }

    /**
     * The attach action runs before the radio collection and visibility tracking.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachAction()

        // Only TV channel lanes get a main-thread scope for radio state updates.
        if (laneInfo?.laneType == LaneType.TV_CHANNEL_LANE.value) {
            scope = CoroutineScope(Dispatchers.Main)
            startObservingCovers()
        }

        trackLaneVisibility(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the live observer before the scope is cancelled and visibility is reported as
        // hidden.
        detachAction()
        scope?.cancel()

        trackLaneVisibility(false)
    }

    /**
     * The same offset drives both the spacing decoration and the snap helper.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        val binding = LaneViewBinding.bind(this)
        bindViewBinding(binding)

        val offset = resources.getDimensionPixelOffset(R.dimen.lane_card_offset)

        val snapHelper = ItemSnapHelper(offset)

        binding.laneRecyclerView.apply {
            addItemDecoration(GridSpacingDecoration(offset))
            layoutManager = this@LaneView.layoutManager
            snapHelper.attach(this)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Accumulates horizontal scroll so the background moves opposite to the
                    // content.
                    gradientScrollPosition += dx
                    this@LaneView.binding.laneBackground.x = -gradientScrollPosition
                }
            })
        }
    }

    /**
     * Only a Bundle from onSaveInstanceState is unpacked. A missing gradient key keeps the current
     * value.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            super.onRestoreInstanceState(LaneStateSaver.superState(state))
            LaneStateSaver.restore(state, this, layoutManager)

            gradientScrollPosition = state.getFloat(KEY_BACKGROUND_SCROLL_POSITION, gradientScrollPosition)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * The gradient offset is saved with the layout manager state, so the background lines up again
     * after restore.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return LaneStateSaver.save(
            super.onSaveInstanceState(),
            layoutManager,
            bundleOf(KEY_BACKGROUND_SCROLL_POSITION to gradientScrollPosition)
        )
    }

    /**
     * Radio channel covers are taken in adapter order and mapped against the playback state, then
     * written back into the radio slots in that same order. Covers [A radio, B, C radio] with
     * updates [A', C'] become [A', B, C']. With fewer updates, the remaining radio covers stay
     * unchanged.
     */
    private val radioCollector = FlowCollector<RadioPlaybackState> { state ->
        val originalCovers = adapter.covers
            .filterIsInstance<ChannelCover>()
            .filter { it.isRadio }

        val updatedCovers = RadioCoverMapper.applyPlaybackState(originalCovers, state)

        if (updatedCovers.hasItems()) {
            val updatedIterator = updatedCovers.iterator()
            adapter.submit(adapter.covers.map { cover ->
                if (cover is ChannelCover && cover.isRadio && updatedIterator.hasNext()) updatedIterator.next() else cover
            })
        }
    }

    /**
     * Subscription covers win over playlist covers. If neither is present, an empty list is
     * submitted and the lane is cleared. The alsalor card is never inserted on this path.
     */
    private val coversObserver = Observer<List<Cover>> { coverList ->
        val subscriptionCovers = coverList.filterIsInstance<SubscriptionCover>()
        val playlistCovers = coverList.filterIsInstance<PlaylistCover>()

        adapter.submit(
            when {
                subscriptionCovers.hasItems() -> subscriptionCovers
                playlistCovers.hasItems() -> {
                    // The scroll to the start happens before the playlist list is submitted.
                    scrollToStart()
                    playlistCovers
                }
                else -> emptyList<Cover>()
            }
        )
    }

    companion object {
        /**
         * Bundle key for the gradient offset, shared by save and restore.
         */
        private const val KEY_BACKGROUND_SCROLL_POSITION = "key_background_gradient_scroll_position"
    }
}
