/*
 * A Compose-backed Android view that draws a hero lane of covers and turns taps into tracking
 * events and navigation. bind stores the screen name and lane context and installs a composable
 * that observes the lane LiveData, draws HeroLane and collects lane events. CoverSelected events
 * go to handleClick, which records a tracking event and then routes by cover type to detail
 * screens, live streams, page teasers or playCover. CoverPlayRequested events go straight to
 * playCover, which builds the player key and tracking extras and hands them to openPlayer.
 * openPlayer chooses between the subscription destination, the registration wall and the player.
 */
package de.renmezo.playerpluggable.testapp.widget

import lanestate.LaneItem
import lanestate.LaneState
import trackingevent.HeroTrackingEvent
import trackingevent.TrackingEvent
import laneevent.LaneEvent
import tracker.EventTracker
import content.join
import playlisttracking.playlistEvent
import herolaneevent.CoverPlayRequested
import herolaneevent.CoverSelected
import chromecast.ChromecastInteractor
import chromecast.isConnected
import marketing.MarketingContentShowRecorder
import marketingevent.ContentShowedEvent

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.AbstractComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.findNavController

import covermodel.TeaserType

import dagger.hilt.android.AndroidEntryPoint

import de.renmezo.playerpluggable.testapp.R
import de.renmezo.playerpluggable.testapp.navigation.PlayerNavigationHelper
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverDurations
import de.renmezo.pluggable.core.cover.DetailsCover
import de.renmezo.pluggable.core.cover.LiveCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.core.cover.PlaylistCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.TeaserCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.WatchNextCover
import de.renmezo.pluggable.core.cover.findImage
import de.renmezo.pluggable.core.cover.joinTexts
import de.renmezo.pluggable.core.cover.provideTrackableInfo
import de.renmezo.pluggable.navigation.common.EntryPoint
import de.renmezo.pluggable.navigation.common.RegWallArgs
import de.renmezo.pluggable.navigation.common.RegWallFlow
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.tracking.segment.event.HeroButtonEvent
import de.renmezo.tracking.segment.event.HeroEvents
import de.renmezo.tracking.segment.event.LiveStreamPlaybackRequestedEvent
import de.renmezo.tracking.segment.event.NavigationExtra
import appnavigation.Directions
import appnavigation.Navigator
import lanecontext.LaneContext
import regwall.RegWallEvent
import regwall.RegWallTracking
import lanebinder.LaneBinder
import herolane.DeviceType
import herolane.HeroLane
import app.orientation.isPhone
import app.orientation.isTablet

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow

/**
 * Hero Lane View for Hero Lane Feature content.
 */
@AndroidEntryPoint
class NewHeroLaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr), LaneBinder<LaneState, Cover> {

  /**
   * Filled in by Hilt because the class is an AndroidEntryPoint; these lateinit fields throw if
   * read before injection.
   */
  @Inject lateinit var navigator: Navigator
  @Inject lateinit var tracker: EventTracker
  @Inject lateinit var chromecastInteractor: ChromecastInteractor
  @Inject lateinit var playerNavigationHelper: PlayerNavigationHelper
  @Inject lateinit var vodPlaybackUtility: VodPlaybackUtility

  /**
   * Stays null until bind runs; the tracking code then falls back to "herolane" for names.
   */
  private var screenName: String? = null
  private var laneContext: LaneContext? = null
  /**
   * Set only inside the LaunchedEffect in setLaneContent, so getItemCount is 0 until the lane
   * LiveData has produced a list and composition has run.
   */
  private var covers: List<Cover>? = null
  /**
   * Gates shouldCreateCompositionOnAttachedToWindow so that no empty composition is created before
   * setContent.
   */
  private var hasContent = false

  /**
   * Lazy, so findNavController runs on first use in a click handler rather than while the view is
   * being constructed.
   */
  private val directions: Directions by lazy { Directions(findNavController()) }

  /**
   * Only handleClick uses this cached controller; openPlayer calls findNavController() again on
   * each call.
   */
  private val navController: NavController by lazy { findNavController() }

