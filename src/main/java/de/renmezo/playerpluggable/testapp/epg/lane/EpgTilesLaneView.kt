/*
 * Binds one channel's state into a lane with a channel header and a horizontal RecyclerView of at
 * most two tiles, the current one and the next. onFinishInflate must run first, because it binds
 * the views and creates the adapter that bindState, the scroll helpers and the reminder observer
 * all use. bindState fills the header and the adapter and creates the swipe listener that
 * onAttachedToWindow registers, so it has to be called before the view is attached. While the view
 * is attached, reminder emissions rewrite each tile's active flag. The layout manager's callback
 * turns the visible positions into tracked events.
 */
package de.renmezo.playerpluggable.testapp.epg.lane

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import de.ixviren.ui.common.ScrollTracker
import de.ixviren.ui.utils.TrackingAwareLinearLayoutManager
import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.Title
import de.renmezo.pluggable.core.apollo.TitleFormatter
import de.renmezo.pluggable.core.reminder.Reminder
import de.renmezo.pluggable.core.reminder.ReminderScheduler
import de.renmezo.tracking.segment.event.PlaybackRequest
import dd0.DefaultTileClickListener
import dd0.EpgTilesAdapter
import dd0.TileSpacingDecoration
import ff0.CollectionUpdater
import ff0.FeatureFlags
import ff0.emptyString
import gg0.visible
import hf0.PremiumCheck
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.UUID
import mg0.ToggleRouter
import mj0.AnalyticsTracker
import nf0.PlaybackSource
import nj0.DateUtils
import qj0.ChannelItem
import qj0.EventContext
import qj0.EventFactory
import qj0.EventPayloadExtractor
import qj0.EventSender
import sk0.ClassQualifier
import sk0.DependencyInjection
import tb0.LaneBinding
import w80.BindingHolder
import w80.BindingOwner
import yf0.Logger
import yf0.ReminderStore
import z60.ItemSnapHelper
import zc0.ChannelModel
import zc0.EpgEvent
import zc0.EpgTile

/**
 * Displays a horizontally scrollable list of EPG tiles for one channel.
 */
class EpgTilesLaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BindingOwner<LaneBinding> by BindingHolder() {

    /**
     * Each injected field is looked up in the dependency scope for this view during construction
     * and cast to its declared type.
     */
    private val tracker: EventSender = DependencyInjection.root.scopeOf(this)
        .provider(ClassQualifier(EventSender::class.java, null)).get(Unit) as EventSender
    private val epgRepository: ToggleRouter = DependencyInjection.root.scopeOf(this)
        .provider(ClassQualifier(ToggleRouter::class.java, null)).get(Unit) as ToggleRouter
    private val contentProvider: AnalyticsTracker = DependencyInjection.root.scopeOf(this)
        .provider(ClassQualifier(AnalyticsTracker::class.java, null)).get(Unit) as AnalyticsTracker
    private val imageLoader: RequestManager = DependencyInjection.root.scopeOf(this)
        .provider(ClassQualifier(RequestManager::class.java, null)).get(Unit) as RequestManager
    private val scrollTracker: ScrollTracker = DependencyInjection.root.scopeOf(this)
        .provider(ClassQualifier(ScrollTracker::class.java, null)).get(Unit) as ScrollTracker
    private val reminderRepository: ReminderScheduler = DependencyInjection.root.scopeOf(this)
        .provider(ClassQualifier(ReminderScheduler::class.java, null)).get(Unit) as ReminderScheduler
    private val reminderStore: ReminderStore = DependencyInjection.root.scopeOf(this)
        .provider(ClassQualifier(ReminderStore::class.java, null)).get(Unit) as ReminderStore
    /**
     * Read once per instance, it controls both horizontal scrolling and whether the scroll
     * listeners are registered.
     */
    private val trackingEnabled = FeatureFlags.isTrackingEnabled()

