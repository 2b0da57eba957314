/*
 * Shows a horizontally paging carousel of hero covers with a tab-dot indicator, and turns taps on
 * its cards into navigation, live-stream or video playback, each with a tracking event. bindState
 * stores the screen name and lane metadata and prepares callbacks that start and stop observing
 * the item list on attach and detach. Data then flows through dataObserver into the adapter, and
 * page changes flow through pageChangeListener. Both update the shared selectedCover and
 * currentPosition, which drive the tabs, background colour, viewability reports and tracking
 * positions. bindState must run before the view is attached, or the attach step observes nothing.
 */
package de.renmezo.playerpluggable.testapp.widget

import accessibility.LaneType
import analytics.Analytics2
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import carousel.HeroLaneAdapter
import common.FeatureFlags
import common.updatable
import content.LicenseUtils
import contract.HeroLaneContract
import databinding.HeroLaneBinding
import de.renmezo.playerpluggable.testapp.navigation.PlayerNavigationHelper
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverImageUtils
import de.renmezo.pluggable.core.cover.CoverItem
import de.renmezo.pluggable.core.cover.CoverTextUtils
import de.renmezo.pluggable.core.cover.CoverUtils
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.core.cover.PlaylistCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.TeaserCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.WatchNextCover
import de.renmezo.pluggable.navigation.model.EntryPoint
import de.renmezo.pluggable.navigation.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.model.RegWallArgs
import de.renmezo.pluggable.navigation.model.RegWallFlow
import de.renmezo.prirodor.R
import de.renmezo.tracking.segment.event.ButtonClickedEvent
import de.renmezo.tracking.segment.event.LiveStreamPlaybackRequestedEvent
import de.renmezo.tracking.segment.event.SegmentEventFactory
import de.renmezo.tracking.segment.event.TrackingEvent
import di.ClassQualifier
import di.DependencyInjection
import extensions.hide
import extensions.show
import hero.HeroItem
import hero.HeroState
import herotracking.VibrantColorListener
import herotracking.toPlaylistEvent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import lane.LaneMetadata
import regwall.RegWallEvent
import regwall.RegWallTracker
import routing.DirectionsProvider
import routing.Navigator
import schedulers.MainThreadScheduler
import screen.ScreenType
import source.EventSource
import source.toSourceInfo
import support.PlaybackEventFactory
import support.scrollToRight
import targeting.TargetEvent
import timber.log.Timber
import toggles.ToggleRouter
import viewability.ViewabilityTracker
import viewbinding.BindingHolder
import viewbinding.BindingOwner
import viewnav.findViewController