  /** Container for the single Lane Composable if one is to be displayed. */
  private val contentState: MutableState<(@Composable () -> Unit)?> = mutableStateOf(null)

  override fun getAccessibilityClassName(): CharSequence = NewHeroLaneView::class.java.name

  /**
   * False until setContent has run; setContent creates the composition itself if the view is
   * already attached.
   */
  override val shouldCreateCompositionOnAttachedToWindow: Boolean
    get() = hasContent

  override fun getItemCount(): Int = covers?.size ?: 0

  /**
   * Pairs every cover with its zero-based index, whether or not it is on screen; three covers give
   * (c0, 0), (c1, 1), (c2, 2).
   */
  override fun getVisibleItems(): List<Pair<Cover, Int>> {
    return covers?.mapIndexed { index, item -> item to index } ?: emptyList()
  }

  /**
   * Each bind replaces the installed composable. laneContext is assigned afterwards but is only
   * read later by the click handlers.
   */
  override fun bind(state: LaneState, position: Int, screenName: String?) {
    this.screenName = screenName
    setLaneContent(update = state.lanes, laneEvents = state.events)
    laneContext = LaneContext(
        name = state.laneModel.title,
        index = position,
        id = state.laneModel.id,
        meta = state.laneModel.meta.sub
    )
  }

  @Composable
  override fun Content() {
    // Draws nothing while no lane composable has been set.
    contentState.value?.invoke()
  }

  /** Tracking for Hero Lane Item click and navigate to detail screens */
  private fun handleClick(
      cover: TrackableCover,
      position: Int
  ) {
    // position is zero-based. The hero event gets it unchanged while TrackingEvent gets position +
    // 1, so the third item is reported as 2 and 3.
    val itemCount = itemCount
    val heroEvent = HeroEvents.heroEvent(
        cover = cover,
        position = position,
        totalItems = itemCount,
        screenId = laneContext?.id,
        screenName = laneContext?.name ?: "herolane",
        laneIndex = laneContext?.index,
        laneType = screenName
    )

    val event = TrackingEvent(
        location = laneContext?.name ?: "herolane",
        lanePosition = laneContext?.index,
        laneName = laneContext?.id,
        position = position + 1,
        lanePropertyTotalPositions = itemCount
    ).apply {
      val trackable = cover.provideTrackableInfo()
      setCoverDetails(brands = null,
          entityId = trackable.getEntityId(),
          entityTitle = trackable.getEntityName(),
          entityType = trackable.getEntityType())
    }
    // Only this generic event is tracked here; heroEvent travels as a navigation extra.
    tracker.track(event)

    val trackingEvents = arrayOf(heroEvent)

    // Any TrackableCover subtype not listed reaches the else branch and throws, so a new cover
    // type needs its own branch. A PlaylistCover without a playlistItem does nothing.
    when (cover) {
      is SeriesCover ->
        navigator.navigate(navController, directions.series(cover), *trackingEvents)
      is MovieCover ->
        navigator.navigate(navController, directions.movie(cover), *trackingEvents)
      is CompilationCover -> {
        navigator.navigate(navController, directions.compilation(cover), *trackingEvents)
      }
      is PlaylistCover ->
        cover.playlistItem?.let {
          playCover(cover, it, position)
        }
      is TeaserCover -> {
        when (cover.type) {
          TeaserType.STANDARD -> {
            // Only standard teasers with a channel id start a live stream. The duration is
            // converted to whole seconds, so 90000 ms becomes 90, and a missing brand title or
            // license list is sent as "-1".
            cover.channelId?.let { channelId ->
              navigator.playLiveStream(
                  channelId.toInt(),
                  withEpg = false,
                  trackingEvent = LiveStreamPlaybackRequestedEvent(
                      assetId = cover.brands?.firstOrNull()?.streams?.firstOrNull()?.id,
                      assetType = "livestream",
                      package_ = cover.brands?.firstOrNull()?.title ?: "-1",
                      caption = cover.texts?.joinTexts(),
                      containerTitle = laneContext?.name ?: "herolane",
                      position = laneContext?.index,
                      duration = TimeUnit.MILLISECONDS.toSeconds(CoverDurations.durationMs(cover)),
                      method = laneContext?.id,
                      containerId = -1,
                      licenseType = cover.licenseTypes.join() ?: "-1",
                      lanePropertyTotalPositions = itemCount,
                      screenName = screenName
                      )
              )
            }
          }
          // Page teasers open their path with a button event; a teaser without a path does
          // nothing.
          TeaserType.PAGE_TEASER -> {
            val trackEvent = HeroButtonEvent(
              label = cover.label ?: "",
              surface = "detailhero",
              eventType = "button",
              eventSource = screenName
            )
            cover.path?.let {
              navigator.navigateTo(it, trackEvent)
            }
          }
        }
      }
      is WatchNextCover -> {
        // Plays only when watch-next data is present; otherwise the tap has no effect.
        if (cover.watchNext != null) {
          playCover(cover, cover as PlayableCover, position)
        }
      }
      is LiveCover -> {
        playCover(cover, cover as PlayableCover, position)
      }
      else -> throw IllegalArgumentException("Unknown cover type ${cover.contentType}")
    }
  }

