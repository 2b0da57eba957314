/*
 * Shows one channel's EPG lane: a brand logo tile beside a horizontal RecyclerView holding two
 * program tiles, current then next. onFinishInflate binds the views and wires the adapter, layout
 * manager, divider and snap helper, and bindLane then fills them from a TilesLaneState. While
 * attached, the view follows the reminder repository's flow and recomputes each tile's reminder
 * flag. On phones it also adds scroll listeners, and the layout manager's visibility callback
 * submits list-viewed tracking events to the queue. Clicks on the logo and on the tiles all reach
 * tileClickListener, along with a tile position.
 */
package de.ixviren.mobile.app.epg.lane

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import app.core2.empty
import app.core2.toIntRange
import app.epg.tiles.DefaultTileActions
import app.epg.tiles.EpgDividerDecoration
import app.epg.tiles.EpgTileAdapter
import app.events3.ListViewedEvent
import app.favorites2.ReminderRepository
import app.model2.containsPlus
import app.reminder.ReminderScheduler
import app.teaser2.VideoKind
import app.tracking.list.TrackingEpgDataWithIndex as IndexedEpgTrackingData
import app.tracking.list.ListTrackingData
import app.tracking.list.TrackingEvent2
import app.tracking.list.TrackingEventFactory
import app.tracking.list.TrackingEventQueue
import app.ui.binding.EpgTilesLaneBinding
import de.ixviren.mobile.app.epg.EpgData
import de.ixviren.mobile.app.epg.TileState
import de.ixviren.mobile.app.epg.TilesLaneState
import de.ixviren.mobile.app.navigation.BottomNavController
import de.ixviren.mobile.channels.Reminder
import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.findTitleText
import device2.DevicePlatform
import datetime.AvailabilityDateFormatter
import snapping.LaneSnapHelper
import viewbinding.BindingHolder
import viewbinding.ViewBindingOwner
import java.util.UUID
import kotlinx.coroutines.rx2.asObservable
import io.reactivex.disposables.Disposable

class EpgTilesLaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EpgTilesLaneViewBase(context, attrs, defStyleAttr), ViewBindingOwner<EpgTilesLaneBinding> {

    lateinit var collector: TrackingEventQueue

    /**
     * Read by hasReminder and subscribed to on every attach.
     */
    lateinit var reminderRegistry: ReminderRepository

    /**
     * Receives every reminder the user toggles, before reminderClickedListener is told.
     */
    lateinit var reminderDispatcher: ReminderScheduler

    /**
     * Read when the lazy layout manager is first created, which happens in onFinishInflate.
     */
    lateinit var bottomNavController: BottomNavController

    /**
     * Used by bindLane to load the brand logo.
     */
    lateinit var glide: RequestManager

    var reminderClickedListener: ((Reminder) -> Unit)? = null

    /**
     * Replaced on every bindLane so that swipes report to that bind's callback. It must be
     * assigned before a phone-attached view reaches onAttachedToWindow, which adds it.
     */
    private lateinit var tileScrollListener: LeftSwipeScrollListener
    private lateinit var adapter: EpgTileAdapter
    private val bindingHolder = BindingHolder<EpgTilesLaneBinding>()
    /**
     * Arguments are channel id, event id, on-demand asset id, content type, on-demand flag and
     * tile position: 0 for the logo and the current program, 1 for the next program.
     */
    var tileClickListener: (String, UUID?, String?, VideoKind?, Boolean, Int) -> Unit = DefaultTileActions.defaultClickListener
    /**
     * Fixed when the view is constructed. LaneLayoutManager also returns it from
     * canScrollHorizontally, so lanes scroll only where tracking is on.
     */
    internal val trackingEnabled = DevicePlatform.fromView(this).isPhone
    private val scrollListener = ParallaxScrollListener()
    /**
     * Reassigned on every attach and disposed on every detach.
     */
    private var subscription: Disposable = pp0.c_2.a()
    /**
     * Lazy so that the manager can receive this view. It is first built in onFinishInflate.
     */
    private val layoutManagerDelegate = lazy { createLayoutManager(context) }

    private val layoutManager by layoutManagerDelegate
    private val smoothScroller = object : LinearSmoothScroller(context) {

        private val scrollSpeedMultiplier = 3

        // Multiplies the base duration by 3, so a scroll that would take 100 ms takes 300 ms.
        override fun calculateTimeForScrolling(dx: Int): Int = super.calculateTimeForScrolling(dx) * scrollSpeedMultiplier
    }

