/*
 * A screen view that shows programme lanes in the nowList RecyclerView under a channel tab switch.
 * bindViewState takes each Loaded ScreenState and pushes its tiles into EpgLanesAdapter, choosing
 * between a diff and a full refresh. It also updates the tabs, the background tint and the
 * selected position. Taps on lanes, reminders, favourites and timeslot tabs are sent to
 * LegacyTracker and, where needed, sent as EpgAction to the ChannelSwitchController given to
 * setup; until setup runs, those dispatches are skipped. Visible-range callbacks from the layout
 * manager become list-viewed events in TrackingEventQueue.
 */
package de.ixviren.mobile.app.epg

import app.analytics.events.LivestreamReminderClicked
import app.analytics.events.LivestreamSwitchClicked
import app.analytics.events2.ButtonClickEvent
import app.analytics.events2.CTAButtonClickEvent as CtaClickEvent
import app.analytics.events2.ReminderToggleEvent
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.IntRange
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import bindings.BindingHolder
import bindings.ViewBindingOwner
import app.favorites2.ChannelsRepository as ChannelsInteractor
import app.favorites2.FavoriteChannelsContentHost
import app.favorites2.containsChannel
import app.ui.binding.EpgNowViewBinding
import de.ixviren.mobile.app.epg.channeltab.NewEpgChannelSwitchView
import de.ixviren.mobile.app.epg.lane.EpgLanesAdapter
import de.ixviren.mobile.app.epg.lane.EpgTilesLaneView
import de.ixviren.mobile.app.epg.lane.LaneDividerItemDecoration
import de.ixviren.mobile.app.legacyui.recyclerview.TrackingAwareLinearLayoutManager
import de.ixviren.mobile.app.live.ChannelTabStore
import de.ixviren.mobile.app.navigation.BottomNavController
import de.ixviren.mobile.channels.Reminder
import de.renmezo.prirodor.R
import de.renmezo.tracking.event.playback.LiveStreamPlaybackRequestedEvent
import device2.DevicePlatform
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import app.tracking5.TrackingEpgData
import app.favoritechannels.FavoriteChannelsBottomSheet
import app.ui.GradientFactory
import app.tracking10.LegacyTracker
import app.tracking.list.TrackingEpgDataWithIndex
import app.tracking.list.ListTrackingData
import app.tracking.list.TrackingEvent2
import app.tracking.list.TrackingEventFactory
import app.tracking.list.TrackingEventQueue
import app.core2.toIntRange
import app.events3.ListViewedEvent
import app.teaser2.VideoKind
import app.ui.util.addBottomPadding
import app.ui.util.getStringResource
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Binding comes from BindingHolder and is bound in init, so it can be used from construction
 * onward.
 */
