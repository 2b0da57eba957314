/*
 * Shows a hero-lane carousel in Compose and turns taps on its covers into detail navigation, live
 * streams, page links, playback, or registration and subscription walls, tracking each tap. `bind`
 * stores the screen name and the lane's `PageContext`, then installs composable content that
 * observes the lane's items `LiveData`. A `LaunchedEffect` inside that content caches the covers
 * for the item count and collects lane events. Cover clicks go to `onCoverClick` and playable
 * clicks go to `startPlayback`, which ends in `navigateToPlayer`. The lateinit dependencies must
 * be assigned before the first event is collected.
 */
package de.ixviren.mobile.app.widget

import Di.toPlaylistClickEvent
import Hn.LicenseFormatter
import Ko.ElementEvent
import Ko.TitleElementEvent
import Ln.TeaserType
import Zo.Tracker
import Fn.ChromecastInteractor
import Fn.ChromecastState
import Go.PageContext
import Hd.AnalyticsLogger
import Kd.Videoplayer
import Ki.DeviceType
import Ki.LaneCarousel
import Nn.LaneModel
import Ok.isPhone
import Ok.isTablet
import Tk.ContentSurface
import de.ixviren.mobile.app.R as UiR
import de.ixviren.mobile.app.navigation.PlayerNavigationHelper
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverDuration
import de.renmezo.pluggable.core.cover.CoverTextUtils
import de.renmezo.pluggable.core.cover.CoverTrackingUtils
import de.renmezo.pluggable.core.cover.DetailsCover
import de.renmezo.pluggable.core.cover.EpisodeCover2
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.core.cover.PlaylistCover
import de.renmezo.pluggable.core.cover.RegistrationCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.TeaserCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.dominantColor
import de.renmezo.pluggable.navigation.common.EntryPoint
import de.renmezo.pluggable.navigation.common.RegWallArgs
import de.renmezo.pluggable.navigation.common.RegWallFlow
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.tracking.segment.event.ButtonClickEvent
import de.renmezo.tracking.segment.event.LiveStreamPlaybackRequestedEvent
import de.renmezo.tracking.segment.event.SegmentEvent
import de.renmezo.tracking.segment.event.SegmentEventFactory
import ho.DirectionsFactory
import ho.Navigator
import i3.NavController
import i3.NavControllerProvider
import nh.LaneItem
import nh.LaneState
import po.MediaPlayerRegWallEvent
import po.PlayerEventBus
import qh.CoverClickEvent
import qh.PlayableClickEvent
import uo.ListItemBinder
import xh.LaneEvent
import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.collections.immutable.toImmutableList

