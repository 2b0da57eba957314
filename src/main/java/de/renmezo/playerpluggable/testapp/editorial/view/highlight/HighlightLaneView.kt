/*
 * A horizontally scrolling lane that shows only movie, series and compilation covers. It reports
 * impressions as items become visible, and it turns card taps, play taps and bookmark taps into
 * navigation, player launches or bookmark changes. bindLane stores the state and prepares attach
 * and detach actions, and the window attach and detach callbacks run them, so the covers are
 * observed only while the view is attached. onFinishInflate wires spacing, snapping, the layout
 * manager and the adapter onto the list. A play request either stores a pending playback and opens
 * the registration wall, or starts the player directly.
 */
package de.renmezo.playerpluggable.testapp.editorial.view.highlight

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.Toast

import androidx.lifecycle.Observer

import playback.GridSpacingDecoration
import playback.PlaybackEventFactory

import de.ixviren.ui.common.AnalyticsTracker
import de.ixviren.ui.utils.TrackingAwareLinearLayoutManager
import de.renmezo.playerpluggable.testapp.editorial.view.LaneStateHelper
import de.renmezo.playerpluggable.testapp.navigation.HeroNavigator
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.navigation.model.EntryPoint
import de.renmezo.pluggable.navigation.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.model.RegWallArgs
import de.renmezo.pluggable.navigation.model.RegWallFlow
import de.renmezo.prirodor.R
import de.renmezo.tracking.segment.event.CoverClickEvent
import de.renmezo.tracking.segment.event.VodPlaybackRequestedEvent

import design.DesignTokens
import design.EventSource

import listutils.toIntRange

import views.ViewUtils

import errors.NoConnectionException

import connectivity.whenConnected

import network.ConnectivityState

import io.reactivex.Observable

import kotlin.Pair

import images.ImageLoader

import covers.CoverRepository

import toggles.ToggleRouter

import impressions.EventFactory
import impressions.EventPayloadExtractor
import impressions.EventSender

import performance.PerformanceMonitor

import traces.TraceType

import navhost.findNavController

import routing.DirectionsProvider
import routing.NavigationOptions
import routing.Navigator

import lanemetadata.LaneMetadata
import lanemetadata.LaneMetadataFactory

import highlights.HighlightLaneState
import highlights.LaneAdapter

import injection.DependencyKey
import injection.Injector

import cards.CardSizeCalculator

import layouts.LaneBinding

import timber.log.Timber

import binding.BindingHolder
import binding.BindingOwner

import bookmarks.BookmarkRepository

import pendingplayback.PendingPlayback
import pendingplayback.PendingPlaybackStore

import snapping.OffsetSnapHelper

import lanes.HeroLaneContract

/**
 * binding comes from the delegated BindingHolder once onFinishInflate has called bindViewBinding,
 * so bindLane and bindHeader expect inflation to have finished.
 */
