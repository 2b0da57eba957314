/*
 * Shows a hero lane of covers through Compose and turns card and action clicks into tracking
 * events followed by navigation to a detail page, live TV, a sub-home, a gate screen or the media
 * player. reportVisible is the entry point. It stores the screen name, installs the composable,
 * which observes the item LiveData and collects the lane's click Flow, and then stores lane
 * tracking data. The click handlers read the shared fields lane, items and screenName at click
 * time, and they use the lateinit collaborators, which must be assigned before any click arrives.
 * Each click is tracked before any navigation, and playback passes through openPlayback, which may
 * send the user to a subscription or registration screen instead of the player.
 */
package de.ixviren.mobile.app.editorial.view.hero

import app.analytics.events2.AssetSelectedEvent
import app.analytics.events2.CTAButtonClickEvent as CtaClickEvent
import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import chromecast2.ChromecastView
import app.teaser2.TeaserType
import uihelpers.toCoverTracking
import de.ixviren.legacy.navigation.AuthEntryPoint
import de.ixviren.mobile.app.navigation.DirectionsBuilder
import de.ixviren.mobile.app.playback.PlaybackController
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.DetailsCover
import de.renmezo.pluggable.core.cover.HighlightsExtraCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.core.cover.PlaylistCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.SportsMatchCover
import de.renmezo.pluggable.core.cover.TeaserCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.TrailerCover
import de.renmezo.pluggable.core.cover.durationOf
import de.renmezo.pluggable.core.cover.findVibrantColor
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.pluggable.core.cover.toCoverIds
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationFragmentState
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.prirodor.R
import de.renmezo.tracking.event.BaseTrackingEvent
import de.renmezo.tracking.event.playback.LiveStreamPlaybackRequestedEvent
import app.orientation.isPhone
import app.orientation.isTablet
import app.lanes3.EditorialEvent
import editorial.lanes.EditorialPathStorage
import androidx.core.content.ContextCompat
import hero.DeviceType2
import hero.HeroLaneComposable
import herolane.HeroLaneData
import herolane.HeroLaneItem
import j7.n0_2
import java.util.concurrent.TimeUnit
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import epg.model.Lane as Lane2
import app.tracking5.LaneTrackingData
import app.legacy.navigation.NavigationController
import app.player.CurrentPlayerKeyHolder
import app.teaser.tracking.TeaserClickEvent
import app.teaser.tracking.TeaserPlayClickEvent
import app.tracking10.LegacyTracker
import view.delegate.VisibleItemsProvider
import app.playback.ui.PlaybackTrackingFactory

class HeroLaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HeroLaneBase(context, attrs, defStyleAttr), VisibleItemsProvider<HeroLaneData, Cover> {

    /**
     * Null until reportVisible runs. Every handler then falls back to "herolane" as the lane name
     * and to null for the lane type and display position.
     */
    private var lane: LaneTrackingData? = null
    /**
     * Assigned inside the LaunchedEffect once the LiveData has emitted. The isInitialized checks
     * below make the count 0 and the visible list empty before that.
     */
    private lateinit var items: List<Cover>
    private var screenName: String? = null
    /**
     * Resolved on first use and reused for detail navigation in onCoverClick; openPlayback calls
     * n0_2.a(this) again instead.
     */
    private val navController by lazy {
        n0_2.a(this)
    }

    /**
     * Injected from outside; a click handled before these are assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: NavigationController
    lateinit var playbackNavigator: PlaybackController
    lateinit var tracker: LegacyTracker
    lateinit var chromecastInteractor: ChromecastView
    lateinit var vodPlaybackUtility: PlaybackTrackingFactory
    lateinit var directions: DirectionsBuilder
    lateinit var editorialPathStorage: EditorialPathStorage

    override fun getAccessibilityClassName(): CharSequence = HeroLaneView::class.java.name

    override fun getItemCount(): Int = if (::items.isInitialized) items.size else 0

    /**
     * Reports every held cover, not only those on screen, paired with its zero-based index; three
     * covers give (c0, 0), (c1, 1), (c2, 2).
     */
    override fun getVisibleItems(): List<Pair<Cover, Int>> {
        return if (::items.isInitialized) {
            items.mapIndexed { index, cover -> cover to index }
        } else {
            emptyList()
        }
    }