class EpgNowView
@JvmOverloads
constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EpgNowViewBase(context, attributeSet, defStyleAttr),
    ViewBindingOwner<EpgNowViewBinding> by BindingHolder<EpgNowViewBinding>() {

  // Receives the list-viewed events built from the visible lane range.
  @Inject
  lateinit var collector: TrackingEventQueue

  @Inject
  lateinit var channelsInteractor: ChannelsInteractor

  @Inject
  lateinit var selectedChannelStore: FavoriteChannelsContentHost

  @Inject
  lateinit var epgChannelTabStore: ChannelTabStore

  @Inject
  lateinit var tracker: LegacyTracker

  @Inject
  lateinit var bottomNavController: BottomNavController

  @Inject
  lateinit var fragmentManager: FragmentManager

  // Null until setup is called; every delegate?.dispatch and selectTimeslot before that does
  // nothing, including the refresh on attach.
  private var delegate: ChannelSwitchController? = null

  // Together with scrollState, holds the last two states seen by scrollListener, so a settle that
  // never started with a drag can be detected.
  @IntRange(from = 0, to = 2)
  private var previousScrollState = RecyclerView.SCROLL_STATE_IDLE

  @IntRange(from = 0, to = 2)
  private var scrollState: Int = RecyclerView.SCROLL_STATE_IDLE

  // Adapter position of the selected channel from the latest Loaded state; while it is null, the
  // scroll-back paths do nothing.
  private var selectedPosition: Int? = null

  // Passed to the adapter as swipedLanes by reference, so resetLanes clearing it empties the set
  // the adapter holds.
  private val channelIds = mutableSetOf<String>()

  private var disposable: Disposable = Disposables.disposed()

  // The method references send lane clicks back into this view's tracking and dispatch methods.
  private val adapter = EpgLanesAdapter(
      swipedLanes = channelIds,
      onTitleClickedListener = ::onPlaybackRequested,
      onReminderClickedListener = ::onReminderClicked,
      onAddToFavouriteClickedListener = ::onFavoriteClicked,
  )

  // Lazy because createLayoutManager reads the injected bottomNavController; onFinishInflate is
  // the first reader, so injection must be done before it runs.
  private val layoutManager: TrackingAwareLinearLayoutManager by lazy {
    createLayoutManager(context)
  }

  private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      super.onScrollStateChanged(recyclerView, newState)
      // A scroll without dragging has just finished when the previous state was Idle, current
      // state is Settling and new state is Idle.
      val justFinished = previousScrollState == RecyclerView.SCROLL_STATE_IDLE &&
          scrollState == RecyclerView.SCROLL_STATE_SETTLING &&
          newState == RecyclerView.SCROLL_STATE_IDLE

      // The last visible row, not the first, is what gets compared with selectedPosition.
      val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

      // If that scroll did not end on the selected channel position, scroll back to it.
      if (justFinished && lastVisibleItemPosition != selectedPosition) {
        // Example: the states go Idle, Settling, Idle, the last visible row is 7 and
        // selectedPosition is 4, so the list scrolls back to 4.
        selectedPosition?.also(::scrollToPosition)
      }

      // The history is shifted only after the check, so the next callback compares against this
      // transition.
      previousScrollState = scrollState
      scrollState = newState
    }
  }

  // Ignores every state except Loaded. Tabs are updated first because updateChannelTabs reads
  // pendingTabReset before anything else.
  internal fun bindViewState(viewState: ScreenState) {
    if (viewState !is ScreenState.Loaded) return

    updateChannelTabs(viewState)

    // Falls back to "-1" when no tab is selected; this value becomes the list name in visibility
    // events and the context in playback events.
    epgChannelTabId = viewState.selection.selectedTab?.trackingListName ?: NO_TID

    selectedPosition = viewState.selection.channelPosition

    // prepare
    val oldLaneCount = this@EpgNowView.adapter.lanes.size
    // Only TilesLaneState entries can be compared by EpgNowDiffCallback, so other tile types are
    // filtered out of both lists.
    val oldList = this@EpgNowView.adapter.lanes.filterIsInstance<TilesLaneState>()
    val newList = viewState.tiles.filterIsInstance<TilesLaneState>()

    val diffCallback = EpgNowDiffCallback(oldList, newList)

    // apply the new screen data
    this@EpgNowView.adapter.lanes = viewState.tiles

    // calculate, latch to view
    if (oldList.size == oldLaneCount && newList.size == viewState.tiles.size) {
      DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(this@EpgNowView.adapter)
    } else {
      this@EpgNowView.adapter.notifyDataSetChanged()
    }

    // Drops pooled row views, so rows that scroll in later get new views instead of reused ones.
    binding.nowList.recycledViewPool.clear()

    // Update all items so that each row is bound again.
    this@EpgNowView.adapter.notifyItemRangeChanged(0, this@EpgNowView.adapter.lanes.size)

    // On tablets in landscape the vibrant color goes into the bottom gradient, otherwise it tints the background.
    if (DevicePlatform.fromView(this).isTablet && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      binding.vibrantBottomGradient.background = GradientFactory.createGradient(viewState.currentVibrantColor)
    } else {
      // mutate() makes the tint change this view's own drawable state rather than shared state. A
      // non-null background is required here.
      DrawableCompat.wrap(background).mutate().setTint(viewState.currentVibrantColor)
    }

    // A null channel name clears the list's content description.
    setSelectedChannelInEpgListContentDesc(viewState.selection.channelName)
  }

  fun resetChannelSwitch() {
    binding.channelTabswitchNew.hideChannelSearch()
  }

  fun scrollToPosition(position: Int) {
    if (position >= 0 && position < adapter.lanes.size) {
      // For position 0, the row checked is row 0 itself.
      val rowAbove = if (position == 0) 0 else position - 1
      // The top offset depends on the type of the row above the target position.
      val topOffset = if (adapter.getItemViewType(rowAbove) == 3) {
        context.resources.getDimensionPixelSize(R.dimen.live_tv_selection_top_margin)
      } else {
        context.resources.getDimensionPixelSize(R.dimen.live_tv_selection_top_margin_for_header)
      }
      // Out-of-range positions are ignored silently, so a stale selectedPosition cannot cause a
      // scroll past the end of the list.
      layoutManager.scrollToPositionWithOffset(position, topOffset)
    }
  }

  fun scrollToSelectedPosition() {
    selectedPosition?.also(::scrollToPosition)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // The layout changes with the configuration, so the selected row is scrolled back into place.
    selectedPosition?.also(::scrollToPosition)
  }

  // The layout manager reports visible-position changes and scrolls through the two callbacks
  // below.
  private fun createLayoutManager(context: Context): TrackingAwareLinearLayoutManager {
    return TrackingAwareLinearLayoutManager(
        context,
        bottomNavController,
        ::onVisibleItemsChanged,
        ::onVisibleItemsScrolled,
        1,
    )
  }

  // An empty position list yields no event, so no flush happens either; when a flush is requested,
  // it runs before the new event is submitted.
  private fun onVisibleItemsChanged(visibleItemPositions: List<Int>, shouldFlush: Boolean) {
    createVisibleTrackingEvent(visibleItemPositions)?.apply {
      if (shouldFlush) collector.flush()

      collector.submit(TrackingEvent2.ofEvent(this))
    }
  }

  private fun onVisibleItemsScrolled(visibleItemPositions: List<Int>) {
    createVisibleTrackingEvent(visibleItemPositions)?.let {
      collector.submit(TrackingEvent2.ofEvent(it))
    }
  }

  // Each index counts only TilesLaneState entries, not adapter positions. Example: for lanes
  // [other, lane, lane], the two lanes get indices 0 and 1 while sitting at adapter positions 1
  // and 2.
  private fun buildTrackingItems(): List<TrackingEpgDataWithIndex> {
    return adapter.lanes.filterIsInstance<TilesLaneState>()
        .mapIndexed { position, channel -> TrackingEpgDataWithIndex(position, channel.currentProgram.trackingEpgData) }
  }

  private fun showFavoriteChannelsSheet() {
    // The tag lookup stops repeated taps from stacking a second sheet.
    if (fragmentManager.findFragmentByTag("FavoriteChannelsBottomSheet") == null) {
      FavoriteChannelsBottomSheet().show(fragmentManager, "FavoriteChannelsBottomSheet")
    }
  }

  // Dispatches OnInteraction, then scrolls only the lane views currently attached back to their
  // start, and finally empties the swiped set shared with the adapter.
  private fun resetLanes() {
    delegate?.dispatch(EpgAction.OnInteraction)

    binding.nowList.children.forEach {
      if (it is EpgTilesLaneView) {
        it.scrollToStart(true)
      }
    }

    channelIds.clear()
  }

  private fun setupChannelTabSwitch() {
    binding.channelTabswitchBar.isVisible = true

    binding.channelTabswitchNew.apply {
      withCurrentlyRunningListener { onCurrentlyRunningSelected() }
      withPrimeTimeListener { onPrimeTimeSelected() }

      // Prime time starts hidden; updateChannelTabs shows it only when the state allows it.
      hidePrimeTime()
      isVisible = true
    }
  }

  // The order is dispatch the timeslot action, track, select the timeslot, then reset lanes; the
  // timeslot-tab handler below uses the same order.
  private fun onCurrentlyRunningSelected() {
    delegate?.dispatch(EpgAction.ShowRunningProgramEpg)
    trackButtonTap(R.string.live_prime_time)
    delegate?.selectTimeslot(NewEpgChannelSwitchView.Timeslot.CURRENTLY_RUNNING)
    resetLanes()
  }

  private fun onPrimeTimeSelected() {
    delegate?.dispatch(EpgAction.ShowPrimeTimeEpg)
    trackButtonTap(R.string.live_prime_time_20_15)
    delegate?.selectTimeslot(NewEpgChannelSwitchView.Timeslot.PRIME_TIME)
    resetLanes()
  }

  private fun trackLivestreamEvent(
      livestreamId: String?,
      channelId: String?,
      channelName: String?,
      assetTitle: String?
  ) {
    tracker.track(
        LivestreamReminderClicked(
            livestreamId = livestreamId,
            assetTitle = assetTitle,
            channel = channelName,
            channelId = channelId
        )
    )
  }

  // elementPosition is 1-based, and a null position is reported as 1. isFavorite stays null when
  // channelId is null.
  private fun trackEpgEvent(
      livestreamId: String?,
      channelId: String?,
      channelName: String?,
      odcAssetId: String?,
      itemPosition: Int?
  ) {

    val livestreamSwitchClicked = LivestreamSwitchClicked(
        livestreamId = livestreamId,
        mediaId = odcAssetId,
        channel = channelName,
        channelId = channelId,
        elementPosition = (itemPosition ?: 0) + 1,
        elementType = LivestreamSwitchClicked.SwitchElementType.EPG,
        isFavorite = channelId?.let { channelsInteractor.containsChannel(it) }
    )
    tracker.track(livestreamSwitchClicked)
  }

  // The label is resolved from a string resource, so the tracked name follows the current locale.
  private fun trackButtonTap(buttonText: Int) {
    tracker.track(
        ButtonClickEvent(
            elementName = getStringResource(buttonText),
            screenName = "Live"
        )
    )
  }

  private fun updateChannelTabs(viewState: ScreenState.Loaded) {
    // pendingTabReset starts as true, so the first Loaded state takes its tab from
    // epgChannelTabStore instead of from the view state.
    val selectedChannelTab = if (pendingTabReset) epgChannelTabStore.selectedTab else viewState.selection.selectedTab
    // After that first pass, setSelected runs only when the serialized tab name differs; a null
    // tab selects index 0.
    if (binding.channelTabswitchNew.selected != selectedChannelTab?.serializedName || pendingTabReset) {
      pendingTabReset = false
      binding.channelTabswitchNew.setSelected(selectedChannelTab?.tabIndex ?: 0)
    }

    if (viewState.shouldShowPrimeTimeEpgButton) {
      binding.channelTabswitchNew.showPrimeTime()
    } else {
      binding.channelTabswitchNew.hidePrimeTime()
    }
  }

  private fun onPlaybackRequested(
      channelId: String,
      channelUniqueId: UUID?,
      epgData: TrackingEpgData?,
      itemPositionInGrid: Int?,
      logoAssetId: Int,
      logoUrl: String?,
      logoType: VideoKind?,
      showVideo: Boolean,
  ) {
    // The playback event exists only when epgData is present. Its length is the end time minus the
    // start time, converted from milliseconds to seconds (start 1000 and end 3601000 give 3600),
    // and it is null if either time is missing.
    val event = epgData?.let { item ->
      LiveStreamPlaybackRequestedEvent(
          playbackLength = item.startTime?.let { start -> item.endTime?.minus(start) }?.let { TimeUnit.MILLISECONDS.toSeconds(it) },
          streamName = item.channelName,
          programName = item.assetTitle,
          streamId = item.channelId,
          context = epgChannelTabId,
          laneEntryPoint = "epg",
          displayPosition = itemPositionInGrid?.let { it + 1 },
          programGenre = item.genre,
          screenName = "Live",
          position = logoAssetId,
          resultsCount = null
      )
    }

    trackEpgEvent(
        livestreamId = epgData?.channelId,
        channelId = channelId,
        channelName = epgData?.channelName,
        odcAssetId = logoUrl,
        itemPosition = itemPositionInGrid
    )

    // Tracking runs before the switch is dispatched; the event may be null and is handed on inside
    // SwitchChannel.
    delegate?.dispatch(
        EpgAction.SwitchChannel(
            channelId = channelId,
            eventId = channelUniqueId,
            odcAssetId = logoUrl,
            assetContentType = logoType,
            isOnDemandChannel = showVideo,
            playbackRequestedTrackingEvent = event
        )
    )
  }

  private fun setSelectedChannelInEpgListContentDesc(channelName: String?) {
    binding.nowList.contentDescription = channelName
  }

  // Records two tracking events and dispatches nothing to the delegate.
  private fun onReminderClicked(reminder: Reminder) {
    tracker.track(
        ReminderToggleEvent(
            title = reminder.title,
            channelName = reminder.channelName,
            startTime = reminder.startTime,
            screenName = "Live",
            isReminderSet = reminder.isReminderSet
        )
    )

    trackLivestreamEvent(
        livestreamId = reminder.livestreamId,
        channelId = reminder.channelId,
        channelName = reminder.channelName,
        assetTitle = reminder.title
    )
  }

  private fun onFavoriteClicked(signedIn: Boolean) {
    // The sheet opens whether or not the user is signed in; only the tracked label depends on
    // signedIn.
    showFavoriteChannelsSheet()

    val text = if (signedIn) {
      "reg wall over setze deine lieblingssender"
    } else {
      "bearbeiten"
    }
    tracker.track(
        CtaClickEvent(
            elementName = text,
            elementPosition = "epg",
            screenName = "Live",
            userStatus = "logged_in"
        )
    )
  }

  private fun createVisibleTrackingEvent(visibleItemPositions: List<Int>): ListViewedEvent? {
    // An empty list returns null before toIntRange is called; otherwise the items are rebuilt from
    // the current lanes on every call.
    return visibleItemPositions.takeIf { positions -> positions.isNotEmpty() }?.toIntRange()?.let { range ->
      TrackingEventFactory.buildIndexedEvent(
          visibleItemRange = range,
          items = buildTrackingItems(),
          trackingData = ListTrackingData(epgChannelTabId, "epg", 1, "-1"),
          screenName = "Live"
      )
    }
  }

  private var epgChannelTabId = NO_TID

  // Cleared by the first updateChannelTabs call.
  private var pendingTabReset: Boolean = true

  companion object {
    private const val NO_TID = "-1"
  }

  init {
    // Attaches the inflated layout to this view as its parent.
    bind(EpgNowViewBinding.inflate(LayoutInflater.from(context), this, true))
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Requests fresh data on every attach, but only once setup has supplied a delegate.
    delegate?.dispatch(EpgAction.OnRefreshEpg)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Disposing an already-disposed Disposable has no effect.
    disposable.dispose()
  }

  // Android calls this only when the view is inflated from XML, so adapter, layout manager and
  // listeners are wired only on that path.
  override fun onFinishInflate() {
    super.onFinishInflate()

    binding.nowList.adapter = adapter
    binding.nowList.layoutManager = layoutManager

    binding.nowList.addItemDecoration(
        LaneDividerItemDecoration(context = context)
    )

    binding.nowList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
          RecyclerView.SCROLL_STATE_DRAGGING -> {
            // The start of any drag resets every lane's horizontal scroll and the swiped set.
            resetLanes()
          }
        }
      }
    })

    binding.nowList.addOnScrollListener(scrollListener)

    // Replaces the list's layout params with MATCH_PARENT in both directions and a top margin
    // taken from epg_now_margin_top.
    val lp = ConstraintLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    ).apply {
      setMargins(
          0,
          resources.getDimension(R.dimen.epg_now_margin_top).toInt(),
          0,
          0
      )
    }
    binding.nowList.layoutParams = lp

    setupChannelTabSwitch()
  }

  fun setup(delegate: ChannelSwitchController) {
    this.delegate = delegate
    // The same controller is also given to the channel tab switch.
    binding.channelTabswitchNew.setup(delegate)
  }

  fun applyPaddings(vararg addPaddings: Int) {
    // Adds the given values to the list's bottom padding.
    binding.nowList.addBottomPadding(*addPaddings)
  }
}