  private fun playCover(
      cover: TrackableCover,
      watchCover: PlayableCover,
      position: Int,
  ) {
    val color = cover.images?.findImage(Image.ImageType.HERO_LANDSCAPE)
      ?: ContextCompat.getColor(context, R.color.dark_grey_two)
    // Converts the colour int to unpadded lowercase two's-complement hex, so opaque black
    // (-16777216) becomes "ff000000".
    val coverBgColorString = Integer.toHexString(color)

    val vodEvent = vodPlaybackUtility.vodEvent(
        watchCover = watchCover,
        trackableCover = cover,
        position = position,
        laneContext = laneContext,
        totalItems = itemCount,
        screenName = screenName,
        qualifier = "herolane"
    )
    val mediaPlayerKey = vodPlaybackUtility.mediaKey(
        watchCover = watchCover,
        trackableCover = cover,
        backgroundColor = color,
        coverBgColorString = coverBgColorString,
        position = position,
        laneContext = laneContext,
        vodEvent = vodEvent
    )
    // The when yields a nullable Boolean and "== true" turns null into false. DetailsCover and
    // WatchNextCover are tested before PlayableCover, so a cover that matches both uses its
    // watchNext flag.
    val requiresRegistration = when (cover) {
      is DetailsCover -> cover.watchNext?.isRegistrationRequired
      is WatchNextCover -> cover.watchNext?.isRegistrationRequired
      is PlaylistCover -> watchCover.isRegistrationRequired
      is PlayableCover -> cover.isRegistrationRequired
      is TeaserCover -> false
      else -> watchCover.isRegistrationRequired
    } == true
    // A lambda, evaluated only when openPlayer checks it first. Only DetailsCover and
    // WatchNextCover can require a subscription; every other cover gives false.
    val requiredSubscription = {
      val watchNext = when (cover) {
        is DetailsCover -> cover.watchNext
        is WatchNextCover -> cover.watchNext
        else -> null
      }
      watchNext?.isSubscriptionRequired() == true
    }

    // A missing resume position counts as 0, so isResuming becomes false.
    val resumePositionMs = watchCover.resumePosition?.positionMs ?: 0L
    val position1Based = position + 1
    // Playlists get their playlist event followed by a copy of the VOD event set to position 1 in
    // a "playlist" container; other covers get only the VOD event. The first entry is the one
    // handed to the registration wall.
    val trackingEvents = buildList<NavigationExtra> {
      if (cover is PlaylistCover) {
        val compilationEvent = cover.playlistEvent(
            laneContext = laneContext,
            position = position1Based,
            totalItems = itemCount,
            screenName = screenName
        )
        add(compilationEvent)

        val texts = cover.texts?.joinTexts()
        val lastVodEvent = vodEvent.copy(
            volume = 1,
            lanePosition = position1Based,
            containerId = cover.id,
            containerTitle = "playlist",
            position = 1,
            caption = texts
        )
        add(lastVodEvent)
      } else {
        add(vodEvent)
      }
    }
    val heroTrackingEvent = HeroTrackingEvent(
      location = HeroTrackingEvent.sanitize(cover.texts?.joinTexts()),
      lanePosition = laneContext?.index,
      laneName = laneContext?.id,
      position = position1Based,
      lanePropertyTotalPositions = itemCount
    ).apply {
      setCoverInfo(cover.provideTrackableInfo())
    }
    // Tracked before openPlayer, so it is sent whichever destination is chosen.
    tracker.track(heroTrackingEvent)
    openPlayer(mediaPlayerKey, trackingEvents, requiresRegistration, requiredSubscription, resumePositionMs > 0)
  }