    /**
     * Click handlers read lane and screenName when a click arrives, so the lane set just after
     * setContent is the one they use.
     */
    override fun reportVisible(
        state: HeroLaneData,
        position: Int,
        screenName: String?
    ) {
        this.screenName = screenName
        updateContent(state.items, state.events)
        updateLane(state.lane, position)
    }

    private fun updateContent(
        update: LiveData<List<HeroLaneItem>>,
        laneEvents: Flow<EditorialEvent.CoverEvent>
    ) {
        setContent {
            // Null until the LiveData emits, and nothing is composed in that case.
            val itemsState = update.observeAsState().value
            itemsState?.let { items ->
                val gridItems = items.map { it.uiModel }.toImmutableList()
                // Checked on each recomposition; a device that is neither phone nor tablet makes
                // composition throw.
                val deviceType = when {
                    isPhone() -> DeviceType2.Phone
                    isTablet() -> DeviceType2.Tablet
                    else -> throw IllegalStateException("Device Not supported!")
                }
                HeroLaneComposable(
                    gridItems,
                    deviceType
                )
                // Keyed on the item list and the event flow, so a new list cancels the running
                // collector, replaces items and starts collecting again. collect suspends until
                // cancellation.
                LaunchedEffect(items, laneEvents) {
                    // Kept in the same order as the grid models so event positions index the same
                    // covers that getItemCount counts.
                    this@HeroLaneView.items = items.map { it.trackableCover }
                    laneEvents.collect {
                        when (it) {
                            is EditorialEvent.CoverEvent.CardClick -> {
                                onCoverClick(it.cover, it.position)
                            }

                            is EditorialEvent.CoverEvent.ActionClick -> {
                                playCover(
                                    it.cover,
                                    it.watchCover,
                                    it.position
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun updateLane(
        newLane: Lane2,
        position: Int
    ) {
        // Captures the headline, type value, id and the lane's display position for every later
        // tracking event.
        lane = LaneTrackingData(newLane.headline, newLane.type.value, position, laneId = newLane.id)
    }

    /**
     * Always sends the generic TeaserClickEvent first, then dispatches on the cover type.
     */
    private fun onCoverClick(cover: TrackableCover, position: Int) {
        // Built for every click but tracked only in the series, movie and compilation branches.
        val assetEvent = AssetSelectedEvent.create(
            cover = cover,
            elementPosition = position,
            elementTotalCount = getItemCount(),
            laneType = lane?.laneType,
            laneName = lane?.laneName ?: "herolane",
            lanePosition = lane?.displayPosition,
            screenName = screenName
        )

        // Generic Click Events
        val clickEvent = TeaserClickEvent(
            laneLabel = lane?.laneName ?: "herolane",
            lanePosition = lane?.displayPosition,
            laneType = lane?.laneType,
            teaserPosition = position + 1,
            teasersCount = getItemCount()
        )
        clickEvent.setIds(cover.toCoverIds())
        tracker.track(clickEvent)

        // Branches are tested in order, so a cover matching several types takes the first branch
        // that matches.
        when (cover) {
            is SeriesCover -> {
                // Series Selected
                tracker.track(assetEvent)
                navigator.navigate(
                    navController,
                    directions.buildFormatSeriesDetailFragmentDirections(cover)
                )
            }

            is MovieCover -> {
                // Movie Selected
                tracker.track(assetEvent)
                navigator.navigate(
                    navController,
                    directions.buildMovieDetailFragmentDirections(cover)
                )
            }

            is CompilationCover -> {
                // Compilation Selected
                tracker.track(assetEvent)
                navigator.navigate(
                    navController,
                    directions.buildCompilationDetailFragmentDirections(cover)
                )
            }

            is PlaylistCover -> {
                // Playlist Selected
                cover.playlistItem?.let {
                    // A playlist without a playlistItem ends with only the click event tracked.
                    playCover(cover, it, position)
                }
            }

            is TeaserCover -> {
                when (cover.type) {
                    TeaserType.STANDARD -> {
                        // Livestream Selected
                        cover.channelId?.let { channelId ->
                            val id = cover.brands?.firstOrNull()?.streams?.firstOrNull()?.id
                            // "-1" is used as the stream name when the first brand has no title.
                            val assetTitle = cover.brands?.firstOrNull()?.title ?: "-1"
                            val titleText = cover.texts?.getTitleText()
                            val lanePosition = lane?.laneName ?: "herolane"
                            val laneDisplayPosition = lane?.displayPosition
                            val laneType = lane?.laneType
                            // Treats durationOf as milliseconds, so 90000 becomes a playback
                            // length of 90 seconds.
                            val assetDuration = TimeUnit.MILLISECONDS.toSeconds(
                                cover.durationOf()
                            )

                            val lsStartEvent = LiveStreamPlaybackRequestedEvent(
                                streamName = assetTitle,
                                programGenre = null,
                                programName = titleText,
                                streamId = id,
                                playbackLength = assetDuration,
                                position = -1,
                                context = lanePosition,
                                displayPosition = laneDisplayPosition,
                                laneEntryPoint = laneType,
                                resultsCount = getItemCount(),
                                screenName = screenName,
                            )

                            tracker.track(lsStartEvent)
                            navigator.openLiveTv(channelId, false)
                        }
                    }

                    TeaserType.PAGE_TEASER -> {
                        val ctaEvent = CtaClickEvent(
                            elementName = cover.label ?: "",
                            elementType = "button",
                            screenName = screenName
                        )
                        tracker.track(ctaEvent)
                        // Without a path, only the CTA event is sent.
                        cover.path?.let { navigator.openSubHome(it) }
                    }
                }
            }

            is SportsMatchCover, is HighlightsExtraCover, is TrailerCover -> {
                // Trailers / Highlights / Sports Item
                if (cover is SportsMatchCover && cover.watchNext == null) {
                    return
                }
                // The cover itself is passed as the playable item for these three types.
                playCover(cover, cover as PlayableCover, position)
            }

            else -> {
                // Reached after the click event has already been tracked, so an unhandled cover
                // type still counts as a click before the exception.
                throw IllegalArgumentException("Unknown cover type ${cover.contentType}")
            }
        }
    }

    /**
     * Builds the VOD tracking event and the player key, tracks the play click and then the asset
     * events, and hands the key to openPlayback.
     */
    private fun playCover(cover: TrackableCover, watchCover: PlayableCover, position: Int) {
        // Falls back to the resource colour when there are no images or no vibrant colour for the
        // hero landscape image.
        val vibrantColor = cover.images?.findVibrantColor(Image.ImageType.HERO_LANDSCAPE)
            ?: ContextCompat.getColor(context, R.color.vibrant_color_fallback)
        val screenPath = screenName
        val itemCount = getItemCount()

        val vodEvent = vodPlaybackUtility.createVodPlaybackEvent(
            watchCover = watchCover,
            cover = cover,
            position = position,
            laneTrackingData = lane,
            itemCount = itemCount,
            screenName = screenPath,
            laneFallbackName = "herolane"
        )

        // The key carries the VOD event, so the player key and the tracked asset event share the
        // same data.
        val mediaPlayerKey = vodPlaybackUtility.createMediaPlayerKey(
            watchCover = watchCover,
            cover = cover,
            vibrantColor = vibrantColor,
            position = position,
            laneTrackingData = lane,
            videoRequestedTrackingEvent = vodEvent
        )

        // One-based tile position: index 2 becomes 3 for the playlist events and the play click.
        val itemLanePosition = position + 1
        val assetEvents: MutableList<BaseTrackingEvent> = mutableListOf()

        // A playlist sends two asset events: its cover tracking and a copy of the VOD event marked
        // as a playlist, at its one-based position.
        if (cover is PlaylistCover) {
            val playlistAssetEvents = cover.toCoverTracking(
                lane,
                itemLanePosition,
                itemCount,
                screenPath
            )

            assetEvents.add(playlistAssetEvents)

            // Copies the VOD event, so only title, tile position and asset type differ from the
            // one stored in the player key.
            val playlistEvent = vodEvent.copy(
                assetTitle = cover.texts?.getTitleText(),
                tilePosition = itemLanePosition,
                assetType = "playlist",
            )

            assetEvents.add(playlistEvent)
        } else {
            assetEvents.add(vodEvent)
        }

        // The hero label is built from the cover title, or from an empty string when there is
        // none.
        val playClickEvent = TeaserPlayClickEvent(
            TeaserPlayClickEvent.formatHeroLabel(cover.texts?.getTitleText().orEmpty()),
            lane?.displayPosition,
            lane?.laneType,
            itemLanePosition,
            itemCount
        )
        playClickEvent.setIds(cover.toCoverIds())
        tracker.track(playClickEvent)

        // Asset events are tracked after the play click event, in insertion order.
        assetEvents.forEach {
            tracker.track(it)
        }

        // The first matching type decides the registration flag. Teasers never require
        // registration, and a playlist uses the flag of its playable item rather than its own.
        openPlayback(
            mediaPlayerKey,
            when (cover) {
                is DetailsCover -> cover.watchNext?.isRegistrationRequired == true
                is SportsMatchCover -> cover.watchNext?.isRegistrationRequired == true
                is PlaylistCover -> watchCover.isRegistrationRequired == true
                is PlayableCover -> cover.isRegistrationRequired == true
                is TeaserCover -> false
                else -> watchCover.isRegistrationRequired == true
            },
            {
                // Only covers with a watch-next entry can require a subscription
                when (cover) {
                    is DetailsCover -> cover.watchNext?.isBuzzContent
                    is SportsMatchCover -> cover.watchNext?.isBuzzContent
                    else -> false
                } == true
            },
            (watchCover.resumePosition?.positionMs ?: 0L) > 0L
        )
    }

    /**
     * Subscription is checked before registration. For example, a cover needing both goes to the
     * subscription screen only. When a gate applies, the key is stored in CurrentPlayerKeyHolder
     * and the player is not opened here.
     */
    private fun openPlayback(
        mediaPlayerKey: MediaPlayerKey,
        registrationRequired: Boolean,
        subscriptionRequired: () -> Boolean,
        isResuming: Boolean
    ) {
        when {
            // The lambda is evaluated only here, once per playback request.
            subscriptionRequired() -> {
                CurrentPlayerKeyHolder.store(mediaPlayerKey)
                navigator.navigate(
                    n0_2.a(this),
                    directions.buildAlsalorFragmentDirections(),
                )
            }
            registrationRequired -> {
                CurrentPlayerKeyHolder.store(mediaPlayerKey)
                navigator.navigate(
                    n0_2.a(this),
                    directions.buildRegWallFragmentDirections(
                        AuthenticationArgs(
                            AuthenticationFragmentState.REGWALL_ON_DEMAND,
                            AuthEntryPoint.EDITORIAL,
                            path = editorialPathStorage.consumeCurrentPage()
                        )
                    )
                )
            }

            else -> {
                // Opened directly only when neither gate applies.
                playbackNavigator.openMediaPlayer(mediaPlayerKey)
            }
        }
    }
}