    private val scrollListener = ScrollListener()
    /**
     * Assigned in bindState, not at construction, so it exists only after the first bind.
     */
    private lateinit var tileScrollListener: TileScrollListener
    private lateinit var adapter: EpgTilesAdapter
    /**
     * Starts out already disposed, so onDetachedFromWindow can dispose it even if observeReminders
     * never ran. Each attach replaces it with a new subscription.
     */
    private var disposable: Disposable = Disposables.disposed()
    /**
     * Receives the channel id, event id, content id, playback source, the isOdcAvailable flag and
     * the tile position, which is 0 for the header and the current tile.
     */
    var tileClickListener: (Int?, UUID?, String?, PlaybackSource?, Boolean, Int) -> Unit = DefaultTileClickListener.empty()
    var reminderClickedListener: ((Reminder) -> Unit)? = null
    /**
     * When an event can be built from the visible positions, a lane change calls tracker.reset()
     * before the new payload is tracked. An empty or unusable position list tracks nothing.
     */
    private val layoutManager = object : TrackingAwareLinearLayoutManager(context, scrollTracker, { positions: List<Int>, laneChanged: Boolean ->
        val playbackRequest = buildVisibleEvent(positions)
        if (playbackRequest != null) {
            if (laneChanged) {
                tracker.reset()
            }
            tracker.track(EventPayloadExtractor.extract(playbackRequest))
        }
    }, orientation = RecyclerView.HORIZONTAL) {
        // With tracking off, the lane cannot scroll horizontally, and onAttachedToWindow adds no
        // scroll listeners either.
        override fun canScrollHorizontally(): Boolean {
            return trackingEnabled
        }
    }
    private val smoothScroller = SmoothScroller(context)

    @SuppressLint("NotifyDataSetChanged")
    fun bindState(state: ChannelModel, isLaneInitiallyLeftSwiped: Boolean, onLaneLeftSwiped: (Boolean) -> Unit) {
        val streams = state.channel.streams
        // Only the first stream's licenses count. Null streams, an empty list or null licenses
        // hide the premium tag.
        val premiumOnChannel = streams?.firstOrNull()?.licenses
        binding.premiumTag.visible = premiumOnChannel?.let { PremiumCheck.isPremium(it) } == true

        tileScrollListener = TileScrollListener(onLaneLeftSwiped)

        imageLoader.load(state.logoUrl).into(binding.epgChannelLogo)
        val laneBinding = binding
        laneBinding.epgHdAvailable.visible = state.quality == StreamQuality.HD

        val currentTile = state.currentTile
        laneBinding.epgOdcIcon.visible = currentTile.epgData?.isOdcAvailable == true

        val scrim = laneBinding.epgChannelContainer
        // Highlighted lanes tint the header with the channel color at alpha 204 on the 0–255
        // scale; other lanes use a fixed color int.
        DrawableCompat.wrap(scrim.background).setTint(
            if (state.isHighlighted) {
                ColorUtils.setAlphaComponent(state.channelColor, 204)
            } else {
                436207615 // white, 10% alpha
            }
        )
        // A header click always reports the current tile at position 0, reading its epgData when
        // the click happens.
        scrim.setOnClickListener {
            val epgData = state.currentTile.epgData
            tileClickListener(
                state.channel.channelId,
                epgData?.id,
                epgData?.contentId,
                epgData?.playbackSource,
                epgData?.isOdcAvailable == true,
                0
            )
        }
        scrim.contentDescription = state.channel.titles?.let { TitleFormatter.titleFor(it, Title.Kind.MAIN) }

        adapter.setLeftSwiped(isLaneInitiallyLeftSwiped)
        adapter.setChannelColor(state.channelColor)
        // The next tile is included when it has epg data or the feature flag forces it. Each
        // tile's epgData is copied with the channel's main title as channelName, and tiles with
        // null epgData pass through unchanged.
        adapter.setTiles(
            (if (state.nextTile.epgData != null || FeatureFlags.isNextTileAlwaysShown()) {
                listOf(state.currentTile, state.nextTile)
            } else {
                listOf(state.currentTile)
            }).map { it.copy(epgData = it.epgData?.copy(channelName = state.channel.mainTitle)) }
        )

        // Position 0 maps to the current tile and any other position to the next tile, matching
        // the list of at most two tiles.
        adapter.setOnTileClickListener { position ->
            val tile = if (position == 0) state.currentTile else state.nextTile
            val epgData = tile.epgData
            tileClickListener(
                state.channel.channelId,
                epgData?.id,
                epgData?.contentId,
                epgData?.playbackSource,
                epgData?.isOdcAvailable == true,
                position
            )
        }
        // A full refresh runs once, after every adapter setter has been applied.
        adapter.notifyDataSetChanged()

        if (isLaneInitiallyLeftSwiped) {
            // Position 1 is the next tile, and offset 0 aligns it with the lane's start, so the
            // lane opens already swiped.
            layoutManager.scrollToPositionWithOffset(1, 0)
        }
    }