internal class HighlightLaneView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, layoutStyleId: Int = 0) :
    LinearLayout(context, attributeSet, layoutStyleId), HeroLaneContract<HighlightLaneState, Cover>,
    BindingOwner<LaneBinding> by BindingHolder<LaneBinding>() {

    /**
     * Null until bindLane runs; until then impression, click and playback events carry null lane
     * data, and click events fall back to the title "highlight lane".
     */
    private var laneMetadata: LaneMetadata? = null
    private var screenName: String? = null
    private var state: HighlightLaneState? = null

    /**
     * Each dependency is looked up eagerly at construction from the injector scope for this view,
     * by class key with a null qualifier, and cast to its type; a provider of the wrong type makes
     * the cast throw.
     */
    private val playbackEventFactory: PlaybackEventFactory = Injector.root.scopeFor(this)
        .provider(DependencyKey(PlaybackEventFactory::class.java, null)).get(Unit) as PlaybackEventFactory
    private val eventSource: EventSource = Injector.root.scopeFor(this)
        .provider(DependencyKey(EventSource::class.java, null)).get(Unit) as EventSource
    private val imageLoader: ImageLoader = Injector.root.scopeFor(this)
        .provider(DependencyKey(ImageLoader::class.java, null)).get(Unit) as ImageLoader
    private val navigator: Navigator = Injector.root.scopeFor(this)
        .provider(DependencyKey(Navigator::class.java, null)).get(Unit) as Navigator
    private val heroNavigator: HeroNavigator = Injector.root.scopeFor(this)
        .provider(DependencyKey(HeroNavigator::class.java, null)).get(Unit) as HeroNavigator
    private val coverRepository: CoverRepository = Injector.root.scopeFor(this)
        .provider(DependencyKey(CoverRepository::class.java, null)).get(Unit) as CoverRepository
    private val toggleRouter: ToggleRouter = Injector.root.scopeFor(this)
        .provider(DependencyKey(ToggleRouter::class.java, null)).get(Unit) as ToggleRouter
    private val eventSender: EventSender = Injector.root.scopeFor(this)
        .provider(DependencyKey(EventSender::class.java, null)).get(Unit) as EventSender
    private val bookmarkRepository: BookmarkRepository = Injector.root.scopeFor(this)
        .provider(DependencyKey(BookmarkRepository::class.java, null)).get(Unit) as BookmarkRepository
    private val connectivityState: ConnectivityState = Injector.root.scopeFor(this)
        .provider(DependencyKey(ConnectivityState::class.java, null)).get(Unit) as ConnectivityState
    private val analyticsTracker: AnalyticsTracker = Injector.root.scopeFor(this)
        .provider(DependencyKey(AnalyticsTracker::class.java, null)).get(Unit) as AnalyticsTracker
    /**
     * Created on first access, normally when onFinishInflate assigns it to the list, so card sizes
     * are measured at that moment.
     */
    private val adapter: LaneAdapter by lazy { createAdapter() }
    /**
     * Built on first use, which happens only from click and play handlers, not at construction.
     */
    private val directions: DirectionsProvider by lazy { DirectionsProvider(findNavController()) }
    /**
     * The callback turns visible positions into a range; if there is no range, nothing is sent,
     * otherwise one impression event for the covers in that range is sent per callback.
     */
    private val layoutManager: TrackingAwareLinearLayoutManager = TrackingAwareLinearLayoutManager(context, analyticsTracker,
        { positions, isLaneScrolled ->
            positions.toIntRange()?.let {
                val event = EventFactory.createImpressionEvent(it, adapter.currentCovers(),
                    LaneMetadataFactory.toTrackingLane(laneMetadata), screenName)
                if (isLaneScrolled) {
                    // For a scroll-driven change the sender is reset before the new impression is
                    // sent; other changes send on top of its current state.
                    eventSender.reset()
                }
                eventSender.send(EventPayloadExtractor.extract(event))
            }
        })

    //Lane interface

    private var detachAction: () -> Unit = {}
    /**
     * Both actions default to no-ops, so attach and detach before any bindLane do nothing.
     */
    private var attachAction: () -> Unit = {}

    /**
     * Each bind replaces the attach and detach actions, but observation of the new covers only
     * starts when onAttachedToWindow next runs.
     */
    override fun bindLane(state: HighlightLaneState, position: Int, screenName: String?) {
        this.screenName = screenName
        this.state = state
        bindHeader(state)
        // The lane title goes into the metadata type and the tracking label into its title; click
        // events read them in that order.
        laneMetadata = LaneMetadata(
            type = state.lane.title,
            title = state.lane.tracking.label,
            position = position
        )
        // The same observer instance is used for removal and registration, so the removal matches
        // the earlier observeForever.
        detachAction = {
            state.covers.removeObserver(observer)
        }
        attachAction = {
            state.covers.observeForever(observer)
        }
    }

    /**
     * This count is also passed as the lane size in click and playback events.
     */
    override fun getItemCount() = adapter.itemCount

    /**
     * Pairs each adapter cover with its position for the visible range, read from the layout
     * manager at call time.
     */
    override fun getVisibleItems(): List<Pair<Cover, Int>> =
        EventFactory.visibleCovers(adapter.currentCovers(), layoutManager.getVisibleItemPositions().toIntRange())

    //View callbacks

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs after super so the view is fully attached before the covers start being observed
        // and pushed to the adapter.
        attachAction()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detachAction()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val laneBinding = LaneBinding.bind(this)

        bindViewBinding(laneBinding)
        // The same offset drives both the spacing decoration and the snap helper, so snapped cards
        // line up with the gaps between them.
        val laneItemOffset = resources.getDimensionPixelOffset(R.dimen.lane_card_offset)
        val snapHelper = OffsetSnapHelper(laneItemOffset)

        with(binding.laneList) {
            k(GridSpacingDecoration(laneItemOffset))
            layoutManager = this@HighlightLaneView.layoutManager
            snapHelper.attach(this)
            // Assigning the adapter here is the first access that triggers its lazy creation and
            // size calculation.
            adapter = this@HighlightLaneView.adapter
        }

    }

    /**
     * Only Bundle states carry the scroll position; any other Parcelable goes straight to the
     * parent.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is Bundle) {
            super.onRestoreInstanceState(state)
            return
        }
        LaneStateHelper.superStateOf(state).also {
            super.onRestoreInstanceState(it)
        }
        // Scroll state is restored after the parent state so the layout manager gets its position
        // last.
        LaneStateHelper.restoreScrollState(state, this, layoutManager)
    }

    override fun onSaveInstanceState(): Parcelable = LaneStateHelper.saveState(super.onSaveInstanceState(), layoutManager)

    private fun bindHeader(state: HighlightLaneState) {
        binding.headerView.run {
            setTitle(state.lane.title)
            setContentDescription(state.lane.tracking.label)
            render()
        }
    }

    // Only movie, series and compilation covers are shown in this lane.
    private val observer = object : Observer<List<Cover>> {
        // Covers of other types are dropped before the adapter sees them, so click and play
        // handlers normally only receive these three types.
        override fun onChanged(it: List<Cover>) {
            adapter.updateCovers(it.filter { item -> item is MovieCover || item is SeriesCover || item is CompilationCover })
        }
    }

    /**
     * onItemClickAction, onItemPlayAction and onBookmarkClickAction route to navigation, playback
     * and bookmarking respectively.
     */
    private fun createAdapter(): LaneAdapter {
        return LaneAdapter(
            calculateSizes(), coverRepository, imageLoader,
            onItemClickAction = { item, position ->
                trackCoverClick(item, position)
            },
            onItemPlayAction = { item, position ->
                playCover(item, position)
            },
            onBookmarkClickAction = { item, wantsToBookmark ->
                updateBookmark(item, wantsToBookmark)
            }
        )
    }

    /**
     * Width and height are equal: twice the card margin plus twice the first card dimension, e.g.
     * margin 8 px and card 100 px give (16+200, 16+200) = (216, 216).
     */
    private fun calculateSizes(): Pair<Int, Int> {
        val screenWidthPortion = CardSizeCalculator(context).calculateAvailableWidth()
        val horizontalMargin = context.resources.getDimensionPixelSize(R.dimen.lane_card_margin)*2
        val imageRatio = CardSizeCalculator(context, viewWidth = screenWidthPortion).calculateCardSize().first*2
        return Pair(horizontalMargin+imageRatio, horizontalMargin+imageRatio)
    }

    /**
     * The connectivity check maps a NoConnectionException to false, which shows the no-internet
     * toast. Any other error is rethrown inside onErrorReturn and reaches the error callback,
     * which shows the generic bookmark error toast. The subscription is not kept.
     */
    @SuppressLint("CheckResult")
    private fun updateBookmark(cover: TrackableCover, wantsToBookmark: Boolean) {
        // A missing connection turns into false; any other error reaches the error handler.
        Observable.just(connectivityState.current).whenConnected {
            Observable.just(true)
        }.onErrorReturn { exception ->
            if (exception !is NoConnectionException) {
                throw exception
            }
            false
        }.subscribe({ connected ->
            if (connected) {
                if (wantsToBookmark) {
                    // A null screen name is replaced by an empty string for both adding and
                    // removing.
                    bookmarkRepository.addBookmark(cover.id, screenName ?: "")
                } else {
                    bookmarkRepository.removeBookmark(cover.id, screenName ?: "")
                }
            } else {
                context?.let {
                    val message = it.resources.getString(R.string.bookmark_internet_error_message)
                    Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
                    Timber.v("TOAST_MESSAGE").a(ViewUtils.getStringRes(this, R.string.bookmark_internet_error_message))
                }
            }
        }, { error ->
            Timber.d(error)
            context?.let {
                val value = it.resources.getString(R.string.bookmark_error_message)
                Toast.makeText(it, value, Toast.LENGTH_SHORT).show()
                Timber.v("TOAST_MESSAGE").a(ViewUtils.getStringRes(this, R.string.bookmark_error_message))
            }
        })
    }

    /**
     * Builds the click event before navigating so the event travels with the navigation call; a
     * cover of any other type throws IllegalArgumentException instead of navigating.
     */
    private fun trackCoverClick(cover: TrackableCover, position: Int) {
        val event = CoverClickEvent.create(cover, position, getItemCount(), laneMetadata?.type, laneMetadata?.title
            ?: "highlight lane", laneMetadata?.position, screenName)
        val nav = findNavController()
        when (cover) {
            is SeriesCover -> navigator.navigate(nav, directions.toSeries(cover), NavigationOptions.defaultOptions(), event)
            is MovieCover -> navigator.navigate(nav, directions.toMovie(cover), NavigationOptions.defaultOptions(), event)
            is CompilationCover -> navigator.navigate(nav, directions.toCompilation(cover), NavigationOptions.defaultOptions(), event)
            else -> throw IllegalArgumentException("Unknown cover type ${cover.contentType}")
        }
    }

    /**
     * Each supported type supplies the playable content and the registration flag from its
     * watch-next data; any other type returns without playing. A null playable cover also ends the
     * call silently.
     */
    private fun playCover(cover: TrackableCover, position: Int) {
        val playableCover: PlayableCover?
        val shouldRegWall: Boolean?
        val rgbTextColor = coverRepository.resolveColor(cover.vibrantColor)
        // The resolved colour int becomes lowercase hex with no leading zeros, e.g. 0xFF112233
        // gives "ff112233".
        val vibrantColor: String = Integer.toHexString(rgbTextColor)
        when (cover) {
            is SeriesCover -> {
                playableCover = cover.playableContent
                shouldRegWall = cover.watchNext?.isRegistrationRequired
            }
            is MovieCover -> {
                playableCover = cover
                shouldRegWall = cover.watchNext?.isRegistrationRequired
            }
            is CompilationCover -> {
                playableCover = cover.playableContent
                shouldRegWall = cover.watchNext?.isRegistrationRequired
            }
            else -> return
        }
        if (playableCover != null) {
            // The tracking event gets a one-based position (position + 1), while the player key
            // below keeps the zero-based position.
            val trackingEvent = playbackEventFactory.createPlaybackRequestedEvent(playableCover, cover, position + 1,
                laneMetadata, getItemCount(), screenName, "highlight lane")
            val key = playbackEventFactory.createMediaPlayerKey(
                playableCover,
                cover,
                rgbTextColor,
                vibrantColor,
                position,
                laneMetadata,
                trackingEvent
            )
            // Resuming is true only for a resume position above zero; a missing resume position
            // counts as 0 and so as not resuming.
            openPlayer(
                mediaPlayerKey = key,
                registrationRequired = shouldRegWall,
                isResuming = (playableCover.resumePosition?.positionMs ?: 0L) > 0L,
                trackingEvent = trackingEvent
            )
        }
    }

    /**
     * Only a registration flag of exactly true opens the registration wall; null and false both go
     * straight to the player.
     */
    private fun openPlayer(
        mediaPlayerKey: MediaPlayerKey,
        trackingEvent: VodPlaybackRequestedEvent,
        registrationRequired: Boolean?,
        isResuming: Boolean
    ) {
        if (registrationRequired == true) {
            // The pending playback is stored before navigating to the wall, so the key and event
            // are kept for use after registration.
            PendingPlaybackStore.store(PendingPlayback(mediaPlayerKey, trackingEvent))
            navigator.navigate(findNavController(), directions.toRegWall(
                RegWallArgs(
                    isResuming = isResuming,
                    flow = RegWallFlow.MOBILE_VOD,
                    source = EntryPoint.HIGHLIGHT_LANE
                )), singleTop = false)
        } else {
            // The playback-start trace begins before navigation so its timing covers the whole
            // player launch.
            PerformanceMonitor.startTrace(TraceType.PlaybackStart.key)
            navigator.navigate(findNavController(), heroNavigator.createPlayerDirections(mediaPlayerKey, directions),
                trackingEvent = trackingEvent, replaceCurrent = DesignTokens.shouldReplaceCurrent(eventSource))
        }
    }
}
