/*
 * Shows one editorial lane of highlight cards in a horizontal, snapping list and reports what the
 * user sees and taps. reportVisible stores the screen name and builds the lane tracking data that
 * later visibility, click and playback events read. It also binds the header and fills a lazily
 * built adapter. While the view is attached, a coroutine collects bookmarked covers and rewrites
 * each card's bookmark flag. Card taps navigate by cover type, watch taps open the player or a
 * registration wall, and bookmark taps toggle on the IO dispatcher. Saved state bundles the parent
 * state with layout manager state through ViewStateHelper.
 */
package de.ixviren.mobile.app.editorial.view.highlight

import uihelpers.AdsMarkingGate
import app.analytics.events2.AssetSelectedEvent
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.Toast
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.bookmarks.BookmarkRepository
import chromecast2.ChromecastView
import app.connectivity.ConnectivityState
import app.ui.binding.HighlightLaneBinding
import de.ixviren.legacy.navigation.AuthEntryPoint
import de.ixviren.logger.untaggedLogger
import de.ixviren.mobile.app.editorial.view.ViewStateHelper
import de.ixviren.mobile.app.legacyui.LaneCardSizer
import de.ixviren.mobile.app.legacyui.recyclerview.TrackingAwareLinearLayoutManager
import de.ixviren.mobile.app.navigation.BottomNavController
import de.ixviren.mobile.app.navigation.DirectionsBuilder
import de.ixviren.mobile.app.playback.PlaybackController
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.DetailsCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.pluggable.core.cover.toCoverIds
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationFragmentState
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.prirodor.R
import de.renmezo.tracking.event.playback.VodPlaybackRequestedEvent
import app.player.CurrentPlayerKeyHolder
import app.coroutines.DispatcherProvider
import features.FeatureFlags
import app.events3.ListViewedEvent
import app.tracking.list.TrackingEventFactory
import app.tracking.list.TrackingEventQueue
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import view.delegate.VisibleItemsProvider
import app.tracking5.LaneTrackingData
import app.tracking5.LaneTrackingMapper
import navigation.findNavController
import app.core2.toIntRange
import app.tracking.list.TrackingEvent2
import app.legacy.navigation.NavigationController
import app.session2.UserManager
import snapping.LaneSnapHelper
import app.teaser.tracking.TeaserClickEvent
import app.teaser.tracking.TeaserPlayClickEvent
import app.tracking10.LegacyTracker
import navigation3.AnimatedNavOptions
import viewbinding.BindingHolder
import viewbinding.ViewBindingOwner
import app.ui.util.getStringResource
import app.playback.ui.EdgePaddingItemDecoration
import app.playback.ui.PlaybackTrackingFactory

/**
 * The binding comes from the BindingHolder delegate and is usable only after initBinding runs in
 * onFinishInflate. As a VisibleItemsProvider, the view lets callers read the item count and the
 * currently visible covers.
 */
class HighlightLaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HighlightLaneBase(context, attrs, defStyleAttr),
    ViewBindingOwner<HighlightLaneBinding> by BindingHolder<HighlightLaneBinding>(),
    VisibleItemsProvider<HighlightLayoutItemContainer, Cover> {

    /**
     * Every injected field is lateinit, so reading one before injection throws
     * UninitializedPropertyAccessException. The adapter and layout manager lazies read
     * userSessionManager and bottomNavController the first time they are accessed.
     */
    @Inject
    lateinit var navigator: NavigationController

    @Inject
    lateinit var playbackNavigator: PlaybackController

    @Inject
    lateinit var bookmarksManager: BookmarkRepository

    @Inject
    lateinit var dispatchers: DispatcherProvider

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    internal lateinit var tagsVisibilityChecker: AdsMarkingGate

    @Inject
    lateinit var userSessionManager: UserManager

    @Inject
    lateinit var chromecastInteractor: ChromecastView

    @Inject
    lateinit var tracker: LegacyTracker

    @Inject
    lateinit var collector: TrackingEventQueue

    @Inject
    lateinit var connectivityState: ConnectivityState

    @Inject
    lateinit var vodPlaybackUtility: PlaybackTrackingFactory

    @Inject
    lateinit var bottomNavController: BottomNavController

    @Inject
    lateinit var directions: DirectionsBuilder

    /**
     * Stays null until reportVisible runs. Until then, tracking passes null lane data, and the
     * label falls back to "highlight lane".
     */
    private var trackingInfo: LaneTrackingData? = null
    private var screenName: String? = null
    private var state: HighlightLayoutItemContainer? = null
    /**
     * Kept so onDetachedFromWindow can cancel the collector; otherwise each reattach would add
     * another collector alongside the old one.
     */
    private var bookmarksJob: Job? = null

    private val logger by untaggedLogger()

    /**
     * Created on first access in onFinishInflate, so item sizes are computed once from the context
     * at that moment.
     */
    private val adapter: HighlightLaneAdapter by lazy(::createAdapter)

    /**
     * Reports visible positions and whether scrolling stopped back into onVisibleItemsChanged.
     */
    private val layoutManager: TrackingAwareLinearLayoutManager by lazy {
        createLayoutManager(context)
    }

    /**
     * Replaces the adapter's items wholesale. position is the lane's index on the screen, and it
     * becomes lanePosition in every later tracking event.
     */
    override fun reportVisible(
        state: HighlightLayoutItemContainer,
        position: Int,
        screenName: String?
    ) {
        this.screenName = screenName
        this.state = state

        bindHeader(state)

        adapter.submitItems(state.items)
        trackingInfo = LaneTrackingData(
            laneName = state.lane.headline,
            laneType = state.lane.description,
            lanePosition = position,
            laneId = state.lane.id
        )
    }

    override fun getItemCount(): Int = adapter.itemCount

    /**
     * Converts the layout manager's visible positions to a range, then lets TrackingEventFactory
     * pair each visible cover with its index.
     */
    override fun getVisibleItems(): List<Pair<DetailsCover, Int>> =
        TrackingEventFactory.indexVisibleItems(
            adapter.items,
            layoutManager.getVisibleItemPositions().toIntRange()
        )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without a view tree lifecycle owner, nothing is collected and the job stays null.
        // Collection runs on IO, but each update hops to main because submitting items touches the
        // adapter.
        bookmarksJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch(dispatchers.ioDispatcher()) {
            bookmarksManager.getCovers().collect { items ->
                // Keep the bookmark state of the cards in sync
                withContext(dispatchers.mainDispatcher()) { updateBookmarks(items) }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelled before super so no bookmark update reaches the adapter after detachment.
        bookmarksJob?.cancel()
        bookmarksJob = null
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Must come before any access to binding; bindHeader and the recycler setup below both
        // depend on it.
        initBinding(HighlightLaneBinding.bind(this))

        // One offset feeds both the edge padding decoration and the snap helper, so snapped cards
        // line up with the padded edge.
        val px96 = resources.getDimensionPixelOffset(R.dimen.lane_card_offset)
        val horizontalPadding = px96

        val snapHelper = LaneSnapHelper(horizontalPadding)

        binding.highlightRecyclerView.apply {
            addItemDecoration(EdgePaddingItemDecoration(horizontalPadding))
            // Reading the lazy properties here forces the layout manager and adapter to be built,
            // so injection must be complete by this point.
            layoutManager = this@HighlightLaneView.layoutManager
            snapHelper.attachToRecyclerView(this)
            adapter = this@HighlightLaneView.adapter
        }
    }

    private fun bindHeader(state: HighlightLayoutItemContainer) {
        binding.highlightHeader.apply {
            setTitle(state.lane.headline)
            contentDescription = state.lane.description
            hideAction()
        }
    }

    /**
     * Covers without playableContent ignore the tap entirely, with no tracking and no navigation.
     */
    private fun onWatchButtonClicked(cover: DetailsCover, position: Int) {
        val playableContent = cover.playableContent

        // Null when the cover has no watchNext; startPlayback treats null like false.
        val ageRestricted = cover.watchNext?.isRegistrationRequired

        if (playableContent != null) {
            // The analytics position is one-based, so the first card reports 1. The media player
            // key below receives the raw zero-based position.
            val analyticsData = vodPlaybackUtility.createVodPlaybackEvent(
                playableContent,
                cover,
                position = position + 1,
                laneTrackingData = trackingInfo,
                itemCount = getItemCount(),
                screenName = screenName,
                laneFallbackName = "highlight lane"
            )

            val mediaPlayerKey = vodPlaybackUtility.createMediaPlayerKey(
                playableContent,
                cover,
                cover.vibrantColorInt,
                position,
                trackingInfo,
                analyticsData
            )

            // isResuming is true only for a resume position above 0 ms; a missing resume position
            // becomes 0 and therefore false.
            startPlayback(mediaPlayerKey, analyticsData, ageRestricted, (playableContent.resumePosition?.positionMs ?: 0L) > 0L)

            trackWatchClick(cover, context.getString(R.string.watch))
        }
    }

    /**
     * teaserPosition is always 1 whatever card was tapped, and laneType is a fixed literal.
     * laneLabel is built from the cover title, which is empty when the cover has no title text.
     */
    private fun trackWatchClick(cover: DetailsCover, elementLabel: String) {
        tracker.track(
            TeaserPlayClickEvent(
                laneLabel = TeaserPlayClickEvent.formatHeroLabel(cover.texts?.getTitleText().orEmpty()),
                lanePosition = trackingInfo?.lanePosition,
                laneType = "highlight lane",
                teaserPosition = 1,
                teasersCount = getItemCount(),
                elementLabel = elementLabel,
            ).apply {
                setIds(cover.toCoverIds())
            }
        )
    }

    /**
     * The card is square: two margins plus two card widths from a sizer set to the current column
     * count. For example, a 16 px margin and 150 px card width give 16*2 + 150*2 = 332, so the
     * size is 332 x 332.
     */
    private fun computeItemSizes(): Pair<Int, Int> {
        val laneCardSizer = LaneCardSizer(context)
        val columnCount = laneCardSizer.columnCount

        val leftPadding = context.resources.getDimensionPixelSize(R.dimen.lane_card_margin)
        val width = leftPadding * 2 + LaneCardSizer(context, visibleItems = columnCount).cardSizePx.first * 2

        val height = width

        return Pair(width, height)
    }

    /**
     * The ads marking flag is passed as a lambda, so the adapter reads its current value each time
     * instead of a value fixed at creation.
     */
    private fun createAdapter(): HighlightLaneAdapter = HighlightLaneAdapter(
        computeItemSizes(),
        userSessionManager,
        { tagsVisibilityChecker.isAdsMarkingEnabled },
        this::onCardClicked,
        this::onWatchButtonClicked,
        this::onBookmarkButtonClicked
    )

    private fun createLayoutManager(context: Context) = TrackingAwareLinearLayoutManager(
        context,
        bottomNavController,
        this::onVisibleItemsChanged
    )

    /**
     * When toIntRange yields no range, no event is built or queued.
     */
    private fun onVisibleItemsChanged(visibleItemPositions: List<Int>, scrollStopped: Boolean) {
        visibleItemPositions.toIntRange()?.let { range ->
            val event = TrackingEventFactory.buildEvent(
                visibleItemRange = range,
                items = adapter.items,
                trackingData = LaneTrackingMapper.toTrackingModel(trackingInfo),
                screenName = screenName
            )

            // Flushing happens before the submit, so the event for the stopped position stays
            // queued instead of being sent with the earlier ones.
            if (scrollStopped) {
                collector.flush()
            }

            collector.submit(
                TrackingEvent2.ofEvent(event)
            )
        }
    }

    private fun startPlayback(
        mediaPlayerKey: MediaPlayerKey,
        playbackRequestedEvent: VodPlaybackRequestedEvent,
        registrationRequired: Boolean?,
        isResuming: Boolean
    ) {
        // The playback request is tracked in both branches, before the wall or the player opens.
        tracker.track(playbackRequestedEvent)
        // Only an explicit true leads to the registration wall; null and false open the player
        // directly.
        if (registrationRequired == true) {
            // The key is stored before navigating away; the wall opens above this screen, which stays
            // beneath it.
            CurrentPlayerKeyHolder.store(mediaPlayerKey)
            navigator.navigate(
                navController = this@HighlightLaneView.findNavController(),
                directions = directions.buildRegWallFragmentDirections(
                    AuthenticationArgs(
                        AuthenticationFragmentState.REGWALL_ON_DEMAND,
                        AuthEntryPoint.EDITORIAL,
                    )
                ),
            )
        } else {
            playbackNavigator.openMediaPlayer(mediaPlayerKey)
        }
    }

    /**
     * Every card's flag is recomputed by id from the full bookmark list. For items A, B, C and
     * bookmarks [B], only B ends up bookmarked, and A and C are cleared even if they were set
     * before.
     */
    private fun updateBookmarks(bookmarkedItems: List<Cover>) {
        val newItems = adapter.items.map { item ->
            val isBookmarked = bookmarkedItems.any { it.id == item.id }
            item.withBookmarkState(isBookmarked)
        }
        adapter.submitItems(newItems)
    }

    /**
     * Only movie, series and compilation covers carry a copyable bookmark flag; any other cover is
     * returned unchanged.
     */
    private fun DetailsCover.withBookmarkState(isBookmarked: Boolean): DetailsCover {
        return when (this) {
            is MovieCover -> copy(isBookmarked = isBookmarked)
            is SeriesCover -> copy(isBookmarked = isBookmarked)
            is CompilationCover -> copy(isBookmarked = isBookmarked)
            else -> this
        }
    }

    private fun onBookmarkButtonClicked(cover: DetailsCover) {
        // Only an explicit false blocks the request; a null online state goes ahead with the
        // toggle.
        if (connectivityState.currentType.isOnline == false) {
            showToast(R.string.bookmark_internet_error_message)
            logger.withTag("TOAST_MESSAGE").warning()?.log(null) { getStringResource(R.string.bookmark_internet_error_message) }
            return
        }
        // With no lifecycle owner, the tap is silently dropped.
        val lifecycle = findViewTreeLifecycleOwner()?.lifecycleScope ?: return
        lifecycle.launch(dispatchers.ioDispatcher()) {
            // On failure, the bookmark is removed by id before the toast, and the log call runs on
            // the IO dispatcher.
            if (bookmarksManager.toggleBookmark(cover).isSuccess == false) {
                // Toggling failed: drop the local bookmark and inform the user
                bookmarksManager.removeBookmark(cover.id)
                withContext(dispatchers.mainDispatcher()) { showToast(R.string.bookmark_internet_error_message) }
                logger.withTag("TOAST_MESSAGE").warning()?.log(null) { getStringResource(R.string.bookmark_internet_error_message) }
            }
        }
    }

    private fun onCardClicked(item: DetailsCover, position: Int) {
        // This event uses the zero-based position, while TeaserClickEvent below reports position +
        // 1.
        val trackEvent = AssetSelectedEvent.create(
            cover = item,
            elementPosition = position,
            elementTotalCount = getItemCount(),
            laneType = trackingInfo?.laneType,
            laneName = trackingInfo?.laneName ?: "highlight lane",
            lanePosition = trackingInfo?.lanePosition,
            screenName = screenName,
        )
        // Both events are tracked before navigating, TeaserClickEvent first.
        tracker.track(
            TeaserClickEvent(
                laneLabel = trackingInfo?.laneName ?: "highlight lane",
                lanePosition = trackingInfo?.lanePosition,
                laneType = trackingInfo?.laneType,
                teasersCount = getItemCount(),
                teaserPosition = position + 1,
            ).apply {
                setIds(item.toCoverIds())
            }
        )
        tracker.track(trackEvent)

        // Each supported type opens its own detail screen with the default animated options. Any
        // other type throws after both events have already been tracked.
        when (item) {
            is SeriesCover ->
                navigator.navigate(
                    navController = findNavController(),
                    directions = directions.buildFormatSeriesDetailFragmentDirections(item),
                    navOptions = AnimatedNavOptions.defaultOptions
                )
            is MovieCover -> {
                navigator.navigate(
                    navController = findNavController(),
                    directions = directions.buildMovieDetailFragmentDirections(item),
                    navOptions = AnimatedNavOptions.defaultOptions
                )
            }
            is CompilationCover -> {
                navigator.navigate(
                    navController = findNavController(),
                    directions = directions.buildCompilationDetailFragmentDirections(item),
                    navOptions = AnimatedNavOptions.defaultOptions
                )
            }
            else -> throw IllegalArgumentException("Unknown cover type ${item.contentType}")
        }
    }

    /**
     * Anything other than a Bundle goes straight to super. A Bundle holds the parent state, which
     * is unwrapped for super first, and then the layout manager state is restored.
     */
    public override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is Bundle) {
            super.onRestoreInstanceState(state)
            return
        }

        ViewStateHelper.run {
            super.onRestoreInstanceState(getParentViewState(state))
            restoreState(state, this@HighlightLaneView, layoutManager)
        }
    }

    /**
     * Wraps the parent state together with the layout manager state into the Parcelable that
     * onRestoreInstanceState expects.
     */
    public override fun onSaveInstanceState(): Parcelable {
        return ViewStateHelper.saveState(
            super.onSaveInstanceState(),
            layoutManager
        )
    }

    private fun showToast(msgRes: Int) {
        // Shows a short toast built from the view's context.
        Toast.makeText(context, resources.getString(msgRes), Toast.LENGTH_SHORT).show()
    }
}
