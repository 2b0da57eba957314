/*
 * Shows an editorial hero lane as a looping ViewPager2 carousel with a tab indicator and a
 * backdrop tinted from the current cover's dominant image color, and turns taps into tracking
 * events and navigation. bind() installs attach and detach actions that observe the lane's item
 * list, and each update goes to updateTabs(), which fills the adapter and jumps the pager to a
 * large virtual position. Page selection updates currentPosition, currentCover, the selected tab
 * and the colors, and restarts timed auto-rotation. Attach, detach and visibility changes start
 * and stop the observer, cover tracking and rotation, and saved state keeps the virtual position.
 */
package de.ixviren.mobile.app.widget

import Di.VibrantColorHolder
import Di.toPlaylistClickedEvent
import Ee.TabletChecker
import Fn.ChromecastInteractor
import Fn.ChromecastState
import Gn.ListUtils
import Go.PageContext
import Hd.AnalyticsLogger
import Hn.LicenseFormatter
import Kd.Trace
import Ko.ElementEvent
import Ko.ElementEventFactory
import Nn.ContentSection
import featureflags.FeatureFlags
import pluggableflags.PluggableFeatureFlag as FeatureFlag
import Wg.ScreenType
import Yg.HeroLaneBinding
import Zo.Tracker
import bo.ViewExtensions
import de.ixviren.mobile.app.R
import de.ixviren.mobile.app.editorial.adapter.HeroLaneAdapter
import de.ixviren.mobile.app.navigation.PlayerNavigationHelper
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverDuration
import de.renmezo.pluggable.core.cover.CoverImageUtils
import de.renmezo.pluggable.core.cover.CoverTextUtils
import de.renmezo.pluggable.core.cover.CoverTrackingUtils
import de.renmezo.pluggable.core.cover.EpisodeCover2
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.core.cover.PlaylistCover
import de.renmezo.pluggable.core.cover.RegistrationCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.TeaserCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.navigation.common.EntryPoint
import de.renmezo.pluggable.navigation.common.RegWallArgs
import de.renmezo.pluggable.navigation.common.RegWallFlow
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.tracking.segment.event.LinkClickedEvent
import de.renmezo.tracking.segment.event.LiveStreamPlaybackRequestedEvent
import de.renmezo.tracking.segment.event.SegmentEvent
import de.renmezo.tracking.segment.event.SegmentEventFactory
import eq.Logger
import ho.DirectionsFactory
import ho.Navigator
import i3.navController
import io.reactivex.Observable
import mh.CurrentCoverTracker
import mp.SchedulerProvider
import nh.HeroLaneItem
import nh.HeroLaneState
import np.Subscription
import po.PendingPlayback
import po.PendingPlaybackHolder
import ql.BindingHolder
import ql.BindingOwner
import uo.ListItemBinder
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
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements ListItemBinder so a list can bind a HeroLaneState to it, and BindingOwner so binding
 * resolves through bindingHolder. All child views are reached through binding, which is attached
 * in onFinishInflate.
 */