    override fun binding(owner: ViewBindingOwner<EpgTilesLaneBinding>) = bindingHolder.binding(owner)
    override fun ViewBindingOwner<EpgTilesLaneBinding>.bindViewBinding(viewBinding: EpgTilesLaneBinding) = bindingHolder.bind(this, viewBinding)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Listeners are added only on phones. onDetachedFromWindow removes them under the same
        // check.
        if (trackingEnabled) {
            with(binding(this).epgTilesRecyclerView) {
                addOnScrollListener(scrollListener)

                addOnScrollListener(tileScrollListener)
            }
        }

        // Subscribes again on each attach, because detach disposes the previous subscription.
        subscribeToReminders()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (trackingEnabled) {
            with(binding(this).epgTilesRecyclerView) {
                removeOnScrollListener(scrollListener)

                removeOnScrollListener(tileScrollListener)
            }
        }

        subscription.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        bindViewBinding(EpgTilesLaneBinding.bind(this))

        // The adapter sends reminder toggles back to onReminderToggled.
        adapter = EpgTileAdapter(::onReminderToggled)

        with(binding(this).epgTilesRecyclerView) {
            // The this@ qualifiers are needed because, inside with(), layoutManager and adapter
            // would resolve to the RecyclerView's own properties.
            layoutManager = this@EpgTilesLaneView.layoutManager
            adapter = this@EpgTilesLaneView.adapter
            addItemDecoration(EpgDividerDecoration(context))
            LaneSnapHelper(0).attachToRecyclerView(this)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun bindLane(
        state: TilesLaneState,
        isLaneInitiallyLeftSwiped: Boolean,
        onLaneLeftSwiped: (Boolean) -> Unit,
    ) {
        with(binding(this)) {
            // The tag shows only when the first stream's markings contain plus. A null anywhere in
            // the chain hides it.
            premiumTag.visibility = if (state.brandValue.streams?.firstOrNull()?.streamMarkings?.containsPlus() == true) View.VISIBLE else View.GONE

            // The old listener is removed before it is replaced, and only if onAttachedToWindow
            // actually added it. Otherwise the next attach adds the new one.
            val isListening = trackingEnabled && this@EpgTilesLaneView.isAttachedToWindow
            if (isListening) epgTilesRecyclerView.removeOnScrollListener(tileScrollListener)
            tileScrollListener = LeftSwipeScrollListener(onLaneLeftSwiped)
            if (isListening) epgTilesRecyclerView.addOnScrollListener(tileScrollListener)
            glide.load(state.logo).into(epgBrandLogo)
            epgHdAvailable.visibility = if (state.streamQuality == StreamQuality.HD) View.VISIBLE else View.GONE
            // A null epgData or a null isOnDemandChannel counts as false.
            epgOdcIcon.visibility = if (state.currentProgram.epgData?.run { isOnDemandChannel == true } == true) View.VISIBLE else View.GONE

            epgBrandLogoBackground.run {
                // A selected lane is tinted with its vibrant colour at alpha 204 of 255. Any other
                // lane gets a fixed constant tint.
                k4.a_2.r(background).setTint(
                    if (state.isSelected) androidx.core.graphics.ColorUtils.setAlphaComponent(state.vibrantColor, 204) else 0x19FFFFFF
                )

                setOnClickListener {
                    onTileClicked(state, it)
                }

                contentDescription =
                    state.brandValue.titles?.findTitleText(Title2.TitleType.MAIN)
            }

            adapter.animateNextItem = isLaneInitiallyLeftSwiped
            adapter.vibrantColor = state.vibrantColor
            adapter.tileClickListener = { position ->
                onTileItemClicked(state, position)
            }

            // Tiles are always ordered current then next, which onTileItemClicked relies on to map
            // position 0 and 1 back. Each tile takes the brand's main title as its channel name
            // and gets a freshly computed reminder flag.
            adapter.updateItems(listOf(state.currentProgram, state.nextProgram).map { tileState ->
                tileState.copy(
                    epgData = tileState.epgData?.copy(channelName = state.brandValue.mainTitle),
                    hasReminder = hasReminder(tileState)
                )
            })

            // Puts the next program, position 1, at the lane's start.
            if (isLaneInitiallyLeftSwiped) {
                layoutManager.scrollToPositionWithOffset(1, 0)
            }
        }
    }

    /**
     * The smooth path uses the slowed scroller, and the other path jumps straight to position 0.
     */
    fun scrollToStart(isSmooth: Boolean) {
        when {
            isSmooth -> {
                smoothScroller.targetPosition = 0
                layoutManager.startSmoothScroll(smoothScroller)
            }
            else -> layoutManager.scrollToPosition(0)
        }
    }

    private fun createLayoutManager(context: Context): LaneLayoutManager {
        return LaneLayoutManager(context, view = this, orientation = RecyclerView.HORIZONTAL, bottomNavController = bottomNavController) { visibleInterval, isScrollIdle ->
            onVisibleItemsChanged(visibleInterval, isScrollIdle)
        }
    }

    /**
     * Returns null when no positions are visible or when toIntRange yields null. Otherwise it
     * pairs every adapter item with its index and marks the visible range.
     */
    private fun buildTrackingEvent(visibleItemPositions: List<Int>): ListViewedEvent? {
        when {
            visibleItemPositions.isEmpty() -> return null

            else -> {
                val visibleInterval = visibleItemPositions.toIntRange() ?: return null

                return TrackingEventFactory.buildIndexedEvent(
                    visibleItemRange = visibleInterval,
                    items = adapter.items.mapIndexed { index, item ->
                        IndexedEpgTrackingData(index, item.trackingEpgData)
                    },
                    trackingData = ListTrackingData("epg", "epg", 1, "-1"),
                    screenName = "Live"
                )
            }
        }
    }

    /**
     * A missing start time gives an empty formatted string and a timestamp of 0. A missing channel
     * id or channel name becomes empty.
     */
    private fun toReminder(epgData: EpgData): Reminder {
        val toStartsAt = epgData.startTime?.let { AvailabilityDateFormatter.dateFormat.format(it) } ?: empty()
        val startsAtTimestamp = epgData.startTime ?: 0L

        return Reminder(
            channelId = epgData.channelId ?: empty(),
            startsAt = startsAtTimestamp,
            title = epgData.tvShowTitle,
            channelName = epgData.channelName ?: empty(),
            startTime = toStartsAt,
            livestreamId = epgData.brand.streams?.firstOrNull()?.id
        )
    }

    /**
     * A null flag stays null. A non-null flag becomes true only if a stored reminder matches both
     * the channel id and the start time; for example, the same channel at another start time gives
     * false.
     */
    private fun hasReminder(state: TileState) =
        when {
            state.hasReminder != null -> {
                reminderRegistry.getReminders().any {
                    it.channelId == state.epgData?.channelId && it.startsAt == state.epgData?.startTime
                }
            }
            else -> null
        }

    /**
     * On initial synchronization the queue is flushed before the new event is submitted.
     */
    private fun onVisibleItemsChanged(visibleItemPositions: List<Int>, isInitialSynchronization: Boolean) {
        buildTrackingEvent(visibleItemPositions)?.let { trackingEvent ->
            if (isInitialSynchronization) collector.flush()

            collector.submit(TrackingEvent2.ofEvent(trackingEvent))
        }
    }

    private fun onReminderToggled(epgData: EpgData, isSet: Boolean) {
        // The adapter's isSet is merged into the reminder, which is then scheduled before the
        // listener is notified.
        val reminder = toReminder(epgData).copy(isReminderSet = isSet)

        reminderDispatcher.schedule(reminder)

        reminderClickedListener?.invoke(reminder)
    }

    private fun subscribeToReminders() {
        // Every emission recomputes the flags of the tiles already shown. The disposable is kept
        // so that detach can dispose it.
        subscription = reminderRegistry.remindersFlow.asObservable().subscribe { refreshReminderState() }
    }

    private fun refreshReminderState() {
        adapter.updateItems(adapter.items.map { item -> item.copy(hasReminder = hasReminder(item)) })
    }

    /**
     * A logo click always reports the current program, with position 0.
     */
    private fun onTileClicked(state: TilesLaneState, view: View) {
        state.currentProgram.epgData.let { epgData ->
            tileClickListener(
                state.brandValue.channelId,
                epgData?.eventId,
                epgData?.odcAssetId,
                epgData?.assetContentType,
                epgData?.run { isOnDemandChannel == true } ?: false,
                0
            )
        }
    }

    private fun onTileItemClicked(state: TilesLaneState, position: Int) {
        (if (position == 0) state.currentProgram else state.nextProgram).run {
            tileClickListener(
                state.brandValue.channelId,
                epgData?.eventId,
                epgData?.odcAssetId,
                epgData?.assetContentType,
                epgData?.run { isOnDemandChannel == true } ?: false,
                position
            )
        }
    }
}