  /**
   * Subscription takes precedence over registration, and plain playback comes last. Only the
   * playback branch records the marketing event and resolves a player destination through
   * playerNavigationHelper.
   */
  private fun openPlayer(mediaPlayerKey: MediaPlayerKey, trackingEvents: List<NavigationExtra>, registrationRequired: Boolean, subscriptionRequired: () -> Boolean, isResuming: Boolean) {
    if (subscriptionRequired()) {
      val destination = directions.playbackDestination()
      navigator.navigate(findNavController(), destination, *trackingEvents.toTypedArray(), chromecastMayBeConnected = chromecastInteractor.isConnected)
    } else if (registrationRequired) {
      // The registration wall gets the player key and only the first tracking extra; the
      // navigation call itself carries none.
      RegWallTracking.dispatch(RegWallEvent(mediaPlayerKey, trackingEvents.firstOrNull()))
      navigator.navigate(
          findNavController(),
          directions.regWall(RegWallArgs(isResume = isResuming, mode = RegWallFlow.MOBILE_VOD, entryPoint = EntryPoint.HERO_LANE)),
          singleTop = false)
    } else {
      MarketingContentShowRecorder.record(ContentShowedEvent.HERO.key)
      val destination = playerNavigationHelper.destinationFor(mediaPlayerKey, directions, "NewHeroLaneView")
      navigator.navigate(findNavController(), destination, *trackingEvents.toTypedArray(), chromecastMayBeConnected = chromecastInteractor.isConnected)
    }
  }

  private fun setLaneContent(update: LiveData<List<LaneItem>>, laneEvents: Flow<LaneEvent>) {
    setContent {
      // Returns from the composable while the LiveData holds no value, so nothing is drawn and
      // covers is not updated.
      val lanes = update.observeAsState().value ?: return@setContent
      val laneItems = lanes.map { it.heroItem }.toImmutableList()
      val deviceType = if (isPhone()) {
        DeviceType.Phone
      } else if (isTablet()) {
        // Devices that are neither phone nor tablet throw during composition.
        DeviceType.Tablet
      } else error("Device Not supported!")
      HeroLane(laneItems, deviceType)
      // Keyed on the lane list and event flow. A new list cancels the previous collection and
      // starts a new one, and covers is refreshed before events are collected, so item counts
      // match the drawn lane.
      LaunchedEffect(lanes, laneEvents) {
        covers = lanes.map { it.cover }
        laneEvents.collect { event ->
          if (event is CoverSelected) {
            handleClick(event.cover, event.position)
          } else if (event is CoverPlayRequested) {
            playCover(event.cover, event.watchCover, event.position)
          }
        }
      }
    }
  }

  /** Sets the lane composable to be displayed. */
  private fun setContent(content: @Composable () -> Unit) {
    // Must be set before createComposition so the attach-time check agrees with the content now
    // present.
    hasContent = true
    contentState.value = content
    // the composition has to be created explicitly when the view is already attached to the window
    if (isAttachedToWindow) {
      createComposition()
    }
  }
}