class HeroLaneView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyle: Int = 0
) : BaseCarouselView(context, attrSet, defStyle),
    ListItemBinder<HeroLaneState, Cover>,
    BindingOwner<HeroLaneBinding> {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var playerNavigationHelper: PlayerNavigationHelper

    @Inject
    lateinit var chromecastInteractor: ChromecastInteractor

    @Inject
    lateinit var heroLaneVibrantColorHolder: VibrantColorHolder

    @Inject
    lateinit var vodPlaybackUtility: VodPlaybackUtility

    /**
     * Cover on the selected page paired with its wrapped 0-based index, or null until updateTabs
     * or a page selection sets it. Its index is the carousel position in playback and live-stream
     * events, which send -1 when it is null.
     */
    private var currentCover: Pair<TrackableCover, Int>? = null

    /**
     * Reports at most one visible item, the current cover, to the carousel base class.
     */
    override val visibleItems: List<Pair<TrackableCover, Int>>
        get() = currentCover?.let { listOf(it) } ?: emptyList()

    /**
     * Real item count, not the virtual page count. It is the total in tracking events and the
     * modulo base for click positions.
     */
    override val itemCount: Int
        get() = adapter.items.size

    /**
     * Built in bind(). Until then tracking sends null page ids and the page name "herolane".
     */
    private var pageContext: PageContext? = null
    /**
     * True when bound at list position 0. It picks the inset-based top margin on attach and the
     * unrounded canvas on the discover screen.
     */
    private var isFirstPosition: Boolean = false
    /**
     * Auto-rotation runs only when this is "Home". The value is also passed to every tracking
     * event.
     */
    private var screenName: String? = null

    /**
     * Virtual pager position, not wrapped, and it may sit near Integer.MAX_VALUE / 2, so items and
     * tabs are indexed only through wrapPosition.
     */
    private var currentPosition: Int = 0

    /**
     * startRotation disposes any existing subscription before creating a new one, so at most one
     * interval timer runs.
     */
    private var rotationSubscription: Subscription? = null
    private val bindingHolder = BindingHolder<HeroLaneBinding>()
    /**
     * Set by bind() and run by attach and detach, so the item observer exists only while the view
     * is in the window. The default no-ops cover an attach that happens before any bind.
     */
    private var onDetachAction: () -> Unit = {}
    private var onAttachAction: () -> Unit = {}
    /**
     * Directions are built from the view's navController on first access, not at construction.
     */
    private val directionsLazy = lazy { DirectionsFactory(navController) }
    private val directions get() = directionsLazy.value

    /**
     * Sends every new item list to updateTabs. It is registered with observeForever, so
     * onDetachAction must remove it.
     */
    private val dataObserver = Observer<List<HeroLaneItem>> { newData ->
        updateTabs(newData)
    }

    private val adapter = HeroLaneAdapter(object : HeroLaneView.Listener() {
        override fun onTeaserClick(cover: TeaserCover) {
            openLiveChannel(cover)
        }

        override fun onDetailClick(cover: TeaserCover) {
            openDetailPage(cover)
        }

        override fun onCoverClick(cover: TrackableCover, position: Int) {
            // The adapter position is virtual, so it is reduced modulo the real count. For
            // example, position 1073741821 with 4 items gives 1.
            trackCoverClick(cover, position % itemCount)
        }

        override fun onWatchButtonClicked(watchCover: PlayableCover, cover: TrackableCover, vibrantColor: Int, label: String?) {
            startPlayback(watchCover, cover, vibrantColor, label)
        }
    })

    /**
     * Callbacks the adapter raises for hero lane pages. The label passed with a watch click
     * becomes the element label in tracking.
     */
    abstract class Listener {
        abstract fun onTeaserClick(cover: TeaserCover)
        abstract fun onDetailClick(cover: TeaserCover)
        abstract fun onCoverClick(cover: TrackableCover, position: Int)
        abstract fun onWatchButtonClicked(watchCover: PlayableCover, cover: TrackableCover, vibrantColor: Int, label: String? = null)
    }

    /**
     * Base for listeners that only handle cover and watch clicks. Teaser and detail clicks do
     * nothing, and subclasses cannot override them.
     */
    abstract class EmptyListener : HeroLaneView.Listener() {
        final override fun onTeaserClick(cover: TeaserCover) {}
        final override fun onDetailClick(cover: TeaserCover) {}
    }

    /**
     * Carries only the virtual pager position across recreation, on top of the superclass state.
     */
    private class HeroLaneSavedState : View.BaseSavedState {
        var position = 0

        constructor(parcel: Parcel) : super(parcel) {
            position = parcel.readInt()
        }

        constructor(parcelable: Parcelable?) : super(parcelable)

        /**
         * Writes the superclass data first and the position last, which matches the read order in
         * the Parcel constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeInt(position)
        }

        /**
         * Named CREATOR so the Parcelable framework can find it.
         */
        companion object CREATOR : Parcelable.Creator<HeroLaneSavedState> {
            override fun createFromParcel(parcel: Parcel) = HeroLaneSavedState(parcel)
            override fun newArray(size: Int): Array<HeroLaneSavedState?> = arrayOfNulls(size)
        }
    }

    /**
     * Keeps view state in step with the pager whenever a page is selected, whether by swipe,
     * animation or jump.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentPosition = position
            // Restarting here resets the countdown, so a manual swipe gets a full slide duration
            // before the next automatic move.
            startRotation()
            selectCurrentTab()
            // Must be set before updateBackgroundColor, which reads its color from currentCover.
            currentCover = Pair(adapter.items[wrapPosition(currentPosition)].cover, wrapPosition(currentPosition))
            updateBackgroundColor()
        }
    }

    /**
     * Sets the top margin, starts cover tracking and the item observer, then configures the pager
     * and rotation. onDetachedFromWindow undoes each of these steps.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The first lane takes its top margin from the system window top inset plus a fixed
        // dimension, recomputed whenever insets are dispatched. Other lanes use a fixed phone or
        // tablet margin.
        if (isFirstPosition) {
            setOnApplyWindowInsetsListener { _, windowInsets ->
                applyInsetsTopMargin(windowInsets)
                windowInsets
            }
            requestApplyInsets()
        } else {
            applyTopMargin()
        }

        CurrentCoverTracker.start(currentCover?.first)
        // Starts observing the bound item list. This is a no-op if bind() has not run yet.
        onAttachAction()

        binding.carousel.apply {
            registerOnPageChangeCallback(pageChangeListener)
            updateBackgroundColor()
            // Lets neighboring pages draw outside the pager bounds, together with the margin
            // transformer and one offscreen page kept on each side.
            clipChildren = false
            offscreenPageLimit = OFFSCREEN_PAGE_LIMIT

            val offsetPx = resources.getDimensionPixelOffset(R.dimen.hero_lane_page_padding)
            // Adds a fixed gap between adjacent pages.
            setPageTransformer(MarginPageTransformer(offsetPx))
            startRotation()
        }
    }

    /**
     * Mirrors attach. The rotation timer is disposed here, or its interval would keep calling
     * advanceRotation after detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        CurrentCoverTracker.stop(currentCover?.first)
        onDetachAction()
        binding.carousel.unregisterOnPageChangeCallback(pageChangeListener)
        disposeRotation()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // binding can be used only after this call, so every later callback depends on inflation
        // having finished.
        bindViewBinding(HeroLaneBinding.bind(this))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Keeps the canvas as tall as this view, and writes the height only when it differs.
        if (binding.canvas.layoutParams.height != measuredHeight) {
            binding.canvas.layoutParams.height = measuredHeight
        }
    }


    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only VISIBLE and INVISIBLE are handled. GONE leaves tracking and rotation as they are.
        when (visibility) {
            View.VISIBLE -> {
                CurrentCoverTracker.start(currentCover?.first)
                startRotation()
            }
            View.INVISIBLE -> {
                CurrentCoverTracker.stop(currentCover?.first)
                disposeRotation()
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is HeroLaneSavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // The restored position is not scrolled to here. Instead, scrollToPosition later refuses
        // to jump below it while the pager still shows item 0.
        currentPosition = state.position
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return HeroLaneSavedState(superState).also {
            it.position = currentPosition
        }
    }

    /**
     * Must run before attach for the item observer to be registered, because the actions it
     * installs run only in onAttachedToWindow.
     */
    override fun bind(state: HeroLaneState, position: Int, screenName: String?) {
        this.screenName = screenName
        this.isFirstPosition = position == 0

        setContentDescription(ContentSection.HERO_LANE.description)
        onAttachAction = {
            state.items.observeForever(dataObserver)
        }
        onDetachAction = {
            state.items.removeObserver(dataObserver)
        }
        // Its fields feed pageName, pageType and pageId in tracking, and position is the lane's
        // list position.
        pageContext = PageContext(
            state.lane.title,
            state.lane.layout.trackingName,
            position,
            laneId = state.lane.id
        )

        applyScreenBackground(state.screenType, isFirstPosition)
    }

    /**
     * Attaches the inflated binding to bindingHolder, and the binding getter below reads it back.
     */
    fun BindingOwner<HeroLaneBinding>.bindViewBinding(viewBinding: HeroLaneBinding): HeroLaneBinding =
        with(bindingHolder) { this@bindViewBinding.attach(viewBinding) }

    override val BindingOwner<HeroLaneBinding>.binding: HeroLaneBinding
        get() = with(bindingHolder) { this@binding.binding }

    /**
     * Tracks an element event at once, then acts by cover type. Series, movie and compilation
     * covers carry the cover-clicked event into navigation, playlists start playback, and teaser,
     * episode and registration covers are only tracked.
     */
    fun trackCoverClick(cover: TrackableCover, position: Int) {
        val coverClickedEvent = SegmentEventFactory.createCoverClickedEvent(
            cover,
            position,
            itemCount,
            pageContext?.pageType,
            pageContext?.pageName ?: "herolane",
            pageContext?.pageId,
            screenName
        )
        // Element events use a 1-based position, so index 2 of 5 is sent as 3.
        val elementEvent = ElementEvent(
            "Hero",
            pageContext?.pageId,
            pageContext?.pageType,
            position + 1,
            itemCount
        )
        val trackingInfo = CoverTrackingUtils.trackingInfo(cover)
        elementEvent.setContentInfo(null, trackingInfo.contentId, trackingInfo.contentName, trackingInfo.contentType)
        tracker.track(elementEvent)
        val events = arrayOf(coverClickedEvent)
        when (cover) {
            is SeriesCover -> {
                navigator.navigate(navController, directions.seriesDetail(cover), *events)
            }
            is MovieCover -> {
                navigator.navigate(navController, directions.movieDetail(cover), *events)
            }
            is CompilationCover -> {
                navigator.navigate(navController, directions.compilationDetail(cover), *events)
            }
            is PlaylistCover -> {
                // skip coverClicked event
                cover.playlistItem?.let {
                    // Tints the player with the dominant color of the landscape hero image, or the
                    // placeholder color when the cover has no images.
                    val vibrantColor = cover.images?.let { images ->
                        CoverImageUtils.dominantColor(images, Image.ImageType.HERO_LANDSCAPE)
                    } ?: ContextCompat.getColor(context, R.color.heroLanePlaceholderBackground)
                    startPlayback(it, cover, vibrantColor)
                }
            }
            is TeaserCover -> {
            }
            is EpisodeCover2 -> {
            }
            is RegistrationCover -> {
            }
            else -> {
                // Any other TrackableCover subtype throws with its content type.
                throw IllegalArgumentException("Unknown cover type ${cover.contentType}")
            }
        }

    }

    /**
     * Builds the playback event and player key, decides whether registration is needed, then hands
     * off to navigateToPlayer and tracks the element click. Cover types not listed below return
     * before any navigation or tracking.
     */
    private fun startPlayback(watchCover: PlayableCover, cover: TrackableCover, vibrantColor: Int, label: String? = null) {
        // Gives lowercase hex with no prefix or leading zeros, so 0xFF336699 becomes "ff336699".
        val vibrantColorHex = Integer.toHexString(vibrantColor)
        // The carousel position is the wrapped 0-based index of currentCover, or -1 when none is
        // set.
        val videoClickedEvent = vodPlaybackUtility.createPlaybackRequestedEvent(watchCover, cover, currentCover?.second ?: -1, pageContext, itemCount, screenName, "herolane")
        val mediaPlayerKey = vodPlaybackUtility.createMediaPlayerKey(
            watchCover,
            cover,
            vibrantColor,
            vibrantColorHex,
            currentCover?.second ?: -1,
            pageContext,
            videoClickedEvent
        )
        // Playlists read the flag from the item being played and registration covers from
        // themselves; the other listed types read it from their watchNext entry. A null result
        // counts as not required.
        val isRegistrationRequired = when (cover) {
            is SeriesCover  -> cover.watchNext?.isRegistrationRequired
            is MovieCover  -> cover.watchNext?.isRegistrationRequired
            is CompilationCover -> cover.watchNext?.isRegistrationRequired
            is PlaylistCover -> watchCover.isRegistrationRequired
            is EpisodeCover2 -> cover.watchNext?.isRegistrationRequired
            is RegistrationCover -> cover.isRegistrationRequired
            else -> return
        }
        // Any stored resume position above 0 ms counts as resuming, and this value is passed on to
        // the registration wall.
        val isResuming = (watchCover.resumePosition?.positionMs ?: 0L) > 0

        val trackingEvents = mutableListOf<SegmentEvent>()

        // Playlists send two events: the playlist click, then a copy of the playback event with
        // playlist fields and a 1-based position, so index 0 becomes 1.
        if (cover is PlaylistCover) {
            val playlistClickedEvent = cover.toPlaylistClickedEvent(
                pageContext,
                currentCover?.let { it.second + 1 } ?: -1,
                itemCount,
                screenName
            )
            trackingEvents.add(playlistClickedEvent)
            trackingEvents.add(
                videoClickedEvent.copy(
                    contentName = cover.texts?.let { CoverTextUtils.title(it) },
                    contentPosition = currentCover?.let { it.second + 1 } ?: -1,
                    format = "playlist",
                    relatedContentPlays = 1,
                    isFullyWatched = 1,
                    relatedContentId = cover.id,
                )
            )
        } else {
            trackingEvents.add(videoClickedEvent)
        }
        navigateToPlayer(mediaPlayerKey, trackingEvents, isRegistrationRequired, isResuming)
        // Element tracking uses watchCover, the item actually played, not the lane cover.
        trackElementClick(watchCover, label)
    }

    /**
     * Changes the container's existing layout params in place and returns them.
     */
    private fun applyInsetsTopMargin(windowInsets: WindowInsets): FrameLayout.LayoutParams {
        val layoutParams = binding.viewPagerContainer.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin = windowInsets.systemWindowInsetTop +
            resources.getDimensionPixelOffset(R.dimen.hero_lane_insets_marginTop)
        return layoutParams
    }

    /**
     * Fixed top margin for lanes not at position 0. TabletChecker chooses between the tablet and
     * phone dimensions.
     */
    private fun applyTopMargin(): FrameLayout.LayoutParams {
        val layoutParams = binding.viewPagerContainer.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin = if (TabletChecker.from(this).isTablet) {
            resources.getDimensionPixelOffset(R.dimen.carousel_tablet_marginTop)
        } else {
            resources.getDimensionPixelOffset(R.dimen.carousel_marginTop)
        }
        return layoutParams
    }

    private fun applyScreenBackground(screenType: ScreenType, isOnTheFirstPosition: Boolean) {
        // Only HOME and DISCOVER set a canvas, and any other screen type returns with the
        // background unchanged. On DISCOVER, tablets and the first lane get the plain content
        // canvas and other lanes the rounded one.
        val drawable = when (screenType) {
            ScreenType.HOME -> R.drawable.ic_canvas
            ScreenType.DISCOVER -> {
                if (TabletChecker.from(this).isTablet || isOnTheFirstPosition) {
                    R.drawable.ic_canvas_content
                } else {
                    R.drawable.ic_canvas_content_rounded
                }
            }
            else -> null
        } ?: return

        binding.canvas.background = ContextCompat.getDrawable(context, drawable)
    }

    /**
     * Uses the dominant landscape hero color of the current cover, or the placeholder when there
     * is no cover or image. The same color goes to the carousel backdrop and the injected color
     * holder.
     */
    private fun updateBackgroundColor() {
        val imageColor = currentCover?.first?.images?.let {
            CoverImageUtils.dominantColor(it, Image.ImageType.HERO_LANDSCAPE)
        }
        val backgroundColor = imageColor ?: ContextCompat.getColor(context, R.color.heroLanePlaceholderBackground)
        binding.carouselBG.setBackgroundColor(backgroundColor)
        heroLaneVibrantColorHolder.setColor(backgroundColor)
    }

    private fun updateTabs(newData: List<HeroLaneItem>) {
        // Empty lists are ignored entirely, so the previous items and tabs stay. The adapter is
        // attached on the first non-empty list.
        if (newData.isEmpty()) return
        if (binding.carousel.adapter == null) {
            binding.carousel.adapter = adapter
        }
        val tabLayout = binding.tabs

        // Tabs are rebuilt only when the item count changes. A single item hides them, and two or
        // more get one tab per item.
        if (adapter.items.size != newData.size) {
            if (newData.size < MIN_TABS_COUNT) {
                ViewExtensions.hide(tabLayout)
            } else {
                ViewExtensions.show(tabLayout)
                tabLayout.removeAllTabs()
                repeat(newData.size) {
                    tabLayout.addTab(tabLayout.newTab())
                }

                // getChildAt(0) is the tab strip. Each tab view is made non-clickable, so tabs
                // only show position, and gets the same right-hand spacing.
                repeat(tabLayout.tabCount) { index ->
                    val tabViewChild = (tabLayout.getChildAt(0) as ViewGroup).getChildAt(index)
                    tabViewChild.isClickable = false
                    val layoutParams = tabViewChild.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(0, 0, tabLayout.resources.getDimensionPixelOffset(R.dimen.hero_lane_tab_spacing), 0)
                    tabViewChild.requestLayout()
                }
            }
        }

        adapter.items = newData
        // The first data sets the current cover to item 0.
        if (currentCover == null && ListUtils.isNotNullOrEmpty(adapter.items)) {
            currentCover = adapter.items[0].cover to 0
        }

        // With at least three items and the current cover at index 0, the pager jumps to
        // Integer.MAX_VALUE / 2 rounded down to a multiple of the item count. With 4 items,
        // 1073741823 - 3 = 1073741820, which wraps to item 0.
        if ((currentCover?.second ?: 0) == 0 && adapter.items.size >= MAX_VISIBLE_SLOTS) {
            // Start in the middle of the looping pages, aligned to the first item
            val initialPosition = Integer.MAX_VALUE / 2
            scrollToPosition(initialPosition - wrapPosition(initialPosition))
        }

        updateBackgroundColor()
    }

    private fun selectCurrentTab() {
        binding.tabs.run {
            // Selects the tab for the wrapped position, so virtual position 1073741825 with 4
            // items selects tab 1.
            selectTab(getTabAt(wrapPosition(currentPosition)))
        }
    }

    /**
     * All three conditions must hold: the Home screen, at least MIN_SLOTS_COUNT adapter items, and
     * the rotation flag.
     */
    private fun canAutoRotate() = screenName == "Home" &&
        adapter.itemCount >= MIN_SLOTS_COUNT &&
        featureFlags.isEnabled(FeatureFlag.ENABLE_HERO_LANE_ROTATION)

    private fun startRotation() {
        if (canAutoRotate()) {
            disposeRotation()
            // Fires every 5000 ms and advances on the main thread, since advanceRotation changes
            // the pager.
            rotationSubscription = Observable.interval(HERO_LANE_SLIDE_DURATION_MS, TimeUnit.MILLISECONDS)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe {
                    advanceRotation()
                }
        }
    }

    private fun disposeRotation() {
        rotationSubscription?.dispose()
        rotationSubscription = null
    }

    private fun advanceRotation() {
        // Moves one virtual page forward, for example from 1073741820 to 1073741821.
        val nextIndex = currentPosition + 1
        if (wrapPosition(nextIndex) < adapter.items.size) {
            scrollToPosition(nextIndex)
        }
    }

    /**
     * While the pager still shows item 0, it jumps without animation and never below
     * currentPosition, which keeps a restored position. Otherwise it animates only when
     * auto-rotation is allowed. currentPosition takes the target in both cases, and any exception
     * is logged, not thrown.
     */
    private fun scrollToPosition(nextIndex: Int) {
        try {
            binding.carousel.run {
                var targetIndex = nextIndex
                if (currentItem == 0) {
                    if (targetIndex < currentPosition) {
                        targetIndex = currentPosition
                    }
                    setCurrentItem(targetIndex, false)
                    selectCurrentTab()
                } else if (canAutoRotate()) {
                    animateToNextPage()
                }
                currentPosition = targetIndex
            }
        } catch (ex: Exception) {
            Logger.warn("No next hero lane position available")
        }
    }

    /**
     * Maps a virtual position to an item index. items must be non-empty, because modulo by zero
     * throws ArithmeticException.
     */
    private fun wrapPosition(position: Int): Int {
        return position % adapter.items.size
    }

    /**
     * Sends an element event for the wrapped current position, 1-based, with the formatted cover
     * title as content name and the cover's tracking info.
     */
    private fun trackElementClick(cover: TrackableCover, elementLabel: String?) {
        val elementEvent: ElementEvent = ElementEventFactory(
            ElementEventFactory.formatContentName(cover.texts?.let { CoverTextUtils.title(it) }),
            pageContext?.pageId,
            pageContext?.pageType,
            wrapPosition(currentPosition) + 1,
            itemCount,
            elementLabel = elementLabel
        )
        elementEvent.setTrackingInfo(CoverTrackingUtils.trackingInfo(cover))
        tracker.track(elementEvent)
    }

    private fun openDetailPage(cover: TeaserCover) {
        // Does nothing when the cover has no path. A missing label is sent as an empty content
        // name.
        navigator.openPath(
            cover.path ?: return,
            LinkClickedEvent(
                contentName = cover.label.orEmpty(),
                linkName = "detailhero",
                navigationID = "button",
                trackingScreenName = screenName
            )
        )
    }

    private fun openLiveChannel(cover: TeaserCover) {
        // Returns without navigation or tracking when the cover has no channel id.
        val channelId = cover.channelId?.toInt() ?: return
        // Only the first stream of the first brand is used, and a missing brand sends brand name
        // "-1".
        val streamDetails = cover.brands?.firstOrNull()?.streams?.firstOrNull()

        // The duration is truncated to whole seconds, so 90500 ms becomes 90.
        val videoStartEvent = LiveStreamPlaybackRequestedEvent(
            trackingScreenName = screenName,
            streamId = streamDetails?.id,
            contentName = cover.texts?.let { CoverTextUtils.title(it) },
            carouselName = pageContext?.pageName ?: "herolane",
            carouselPosition = currentCover?.second ?: -1,
            carouselTotalItems = itemCount,
            brandName = cover.brands?.firstOrNull()?.title ?: "-1",
            pageId = pageContext?.pageId,
            pageType = pageContext?.pageType,
            format = "livestream",
            duration = TimeUnit.MILLISECONDS.toSeconds(CoverDuration.durationMs(cover)),
            licenseType = LicenseFormatter.format(cover.licenseTypes) ?: "-1"
        )
        navigator.openLiveStream(
            channelId = channelId,
            byMenuItem = false,
            liveStreamPlaybackRequestedEvent = videoStartEvent
        )
        // Tracked after navigation, with the livestream label.
        trackElementClick(cover, ViewExtensions.getString(this, R.string.tracker_label_livestream))
    }

    private fun navigateToPlayer(
        mediaPlayerKey: MediaPlayerKey,
        trackingEvents: List<SegmentEvent>,
        isRegistrationRequired: Boolean?,
        isResuming: Boolean
    ) {
        // Only true requires registration. Both false and null go straight to the player.
        if (isRegistrationRequired == true) {
            // Stores the player key and the first tracking event for use after the registration
            // wall. For playlists, that first event is the playlist-clicked event.
            PendingPlaybackHolder.store(
                PendingPlayback(
                    mediaPlayerArgs = mediaPlayerKey,
                    videoPlaybackStartedEvent = trackingEvents.first()
                )
            )
            navigator.navigate(
                navController,
                directions.regWall(
                    RegWallArgs(
                        isResuming = isResuming,
                        registrationFlow = RegWallFlow.MOBILE_VOD,
                        entrypoint = EntryPoint.HERO_LANE
                    )
                ),
                clearTop = false
            )
        } else {
            // Starts the player-start trace just before navigating to the player.
            AnalyticsLogger.startTrace(Trace.PlayerStart.key)
            // All tracking events are passed with the navigation, together with the current
            // Chromecast state.
            navigator.navigate(
                navController,
                playerNavigationHelper.playerDirections(mediaPlayerKey, directions, "HeroLaneView"),
                *trackingEvents.toTypedArray(),
                chromecastState = ChromecastState.from(chromecastInteractor),
                clearTop = false
            )
        }
    }

    /**
     * MAX_VISIBLE_SLOTS gates the middle-position jump, MIN_SLOTS_COUNT gates auto-rotation, and
     * MIN_TABS_COUNT gates tab visibility. OFFSCREEN_PAGE_LIMIT keeps one page laid out on each
     * side.
     */
    companion object {
        private const val MAX_VISIBLE_SLOTS = 3
        private const val MIN_SLOTS_COUNT = 3
        private const val MIN_TABS_COUNT = 2
        private const val OFFSCREEN_PAGE_LIMIT = 1
        private const val HERO_LANE_SLIDE_DURATION_MS = 5000L
    }
}