class HeroLaneView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyle: Int = 0,
    ) : FrameLayout(context, attrSet, defStyle), HeroLaneContract<HeroState, Cover>, BindingOwner<HeroLaneBinding> {

    /**
     * Every dependency is resolved from the injection container scoped to this view while the view
     * is being built. The Navigator instance handles deep links, live streams and all screen
     * navigation.
     */
    private val eventSender = DependencyInjection.container.scope(this).resolve(ClassQualifier(Navigator::class.java, null)).get(Unit) as Navigator
    /**
     * Its hero auto-scroll toggle is one of the three conditions in canAutoScroll.
     */
    private val experiments = DependencyInjection.container.scope(this).resolve(ClassQualifier(ToggleRouter::class.java, null)).get(Unit) as ToggleRouter
    private val navigator = DependencyInjection.container.scope(this).resolve(ClassQualifier(PlayerNavigationHelper::class.java, null)).get(Unit) as PlayerNavigationHelper
    private val playbackEventFactory = DependencyInjection.container.scope(this).resolve(ClassQualifier(PlaybackEventFactory::class.java, null)).get(Unit) as PlaybackEventFactory
    private val eventSource = DependencyInjection.container.scope(this).resolve(ClassQualifier(EventSource::class.java, null)).get(Unit) as EventSource
    private val vibrantColorListener = DependencyInjection.container.scope(this).resolve(ClassQualifier(VibrantColorListener::class.java, null)).get(Unit) as VibrantColorListener
    /**
     * Lazy, so the view-controller lookup happens on first navigation rather than during
     * construction.
     */
    private val directions: DirectionsProvider by lazy { DirectionsProvider(findViewController()) }
    /**
     * Set by bindState. While it is null, tracking falls back to viewContext "herolane" and to
     * null category fields.
     */
    private var trackingContext: LaneMetadata? = null
    /**
     * Chooses between inset-based and fixed top margins in onAttachedToWindow.
     */
    private var isFirstPosition = false
    private var screenName: String? = null
    /**
     * Registered only through onAttachCallback. An empty list is ignored, so the cards already
     * shown stay on screen.
     */
    private val dataObserver: Observer<List<HeroItem>> = Observer { newData ->
        if (newData.isEmpty()) {
            return@Observer
        }

        // The adapter is attached on the first non-empty list, not at inflation.
        if (binding.viewPager.adapter == null) {
            binding.viewPager.adapter = adapter
        }

        val tabLayout = binding.tabs
        // Tabs are rebuilt only when the item count changes. An update with the same size keeps
        // the existing tabs and their selection.
        if (adapter.items.size != newData.size) {
            // Two or more items get one tab each. A single item hides the indicator altogether.
            if (newData.size >= 2) {
                tabLayout.show()
                tabLayout.removeAllTabs()
                repeat(newData.size) { tabLayout.apply { addTab(newTab()) } }

                // The tab layout's first child holds the tab views. Each one is made
                // non-clickable, so the dots only reflect the pager, and gets a right margin.
                for (i in 0 until tabLayout.tabCount) {
                    (tabLayout.getChildAt(0) as ViewGroup).getChildAt(i).apply {
                        isClickable = false
                        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, tabLayout.resources.getDimensionPixelOffset(R.dimen.hero_tab_margin), 0)
                        requestLayout()
                    }
                }
            } else {
                tabLayout.hide()
            }
        }

        adapter.update(newData)

        // Seeds the selection with the first item when nothing is selected yet, so colour and
        // tracking have a cover before any page change.
        if (selectedCover == null && adapter.items.updatable()) {
            selectedCover = Pair(adapter.items[0].cover, 0)
        }

        // Jump to the first item in the middle of the looping pager
        if ((selectedCover == null || selectedCover?.second == 0) && adapter.items.size >= 3) {
            scrollToPosition(Int.MAX_VALUE / 2 - wrapIndex(Int.MAX_VALUE / 2))
        }

        updateBackgroundColor()
    }
    /**
     * Pager positions reach the callbacks unwrapped, so the cover-click position is reduced by
     * itemCount. For example, 1073741822 with 5 items becomes 2.
     */
    private val adapter = HeroLaneAdapter(object : Callbacks() {
        override fun onLiveStreamClick(cover: TeaserCover) = trackLivePlayback(cover)
        override fun onTeaserClick(cover: TeaserCover) = trackTeaserClick(cover)
        override fun onCoverClick(cover: TrackableCover, position: Int) = trackCoverClick(cover, position % itemCount)
        override fun onPlayClick(watchCover: PlayableCover, cover: TrackableCover, vibrantColor: Int) = startVodPlayback(watchCover, cover, vibrantColor)
    })
    /**
     * Pairs the cover with its wrapped index. Consumers use -1 when it is null, and playlist
     * tracking adds 1 to make the index 1-based.
     */
    private var selectedCover: Pair<TrackableCover, Int>? = null
    /**
     * This is the number of distinct covers, not the number of pager pages.
     */
    override val itemCount: Int get() = adapter.items.size
    /**
     * Holds the raw, unwrapped pager position. Apply wrapIndex before using it as a list index.
     */
    private var currentPosition = 0
    private var autoScrollDisposable: Disposable? = null
    private val bindingHolder = BindingHolder<HeroLaneBinding>()

    /**
     * These stay no-ops until bindState replaces them with observe and unobserve calls on the
     * bound state.
     */
    private var onDetachCallback: () -> Unit = { }
    private var onAttachCallback: () -> Unit = { }

    /**
     * currentPosition is stored first because wrapIndex and the tab selection read it. Restarting
     * auto-scroll restarts the 5-second wait after a manual swipe.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            currentPosition = position
            startAutoScroll()
            updateTabSelection()
            selectedCover = Pair(adapter.items[wrapIndex(currentPosition)].cover, wrapIndex(currentPosition))
            updateBackgroundColor()
        }
    }

    /**
     * Lets a subclass ignore teaser and live-stream clicks and implement only cover and play
     * clicks.
     */
    abstract class SimpleCallbacks : Callbacks() {
        final override fun onLiveStreamClick(cover: TeaserCover) { }
        final override fun onTeaserClick(cover: TeaserCover) { }
    }

    abstract class Callbacks {
        abstract fun onLiveStreamClick(cover: TeaserCover)
        abstract fun onTeaserClick(cover: TeaserCover)
        abstract fun onCoverClick(cover: TrackableCover, position: Int)
        abstract fun onPlayClick(watchCover: PlayableCover, cover: TrackableCover, vibrantColor: Int)
    }

    /**
     * Persists only the raw pager position. Restoring sets currentPosition but not the pager item.
     * The first jump in scrollToPosition then lands no earlier than the restored position, because
     * of coerceAtLeast.
     */
    private class SavedState : View.BaseSavedState {
        var position = 0

        constructor(parcel: Parcel) : super(parcel) {
            position = parcel.readInt()
        }

        constructor(parcelable: Parcelable?) : super(parcelable)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeInt(position)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The attach and detach lambdas capture this state. If bindState is called while the view is
     * already attached, observation of the new state begins only at the next attach.
     */
    override fun bindState(state: HeroState, position: Int, screenName: String?) {
        this.screenName = screenName
        isFirstPosition = position == 0
        contentDescription = LaneType.HERO_LANE.description
        onAttachCallback = { state.items.observeForever(dataObserver) }
        onDetachCallback = { state.items.removeObserver(dataObserver) }
        trackingContext = LaneMetadata(
                title = state.lane.title,
                type = state.lane.laneType.trackingName,
                position = position,
                id = state.lane.id
        )
        // Gradient selection happens here, while the selected colour overlay is handled separately
        // in updateBackgroundColor.
        updateBackground(state.screenType, isFirstPosition)
    }

    /**
     * Reports at most one visible item, the selected cover, so the list is either empty or has one
     * entry.
     */
    override fun getVisibleItems(): List<Pair<TrackableCover, Int>> = selectedCover?.let { listOf(it) } ?: emptyList()

    override fun onSaveInstanceState(): Parcelable? {
        val savedState = super.onSaveInstanceState()
        return SavedState(savedState).apply { position = currentPosition }
    }

    /**
     * States from other sources pass to the superclass unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        currentPosition = state.position
    }

    /**
     * Only VISIBLE and INVISIBLE are handled. GONE neither reports viewability nor cancels the
     * timer.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        when (visibility) {
            View.VISIBLE -> {
                ViewabilityTracker.onVisible(selectedCover?.first)
                startAutoScroll()
            }
            View.INVISIBLE -> {
                ViewabilityTracker.onHidden(selectedCover?.first)
                cancelAutoScroll()
            }
        }
    }

    /**
     * The binding is attached here. Every later binding access, in attach, layout and the
     * observer, depends on it.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        bindViewBinding(HeroLaneBinding.bind(this))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // A lane at the top of the screen offsets its content by the status-bar inset plus the
        // toolbar height. Other lanes get a fixed margin that is larger on tablets.
        if (isFirstPosition) {
            setOnApplyWindowInsetsListener { _, insets ->
                applyInsetsMargin(insets)
                insets
            }
            requestApplyInsets()
        } else {
            applyTopMargin()
        }

        ViewabilityTracker.onVisible(selectedCover?.first)

        // Starts observing the bound items, which feeds dataObserver.
        onAttachCallback.invoke()
        with(binding.viewPager) {
            registerOnPageChangeCallback(pageChangeListener)
            updateBackgroundColor()
            // Disabling child clipping, keeping one offscreen page on each side and adding the
            // margin transformer let the pages lay out beside the current card with a gap.
            clipChildren = false
            offscreenPageLimit = 1
            setPageTransformer(MarginPageTransformer(resources.getDimensionPixelOffset(R.dimen.hero_card_margin)))
            startAutoScroll()
        }
    }

    /**
     * Reverses the attach steps. The observer, page callback and timer are removed, while
     * selectedCover and currentPosition are kept for the next attach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ViewabilityTracker.onHidden(selectedCover?.first)
        onDetachCallback.invoke()
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        cancelAutoScroll()
    }

    /**
     * Keeps the background view as tall as this lane after every layout pass. The params are
     * written only when the height actually differs.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (binding.background.layoutParams.height != measuredHeight) {
            binding.background.layoutParams.height = measuredHeight
        }
    }

    override val BindingOwner<HeroLaneBinding>.binding: HeroLaneBinding
        get() = bindingHolder.getBinding(this)

    fun BindingOwner<HeroLaneBinding>.bindViewBinding(viewBinding: HeroLaneBinding): HeroLaneBinding =
        bindingHolder.attach(this, viewBinding)

    /**
     * Safe to call repeatedly; the second call finds null and does nothing.
     */
    private fun cancelAutoScroll() {
        autoScrollDisposable?.dispose()
        autoScrollDisposable = null
    }

    /**
     * Uses the vibrant colour of the selected cover's HERO_LANDSCAPE image. It falls back to the
     * fallback colour resource when there is no selection, no images or no colour. The result goes
     * to both the overlay and the listener.
     */
    private fun updateBackgroundColor() {
        val intColor = selectedCover
                ?.let { it.first }
                ?.let { firstCover -> firstCover.images }
                ?.let { imageList -> CoverImageUtils.vibrantColor(imageList, Image.ImageType.HERO_LANDSCAPE) }
                ?: ContextCompat.getColor(context, R.color.vibrant_color_fallback)

        binding.colorOverlay.setBackgroundColor(intColor)

        vibrantColorListener.onVibrantColor(intColor)
    }

    /**
     * Disposing first keeps a single timer running. The interval first fires after 5 s and then
     * every 5 s, and each tick is handled on the main thread.
     */
    private fun startAutoScroll() {
        if (canAutoScroll()) {
            autoScrollDisposable?.dispose()
            autoScrollDisposable = Observable.interval(5000L, TimeUnit.MILLISECONDS)
                    .observeOn(MainThreadScheduler.instance())
                    .subscribe { scrollToNext() }
        }
    }

    /**
     * All three must hold: the screen name is exactly "Home", the adapter has at least three
     * items, and the toggle is on.
     */
    private fun canAutoScroll() = screenName == "Home" && adapter.itemCount >= 3 && experiments.isHeroAutoScrollEnabled()

    /**
     * Maps a pager position to a list index; for example, 7 with 5 items gives 2.
     */
    private fun wrapIndex(position: Int) = position % adapter.items.size

    /**
     * When the pager still sits at item 0, it jumps without animation to the larger of the
     * requested and current positions and syncs the tabs. Otherwise the requested position is
     * ignored, and the pager only steps right, and only when auto-scroll is allowed. Any exception
     * is logged rather than thrown.
     */
    private infix fun scrollToPosition(position: Int) {
        try {
            var targetPosition = position
            binding.viewPager.let {
                if (it.currentItem == 0) {
                    targetPosition = position.coerceAtLeast(currentPosition)
                    it.setCurrentItem(targetPosition, false)
                    updateTabSelection()
                } else {
                    if (canAutoScroll()) {
                        it.scrollToRight()
                    }
                }
            }
            currentPosition = targetPosition
        } catch (e: Exception) {
            Timber.c("No next hero lane position available")
        }
    }

    /**
     * Requests currentPosition + 1. After the initial jump, this takes the scrollToRight branch of
     * scrollToPosition.
     */
    private fun scrollToNext() {
        val nextPosition = currentPosition + 1
        if (wrapIndex(nextPosition) < adapter.items.size) {
            scrollToPosition(nextPosition)
        }
    }

    /**
     * Selects the tab for the wrapped index, so the tab matches the item even at huge raw
     * positions.
     */
    private fun updateTabSelection() {
        binding.tabs.apply { selectTab(getTabAt(wrapIndex(currentPosition))) }
    }

    /**
     * On tablets the discover screen always uses the discovery gradient. On phones it uses a
     * different gradient when the hero is not first. Other screen types leave the current
     * background untouched.
     */
    private fun updateBackground(screenType: ScreenType, isOnTheFirstPosition: Boolean) {
        val gradientBgId = when (screenType) {

            ScreenType.HOME -> R.drawable.new_hero_gradient_bg
            ScreenType.DISCOVER -> if (FeatureFlags.isTablet()) R.drawable.hero_gradient_discovery_page else {
                if (isOnTheFirstPosition) R.drawable.hero_gradient_discovery_page else R.drawable.hero_gradient_discovery_page_hero_second
            }
            else -> null
        }
        gradientBgId?.let {
            binding.background.background = ContextCompat.getDrawable(context, it)
        }
    }

    /**
     * A missing label is sent as an empty string. Without a path, the event is built but nothing
     * opens.
     */
    private fun trackTeaserClick(cover: TeaserCover) {
        val teaserTrackingEvent = ButtonClickedEvent(
            cover.label.orEmpty(),
            source = "detailhero",
            trackedElement = "button",
            screenName = screenName
        )
        cover.path?.let { eventSender.openDeepLink(it, teaserTrackingEvent) }

    }

    /**
     * Uses the first brand's first stream id and that brand's title, or "-1". No playback or event
     * happens without a channel id.
     */
    private fun trackLivePlayback(cover: TeaserCover) {
        val hasSSO = cover.brands?.firstOrNull()?.streams?.firstOrNull()?.id
        val brandName = cover.brands?.firstOrNull()?.let { it.title } ?: "-1"

        val title = cover.texts?.let { CoverTextUtils.title(it) }
        cover.channelId?.let { channelId ->
            val event = LiveStreamPlaybackRequestedEvent(
                    action = "livestream",
                    label = brandName,
                    name = title,
                    livestreamId = hasSSO,
                    viewContext = trackingContext?.viewContext ?: "herolane",
                    categoryId = trackingContext?.position,
                    duration = TimeUnit.MILLISECONDS.toSeconds(CoverUtils.durationMs(cover)),
                    categoryName = trackingContext?.categoryName,
                    position = selectedCover?.second ?: -1,
                    length = itemCount,
                    licenseId = LicenseUtils.licenseId(cover.licenseTypes) ?: "-1",
                    screenName = screenName
            )
            eventSender.startLiveStream(channelId.toInt(), false, event)
        }

    }

    /**
     * The registration flag depends on the cover type. PlaylistCover reads it from the playable,
     * and any unlisted type returns without playback or tracking. A resume position above 0 ms
     * marks the start as resuming.
     */
    private fun startVodPlayback(watchCover: PlayableCover, cover: TrackableCover, vibrantColor: Int) {
        val vibrantColorHex = Integer.toHexString(vibrantColor)
        val playbackEvent = playbackEventFactory.createPlaybackEvent(watchCover, cover, selectedCover?.second ?: -1, trackingContext, itemCount, screenName, detailName = "herolane")

        val mediaPlayerKey = playbackEventFactory.createMediaPlayerKey(
            watchCover,
            cover,
            vibrantColor,
            vibrantColorHex,
            selectedCover?.second ?: -1,
            trackingContext,
            playbackEvent
        )

        val hasRegWall = when (cover) {
            is SeriesCover -> cover.watchNext?.isRegistrationRequired
            is MovieCover -> cover.watchNext?.isRegistrationRequired
            is CompilationCover -> cover.watchNext?.isRegistrationRequired
            is WatchNextCover -> cover.watchNext?.isRegistrationRequired
            is CoverItem -> cover.isRegistrationRequired
            is PlaylistCover -> watchCover.isRegistrationRequired
            else -> return
        }
        val startPosition = watchCover.resumePosition?.positionMs ?: 0L
        val events = mutableListOf<TrackingEvent>()
        // A playlist sends two events: the playlist event and a copy of the playback event with
        // playlist index and size 1. Both use a 1-based position, so selected index 2 becomes 3.
        if (cover is PlaylistCover) {
            events += cover.toPlaylistEvent(
                trackingContext = trackingContext,
                position = selectedCover?.second?.plus(1) ?: -1,
                length = itemCount,
                screenName = screenName
            )
            events += playbackEvent.copy(destination = cover.texts?.let { CoverTextUtils.title(it) },
                placement = "playlist",
                position = selectedCover?.second?.plus(1) ?: -1,
                playlistIndex = 1,
                playlistSize = 1,
                contentId = cover.id)
        } else {
            events += playbackEvent
        }

        startPlayback(mediaPlayerKey, events, hasRegWall, startPosition > 0)
    }

    /**
     * Only an explicit true shows the registration wall, tracked with the first event. Both null
     * and false track the VodStart target and open the player with all events.
     */
    private fun startPlayback(mediaPlayerKey: MediaPlayerKey, trackingEvents: MutableList<TrackingEvent>, hasRegWall: Boolean?, isResuming: Boolean) {
        if (hasRegWall == true) {
            RegWallTracker.track(RegWallEvent(mediaPlayerKey, trackingEvents.first()))
            eventSender.navigate(findViewController(), directions.toRegWall(
                RegWallArgs(isResuming = isResuming,
                    regWallFlow = RegWallFlow.MOBILE_VOD,
                    entryPoint = EntryPoint.HERO_LANE)), replaceCurrent = false)
        } else {
            Analytics2.trackEvent(TargetEvent.VodStart.key)
            eventSender.navigateToPlayer(findViewController(), navigator.playerDirections(mediaPlayerKey, directions), eventSource = eventSource.toSourceInfo(), segmentTrackingEvents = trackingEvents)
        }
    }

    /**
     * Series, movie and compilation covers open their detail screens. A playlist with an item
     * starts playback directly, using the same colour rule as the background. Teaser, watch-next
     * and plain cover items do nothing here, and any other type throws.
     */
    fun trackCoverClick(cover: TrackableCover, position: Int) {
        val segmentNavigationEvent = SegmentEventFactory.createNavigationEvent(item = cover,
            position = position,
            length = itemCount,
            categoryName = trackingContext?.categoryName,
            viewContext = trackingContext?.viewContext ?: "herolane",
            categoryId = trackingContext?.position,
            screenName = screenName)
        val viewController = findViewController()
        when (cover) {
            is SeriesCover -> eventSender.navigate(viewController, directions = directions.toSeries(cover), segmentTrackingEvent = segmentNavigationEvent)
            is MovieCover -> eventSender.navigate(viewController, directions = directions.toMovie(cover), segmentTrackingEvent = segmentNavigationEvent)
            is CompilationCover -> eventSender.navigate(viewController, directions = directions.toCompilation(cover), segmentTrackingEvent = segmentNavigationEvent)
            is PlaylistCover -> cover.playlistItem?.let {
                val vibrantColor = cover.images?.let { images -> CoverImageUtils.vibrantColor(images, Image.ImageType.HERO_LANDSCAPE) }
                        ?: ContextCompat.getColor(context, R.color.vibrant_color_fallback)
                startVodPlayback(it, cover, vibrantColor)
            }
            is TeaserCover, is WatchNextCover, is CoverItem -> Unit
            else -> throw IllegalArgumentException("Unknown cover type ${cover.contentType}")
        }
    }

    /**
     * Edits the container's params in place; the returned object is the same one.
     */
    private fun applyTopMargin(): FrameLayout.LayoutParams {
        val layoutParams = binding.container.layoutParams as FrameLayout.LayoutParams

        layoutParams.topMargin = if (FeatureFlags.isTablet()) resources.getDimensionPixelOffset(R.dimen.hero_lane_top_margin_tablet)
        else resources.getDimensionPixelOffset(R.dimen.hero_lane_top_margin)

        return layoutParams
    }

    private fun applyInsetsMargin(insets: WindowInsets): FrameLayout.LayoutParams {
        val layoutParams = binding.container.layoutParams as FrameLayout.LayoutParams

        // Places content below the top system-window inset plus the toolbar height, recomputed
        // each time insets are dispatched.
        layoutParams.topMargin = insets.systemWindowInsetTop + resources.getDimensionPixelOffset(R.dimen.toolbar_height)

        return layoutParams
    }

    companion object
}