    fun scrollToStart(isSmooth: Boolean) {
        // The smooth path uses the slowed SmoothScroller; the other path jumps straight to the
        // first tile.
        if (isSmooth) {
            smoothScroller.targetPosition = 0
            layoutManager.startSmoothScroll(smoothScroller)
        } else {
            layoutManager.scrollToPosition(0)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (trackingEnabled) {
            binding.epgTiles.addOnScrollListener(scrollListener)
            binding.epgTiles.addOnScrollListener(tileScrollListener)
        }
        // Each attach starts a new reminder subscription, which onDetachedFromWindow disposes.
        observeReminders()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (trackingEnabled) {
            binding.epgTiles.removeOnScrollListener(scrollListener)
            binding.epgTiles.removeOnScrollListener(tileScrollListener)
        }
        // Stops reminder updates; the listeners are removed only when they were added.
        disposable.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // binding is served by the BindingHolder, so bindView must run before any other binding
        // access.
        bindView(LaneBinding.bind(this))

        // A reminder toggle builds a reminder from the event, sets isActive to the toggle state,
        // stores it and then forwards it to reminderClickedListener.
        adapter = EpgTilesAdapter { tile: EpgEvent, enableReminder: Boolean ->
            Logger.debug("Reminder ${tile.channelId}, enableReminder = $enableReminder was clicked!!")
            val reminder = tile.toReminder().copy(isActive = enableReminder)
            reminderStore.update(reminder)
            reminderClickedListener?.invoke(reminder)
        }
        val screen = binding
        screen.epgTiles.layoutManager = layoutManager
        screen.epgTiles.adapter = adapter
        screen.epgTiles.addItemDecoration(TileSpacingDecoration(screen.epgTiles.context))

        ItemSnapHelper().attachToRecyclerView(screen.epgTiles)
    }

    private fun buildVisibleEvent(visibleItemPositions: List<Int>): PlaybackRequest? {
        // Returns null for an empty list or when toRange yields null.
        if (visibleItemPositions.isNotEmpty()) {
            return CollectionUpdater.toRange(visibleItemPositions)?.let { range ->
                val items = adapter.currentTiles()
                // Every current tile, not only the visible ones, is listed with its index and
                // trackingId. For example, two tiles give ChannelItem(0, id0) and ChannelItem(1,
                // id1).
                val rxChannels = items.mapIndexed { index, channel -> ChannelItem(index, channel.trackingId) }
                EventFactory.create(range, rxChannels, EventContext("epg", "epg", 1, "-1"), "Live")
            }
        }
        return null
    }

    /**
     * A missing channel id or image becomes emptyString(). A missing start time gives startsAt 0
     * and an empty formatted startTime.
     */
    private fun EpgEvent.toReminder() = Reminder(
        channelId = channelId ?: emptyString(),
        startsAt = startTime?.toLong() ?: 0L,
        title = displayTitle,
        imageUrl = imageUrl ?: emptyString(),
        startTime = startTime?.let { DateUtils.timeFormat.format(it) } ?: emptyString()
    )

    private fun observeReminders() {
        // For tiles with a reminder, isActive becomes true when any emitted reminder matches the
        // tile's channel id and its start time as a Long, the same conversion toReminder uses. For
        // example, a tile on channel "A" starting at 1000 matches a reminder ("A", 1000). Tiles
        // without a reminder get null.
        disposable = reminderRepository.observe { reminders ->
            adapter.updateTiles(adapter.currentTiles().map { tile: EpgTile ->
                val isActive = if (tile.reminder != null) {
                    reminders.any {
                        it.channelId == tile.epgData?.channelId && it.startsAt == tile.epgData?.startTime?.toLong()
                    }
                } else {
                    null
                }
                tile.copy(isActive = isActive)
            })
        }
    }

    class SmoothScroller(context: Context) : LinearSmoothScroller(context) {
        private val scrollMultiplier = 3
        /**
         * Scales the base duration by 3, so a distance the base scroller covers in 100 ms takes
         * 300 ms.
         */
        override fun calculateTimeForScrolling(dx: Int): Int {
            return super.calculateTimeForScrolling(dx) * scrollMultiplier
        }
    }
}