/** Hero lane rendered via Compose. */
class NewHeroLaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseComposeLaneView(
    context,
    attrs,
    defStyleAttr
), ListItemBinder<LaneState, Cover> {

    /**
     * Read only from the click handlers, so it must be set before lane events arrive; reading it
     * unset throws `UninitializedPropertyAccessException`.
     */
    lateinit var navigator: Navigator
    lateinit var vodPlaybackUtility: VodPlaybackUtility
    lateinit var playerNavigationHelper: PlayerNavigationHelper
    lateinit var tracker: Tracker
    lateinit var chromecastInteractor: ChromecastInteractor

    /**
     * Both lookups run lazily on first use rather than at construction. `navigateToPlayer` calls
     * `NavControllerProvider.get(this)` again instead of using `navController`.
     */
    private val directions: DirectionsFactory by lazy { DirectionsFactory(NavControllerProvider.get(this)) }
    private val navController: NavController by lazy { NavControllerProvider.get(this) }

    /**
     * Stays null until the `LaunchedEffect` first runs, so `getItemCount` reports 0 and
     * `getVisibleItems` reports an empty list until then.
     */
    private var items: List<Cover>? = null
    private var screenName: String? = null
    /**
     * When null, tracking falls back to the lane type "herolane" with a null position and segment.
     */
    private var lane: PageContext? = null
    /**
     * Held in Compose state so that `Content` recomposes whenever `setContent` swaps in a new
     * lambda.
     */
    private val contentState = mutableStateOf<(@Composable () -> Unit)?>(null)
    /**
     * Turns true on the first `setContent` and is never reset.
     */
    private var contentReady = false

    @Composable
    override fun Content() {
        // Draws nothing until `bind` has installed content.
        contentState.value?.invoke()
    }

    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * Pairs each cached cover with its zero-based index, for example three covers give (c0,0),
     * (c1,1), (c2,2). Every cover is reported whether or not it is scrolled into view.
     */
    override fun getVisibleItems(): List<Pair<Cover, Int>> =
        items?.mapIndexed { index, cover ->
            cover to index
        } ?: emptyList()

    /**
     * True only after `setContent` has run, so an unbound view attached to a window reports false.
     */
    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = contentReady

    override fun getAccessibilityClassName(): CharSequence = NewHeroLaneView::class.java.name

    /**
     * `updateLane` runs right after content is installed. Events are collected only inside the
     * effect, after composition, so click handlers read the new lane context.
     */
    override fun bind(state: LaneState, position: Int, screenName: String?) {
        this.screenName = screenName

        updateContent(
            update = state.itemsLiveData,
            laneEvents = state.events
        )
        updateLane(state.lane, position)
    }

    private fun updateLane(model: LaneModel, position: Int) {
        // `position` is the lane's position on the page and becomes `lane?.position` in every
        // tracking event.
        lane = PageContext(model.type, model.header.segment, position, id = model.id)
    }

    private fun updateContent(
        update: LiveData<List<LaneItem>>,
        laneEvents: Flow<LaneEvent>
    ) {
        setContent {
            // Nothing is composed until the `LiveData` holds a value. Each new list recomposes the
            // carousel.
            update.observeAsState().value?.let { items ->
                ContentSurface {
                    val laneItems = items.map { it.uiModel }.toImmutableList()
                    // Only phone and tablet layouts exist for the hero lane
                    val deviceType = if (isPhone()) {
                        DeviceType.Phone
                    } else if (isTablet()) {
                        DeviceType.Tablet
                    } else {
                        throw IllegalStateException("Device Not supported!")
                    }
                    LaneCarousel(laneItems, deviceType)
                    // Keyed on the list and the flow, so a new value of either cancels the old
                    // collector and starts one new one. The cover cache is refreshed before
                    // `collect` suspends for the lifetime of the effect.
                    LaunchedEffect(items, laneEvents) {
                        this@NewHeroLaneView.items = items.map { it.cover }

                        // Events of any other type are ignored.
                        laneEvents.collect { event ->
                            when (event) {
                                is CoverClickEvent -> {
                                    onCoverClick(event.cover, event.position)
                                }
                                is PlayableClickEvent -> {
                                    startPlayback(event.cover, event.videoCover, event.position)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Setting the state recomposes an existing composition. If the view is not yet attached,
     * composition creation is left to attach time, which `contentReady` now allows.
     */
    private fun setContent(content: @Composable () -> Unit) {
        contentReady = true
        contentState.value = content

        if (isAttachedToWindow) {
            createComposition()
        }
    }

    @Suppress("LongMethod")
    private fun onCoverClick(cover: TrackableCover, position: Int) {
        // Uses the zero-based click position, while the element event below is one-based: the
        // third cover gives 2 here and 3 there.
        val event = SegmentEventFactory.create(
            cover,
            position,
            getItemCount(),
            lane?.segment,
            lane?.type ?: "herolane",
            lane?.position,
            screenName
        )
        val elementEvent = ElementEvent(
            lane?.type ?: "herolane",
            lane?.position,
            lane?.segment,
            position + 1,
            getItemCount()
        )
        val stats = CoverTrackingUtils.trackingStats(cover)
        // The element event is tracked for every click before the type switch. This includes
        // clicks that end up doing nothing, such as a playlist without `playlistItem` or an
        // episode without `watchNext`.
        elementEvent.addContentInfo(null, stats.id, stats.type, stats.title)
        tracker.track(elementEvent)
        // This Segment event is passed only to the series, movie and compilation navigations; the
        // other branches send their own events.
        val trackingEvents = arrayOf(event)
        when (cover) {
            is SeriesCover -> navigator.navigate(
                navController, directions.seriesDirection(cover), *trackingEvents
            )
            is MovieCover -> navigator.navigate(
                navController, directions.movieDirection(cover), *trackingEvents
            )
            is CompilationCover -> navigator.navigate(
                navController, directions.compilationDirection(cover), *trackingEvents
            )
            is PlaylistCover -> cover.playlistItem?.let { videoCover ->
                startPlayback(cover, videoCover, position)
            }
            is TeaserCover -> when (cover.type) {
                // A live stream opens only when `channelId` is present. A missing first brand
                // gives the slug "-1". `clickPosition` is fixed at -1, and a license that formats
                // to null becomes "-1". `toSeconds` truncates, so 90500 ms becomes 90.
                TeaserType.STANDARD -> cover.channelId?.toInt()?.let { channelId ->
                        val liveStreamId = cover.brands?.firstOrNull()?.streams?.firstOrNull()?.id
                        val slug = cover.brands?.firstOrNull()?.title ?: "-1"
                        navigator.openLiveStream(
                            channelId,
                            false,
                            LiveStreamPlaybackRequestedEvent(
                                assetType = "livestream",
                                liveStreamSlug = slug,
                                liveStreamTitle = cover.texts?.let(CoverTextUtils::mainTitle),
                                livestreamId = liveStreamId,
                                laneType = lane?.type ?: "herolane",
                                lanePosition = lane?.position,
                                totalDuration = TimeUnit.MILLISECONDS.toSeconds(CoverDuration.durationMs(cover)),
                                laneSegment = lane?.segment,
                                clickPosition = -1,
                                licenseType = LicenseFormatter.format(cover.licenseTypes) ?: "-1",
                                laneSize = getItemCount(),
                                previousScreenName = screenName
                            )
                        )
                    }
                // A missing label gives an empty button name. Without a path no navigation
                // happens, although the element event was already tracked.
                TeaserType.PAGE_TEASER -> {
                    val navigationTrackingEvent = ButtonClickEvent(
                        buttonName = cover.label.orEmpty(),
                        clickTarget = "detailhero",
                        buttonType = "button",
                        previousScreenName = screenName,
                    )
                    cover.path?.let {
                        navigator.navigateTo(
                            path = it,
                            trackingEvent = navigationTrackingEvent
                        )
                    }
                }
            }
            is EpisodeCover2 -> if (cover.watchNext != null) {
                // The episode cover serves as both the base cover and the playable video cover.
                startPlayback(cover, cover as PlayableCover, position)
            }
            is RegistrationCover -> startPlayback(cover, cover as PlayableCover, position)
            else -> throw IllegalArgumentException("Unknown cover type " + cover.contentType)
        }
    }

    @Suppress("LongMethod")
    private fun startPlayback(baseCover: TrackableCover, videoCover: PlayableCover, position: Int) {
        // Uses the hero landscape image's dominant color, or the primary theme color when there is
        // none. `toHexString` renders ARGB without leading zeros, so 0xFF112233 becomes
        // "ff112233".
        val intDominantColor = baseCover.images?.dominantColor(Image.ImageType.HERO_LANDSCAPE)
            ?: ContextCompat.getColor(context, UiR.color.ssdColorPrimary)
        val dominantColor = Integer.toHexString(intDominantColor)
        val videoAccessTrackingEvent = vodPlaybackUtility.createPlaybackEvent(
            videoCover = videoCover,
            cover = baseCover,
            position = position,
            lane = lane,
            laneSize = getItemCount(),
            previousScreenName = screenName,
            positionClickTarget = "herolane"
        )
        val mediaPlayerKey = vodPlaybackUtility.createMediaPlayerKey(
            videoCover = videoCover,
            cover = baseCover,
            dominantColorInt = intDominantColor,
            dominantColorHex = dominantColor,
            position = position,
            lane = lane,
            videoAccessTrackingEvent = videoAccessTrackingEvent
        )
        // A missing `watchNext` yields null, which `== true` turns into false. `DetailsCover` and
        // `EpisodeCover2` are matched before the broader `PlayableCover` case, so their
        // `watchNext` decides.
        val isRegistrationRequired = when (baseCover) {
            is DetailsCover -> baseCover.watchNext?.isRegistrationRequired()
            is EpisodeCover2 -> baseCover.watchNext?.isRegistrationRequired()
            is PlaylistCover -> videoCover.isRegistrationRequired()
            is PlayableCover -> baseCover.isRegistrationRequired()
            is TeaserCover -> false
            else -> videoCover.isRegistrationRequired()
        } == true

        // Built as a lambda so the check runs only when `navigateToPlayer` evaluates it. Only
        // details and episode covers with `watchNext` can require a subscription.
        val isSubscriptionRequired = {
            if (baseCover is DetailsCover) {
                baseCover.watchNext?.isSubscriptionRequired() == true
            } else if (baseCover is EpisodeCover2) {
                baseCover.watchNext?.isSubscriptionRequired() == true
            } else {
                false
            }
        }
        // Any saved position above zero marks the start as a resume, which is passed to the
        // registration wall.
        val resumePosition = videoCover.resumePosition?.positionMs ?: 0L
        // One-based position shared by the playlist events and the title element event.
        val pos = position + 1
        // For a playlist the list order is the playlist click event first, then the access event
        // re-parented to the playlist. A playlist at position 0 gets `parentPosition` 1,
        // `positionInParent` 1 and `parentNoOfElements` 1. The order matters because the
        // registration branch forwards only the first event.
        val sendEvents = when (baseCover) {
            is PlaylistCover -> {
                val events = mutableListOf<SegmentEvent>()
                events += baseCover.toPlaylistClickEvent(
                    lane,
                    pos,
                    getItemCount(),
                    screenName
                )
                val jalveRixEvent = videoAccessTrackingEvent.copy(
                    parentId = baseCover.texts?.let(CoverTextUtils::mainTitle),
                    parentPosition = pos,
                    parentType = "playlist",
                    positionInParent = 1,
                    parentNoOfElements = 1,
                    id = baseCover.id
                )
                events += jalveRixEvent
                events
            }
            else -> listOf(videoAccessTrackingEvent)
        }

        // Tracked on every playback attempt, including those that are redirected to a wall below.
        val elementEvent: ElementEvent = TitleElementEvent(
            TitleElementEvent.normalizeTitle(baseCover.texts?.let(CoverTextUtils::mainTitle)),
            lane?.position,
            lane?.segment,
            pos,
            getItemCount()
        )

        elementEvent.addStats(CoverTrackingUtils.trackingStats(baseCover))
        tracker.track(elementEvent)
        navigateToPlayer(
            mediaPlayerKey,
            sendEvents,
            isRegistrationRequired,
            isSubscriptionRequired,
            resumePosition > 0L
        )
    }

    private fun navigateToPlayer(
        mediaPlayerKey: MediaPlayerKey,
        trackingEvents: List<SegmentEvent>,
        registrationRequired: Boolean,
        subscriptionRequired: () -> Boolean,
        isResuming: Boolean
    ) {
        // Precedence is subscription, then registration, then playback. A subscription requirement
        // sends the user to the default direction with all tracking events and the Chromecast
        // state. A registration requirement posts the player key and only the first tracking event
        // to `PlayerEventBus`, then opens the wall without tracking events and with
        // `launchSingleTop` false.
        if (subscriptionRequired()) {
            navigator.navigate(NavControllerProvider.get(this), directions.defaultDirection(), *trackingEvents.toTypedArray(),
                chromecastState = ChromecastState.from(chromecastInteractor))
        } else if (registrationRequired) {
            PlayerEventBus.post(MediaPlayerRegWallEvent(mediaPlayerKey, trackingEvents.firstOrNull()))
            navigator.navigate(NavControllerProvider.get(this), directions
                .regWallDirection(RegWallArgs(isResuming, RegWallFlow.MOBILE_VOD, EntryPoint.HERO_LANE)),
                launchSingleTop = false)
        } else {
            // Logged only when playback actually starts, just before navigating to the player
            // direction.
            AnalyticsLogger.log(Videoplayer.Action.Start.key)
            val direction = playerNavigationHelper
                .createDirection(mediaPlayerKey, directions, "NewHeroLaneView")
            navigator.navigate(NavControllerProvider.get(this), direction, *trackingEvents.toTypedArray(),
                chromecastState = ChromecastState.from(chromecastInteractor))
        }
    }
}
