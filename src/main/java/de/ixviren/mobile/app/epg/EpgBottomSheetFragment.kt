/*
 * Shows the programme guide as a bottom sheet dialog whose RecyclerView of lanes is driven by
 * EpgViewModel. The view model is built with a live store taken from the parent fragment. Its
 * viewState flow is rendered by renderViewState, which diffs the tile lanes into the adapter,
 * tints the background and syncs the channel switch. Lane taps, reminder toggles and favorite
 * buttons are tracked and turned into EpgAction intents. The lanes adapter shares
 * favoriteChannelIds with this fragment. The layout manager must exist before it is attached in
 * onViewCreated, and the scroll listeners and scrollToPosition depend on lastSelectedIndex set
 * during rendering.
 */
package de.ixviren.mobile.app.epg

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.favorites2.ChannelsRepository
import app.favorites2.FavoriteChannelsContentHost
import app.favorites2.containsChannel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import scopes.launchOnViewLifecycle as launchInLifecycle
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import de.ixviren.foundation.ui.viewBinding
import app.ui.binding.EpgFragmentBinding as FragmentEpgBinding
import de.ixviren.mobile.app.epg.channeltab.EpgChannelTab
import de.ixviren.mobile.app.epg.channeltab.NewEpgChannelSwitchView
import de.ixviren.mobile.app.epg.lane.EpgLanesAdapter
import de.ixviren.mobile.app.epg.lane.EpgTilesLaneView
import de.ixviren.mobile.app.epg.lane.LaneDividerItemDecoration
import de.ixviren.mobile.app.legacyui.dpToPx
import de.ixviren.mobile.app.legacyui.recyclerview.TrackingAwareLinearLayoutManager
import de.ixviren.mobile.app.live.ChannelTabStore
import de.ixviren.mobile.app.live.LiveStoreOwner as LiveRxStoreProvider
import de.ixviren.mobile.app.navigation.BottomNavController
import de.ixviren.mobile.channels.Reminder
import de.renmezo.prirodor.R
import de.renmezo.tracking.event.playback.LiveStreamPlaybackRequestedEvent
import device2.DevicePlatform
import app.playback.ui.FixedWidthBottomSheetDialog
import app.favoritechannels.FavoriteChannelsBottomSheet
import app.ui.GradientFactory
import app.tracking.list.ListTrackingData
import app.tracking.list.TrackingEpgDataWithIndex
import app.tracking.list.TrackingEvent2
import app.tracking.list.TrackingEventFactory
import app.tracking.list.TrackingEventQueue
import app.core2.toIntRange
import app.ui.util.addBottomPadding
import app.analytics.events2.ButtonClickEvent
import app.analytics.events2.CTAButtonClickEvent
import app.analytics.events2.ReminderToggleEvent
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import app.analytics.events.LivestreamReminderClicked
import app.analytics.events.LivestreamSwitchClicked
import orientation.OrientationController
import app.tracking10.LegacyTracker

@AndroidEntryPoint
class EpgBottomSheetFragment : ComponentBottomSheetFragment() {
    companion object

    /**
     * Receives list impression events from the layout manager callbacks; in the impression
     * scenario it is flushed before the new event is submitted.
     */
    @Inject lateinit var collector: TrackingEventQueue
    @Inject lateinit var tracker: LegacyTracker
    @Inject lateinit var bottomNavController: BottomNavController
    @Suppress("unused") @Inject lateinit var tabStoreUnused: FavoriteChannelsContentHost
    @Inject lateinit var orientation: OrientationController
    @Inject lateinit var epgChannelTabStore: ChannelTabStore
    @Inject lateinit var channelsInteractor: ChannelsRepository

    private val binding by viewBinding(FragmentEpgBinding::bind)
    /**
     * Scoped to this fragment; first access runs createViewModelCreationExtras, so it throws
     * unless the parent fragment is a LiveRxStoreProvider.
     */
    private val viewModel : EpgViewModel by viewModels(
        ownerProducer = {this}, extrasProducer = { createViewModelCreationExtras() }
    )
    /**
     * Read from the display metrics once on first use and kept for the fragment's lifetime.
     */
    private val screenHeight by lazy { getScreenHeightPixels() }
    /**
     * Two thirds of the screen height with integer division, e.g. 2400 px gives 1600 and 1000 px
     * gives 666; used as both view minHeight and sheet peek height.
     */
    private val sheetHeight by lazy { (screenHeight * 2) / 3 }

    /**
     * The getter builds a new controller on each access, and its timeslots value is captured from
     * the view model at that moment.
     */
    private val epgChannelSwitchCallbacks: ChannelSwitchController
        get() = object: ChannelSwitchController {
            override fun isActive(): Boolean = viewModel.isPublicValueChannelsEnabled

            override val timeslots: StateFlow<NewEpgChannelSwitchView.Timeslot> =
                viewModel.timeslotFlow

            override fun dispatch(intent: EpgAction) = viewModel.submitIntent(intent)

            override fun selectTimeslot(timeslot: NewEpgChannelSwitchView.Timeslot) = viewModel.updateTimeslot(timeslot)
        }
    /**
     * Null until setupLayoutManager runs in onViewCreated, which is why the scroll code uses safe
     * calls.
     */
    private var layoutManager: TrackingAwareLinearLayoutManager? = null
    /**
     * The state before lastScrollState, so the two fields and the incoming state form the last
     * three scroll states.
     */
    private var visibleScrollState: Int = RecyclerView.SCROLL_STATE_IDLE
    private var lastScrollState: Int = RecyclerView.SCROLL_STATE_IDLE

    /**
     * Adapter position of the selected channel's lane from the latest Loaded state; null before
     * the first render, in which case snap-back is skipped.
     */
    private var lastSelectedIndex: Int? = null

    /**
     * Passed to the adapter by reference, so clearing it in resetEpgState affects what the adapter
     * sees.
     */
    private val favoriteChannelIds = mutableSetOf<String>()

    /**
     * Tracking list name of the selected tab, or "-1" when no tab is selected; sent with playback
     * and impression tracking.
     */
    private var selectedChannelId: String = "-1"

    /**
     * True until the first updateChannelSwitch call, which takes its tab from epgChannelTabStore
     * instead of the view state.
     */
    private var initialSelection: Boolean = true

    /**
     * Three callbacks are passed to the adapter, in this order: channel switch from a tile,
     * reminder toggle, and the favorites call-to-action.
     */
    private val adapter = EpgLanesAdapter(
        favoriteChannelIds,
        { channelId: String, livestreamAssetId, trackingData, position, index,
          odcAssetId, playbackInfo, fromFavs ->
            val event = trackingData?.let { data ->
                val durationSeconds = data.startTime?.let { startTime ->
                    data.endTime?.minus(startTime)?.let { TimeUnit.MILLISECONDS.toSeconds(it) }
                }
                LiveStreamPlaybackRequestedEvent(
                    data.channelName, data.genre, data.assetTitle, data.channelId,
                    durationSeconds, index, selectedChannelId, position.plus(1), "epg", null, "Live"
                )
            }
            // The tracking data's channelId is passed in the livestreamId slot; the tapped
            // channelId goes separately.
            trackPlaybackEvent(trackingData?.channelId, channelId, trackingData?.channelName,
                odcAssetId, position)
            // The playback event, which may be null, travels inside the SwitchChannel intent
            // together with the asset and playback info.
            viewModel.submitIntent(
                EpgAction.SwitchChannel(channelId, livestreamAssetId, odcAssetId, playbackInfo, fromFavs, event))
        },
        { reminder: Reminder ->
            tracker.track(ReminderToggleEvent(reminder.title, reminder.channelName, reminder.startTime,
                "Live", reminder.isReminderSet))
            val livestreamId = reminder.livestreamId
            val channelName = reminder.channelName
            trackReminderEvent(livestreamId, reminder.channelId, channelName, reminder.title)
        },
        { isFavorite: Boolean ->
            showFavoriteChannelsSheet()
            // The tracked button label depends on the isFavorite flag passed by the adapter.
            val buttonText = if (isFavorite) "reg wall over setze deine lieblingssender" else "bearbeiten"
            tracker.track(CTAButtonClickEvent(buttonText, "epg", screenName = "Live",
                userStatus = "logged_in"))
        }
    )

    private val scrollListener = object: RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Snap back to the selected lane once a settling scroll has come to rest
            val concreteScrollStateChange = visibleScrollState == RecyclerView.SCROLL_STATE_IDLE &&
                    lastScrollState == RecyclerView.SCROLL_STATE_SETTLING &&
                    newState == RecyclerView.SCROLL_STATE_IDLE
            val firstCompletelyVisibleItemPosition = layoutManager?.findFirstCompletelyVisibleItemPosition()
            // Only the sequence IDLE, SETTLING, IDLE qualifies, as from a programmatic smooth
            // scroll; a user fling runs DRAGGING, SETTLING, IDLE and is left alone. E.g. after
            // IDLE, SETTLING, IDLE with lane 5 first fully visible and lastSelectedIndex 3, the
            // list jumps back to 3.
            if(concreteScrollStateChange && firstCompletelyVisibleItemPosition != lastSelectedIndex) {
                lastSelectedIndex?.let(::scrollToPosition)
            }
            // Shift the history by one so the next callback sees the two states before it.
            visibleScrollState = lastScrollState
            lastScrollState = newState
        }
    }

    private fun createViewModelCreationExtras(): CreationExtras {
        // Throws IllegalArgumentException when the parent is missing or is not a
        // LiveRxStoreProvider; the store it provides is handed to the assisted factory.
        val liveRxStoreProvider = parentFragment as? LiveRxStoreProvider
            ?: throw IllegalArgumentException("Parent fragment of the EpgBottomSheetFragment should provide LiveRxStore!")
        val liveRxStore = liveRxStoreProvider.liveStore()
        return defaultViewModelCreationExtras.withCreationCallback<EpgViewModel.EpgViewModelFactory> { factory ->
            factory.create(liveRxStore)
        }
    }

    /**
     * On tablets in landscape the sheet is half the screen width plus 40 dp, e.g. 2560 px becomes
     * 1280 px plus 40 dp in pixels; otherwise it uses the full width.
     */
    private fun getSheetWidth() : Int {
        val isTabletLandscape = (DevicePlatform.fromFragment(this).isTablet)
                && orientation.isLandscape()
        return if (isTabletLandscape)
            this.getScreenWidthPixels() / 2 + 40.dpToPx() else this.getScreenWidthPixels()
    }

    private fun getScreenHeightPixels(): Int = resources.displayMetrics.heightPixels
    private fun getScreenWidthPixels(): Int = resources.displayMetrics.widthPixels

    private fun setupLayoutManager() {
        // The first callback may flush the queue before submitting when impressionScenario is
        // true; the second only submits. Both skip submitting when collectVisibleItems yields
        // null.
        layoutManager = TrackingAwareLinearLayoutManager(
            requireContext(),
            bottomNavController,
            { visibleItemPositions, impressionScenario ->
                collectVisibleItems(visibleItemPositions)?.let { tracking ->
                    if(impressionScenario) collector.flush()
                    collector.submit(TrackingEvent2.ofEvent(tracking))
                }
            },
            { visibleItemPositions ->
                collectVisibleItems(visibleItemPositions)?.let { tracking ->
                    collector.submit(TrackingEvent2.ofEvent(tracking))
                }
            },
            1
        )
    }

    /**
     * Returns null for an empty position list or when toIntRange gives no range; otherwise one
     * indexed event covering that range with the current selectedChannelId.
     */
    private fun collectVisibleItems(visibleItemPositions: List<Int>) =
        if (visibleItemPositions.isNotEmpty()) {
            visibleItemPositions.toIntRange()?.let { range ->
                TrackingEventFactory.buildIndexedEvent(
                    range,
                    collectFavoriteItems(),
                    ListTrackingData(selectedChannelId, "epg", 1, "-1"),
                    "Live"
                )
            }
        } else {
            null
        }

    private fun collectFavoriteItems() : List<TrackingEpgDataWithIndex> {
        // Indices count only TilesLaneState lanes, so for lanes [header, tiles, tiles] the two
        // tile lanes get indices 0 and 1 while sitting at adapter positions 1 and 2.
        return adapter.lanes.filterIsInstance<TilesLaneState>().mapIndexed {
                index, epgTilesLaneState -> TrackingEpgDataWithIndex(
            index, epgTilesLaneState.currentProgram.trackingEpgData
        )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet width is fixed at dialog creation from getSheetWidth.
        val dialog = FixedWidthBottomSheetDialog(requireContext(), theme, getSheetWidth())
        dialog.setOnShowListener(::onDialogShow)
        return dialog
    }

    /**
     * Runs when the dialog is shown, so the sheet container can be looked up and sized then.
     */
    private fun onDialogShow(di: DialogInterface) {
        val bottomSheetDialog = di as BottomSheetDialog
        configureBottomSheet(bottomSheetDialog)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies the selected lane's scroll position after the configuration change.
        lastSelectedIndex?.let(::scrollToPosition)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The root is returned here, and the viewBinding delegate binds to it afterwards;
        // minHeight keeps the content at least sheet height.
        FragmentEpgBinding.inflate(inflater, container, false).apply {
            root.minHeight = sheetHeight
            return root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the layout manager is assigned below, otherwise a null manager would be
        // set.
        setupLayoutManager()
        binding.epgNowList.adapter = adapter
        binding.epgNowList.layoutManager = layoutManager
        val viewStateFlow = viewModel.viewState
        // Each view state is rendered for as long as the view lifecycle lasts.
        launchInLifecycle {
            viewStateFlow.collect { renderViewState(it) }
        }
        val eventFlow = viewModel.eventStateFlow
        launchInLifecycle {
            // ScrollToPosition is the only event handled, and it reuses the same bounds-checked
            // scroll as snap-back.
            eventFlow.collect { screenLogic ->
                screenLogic.observe { event -> when (event) {
                    is EpgEvent.ScrollToPosition -> scrollToPosition(event.position)
                } }
            }
        }
        binding.channelSwitchView.setup(epgChannelSwitchCallbacks)

        binding.epgNowList.addItemDecoration(LaneDividerItemDecoration(requireContext()))
        binding.epgNowList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the start of a user drag resets the guide; settling and idle changes pass
                // through.
                if (newState != RecyclerView.SCROLL_STATE_DRAGGING) return
                resetEpgState()
            }
        })
        binding.epgNowList.addOnScrollListener(scrollListener)

        // Submitted every time the view is created.
        viewModel.submitIntent(EpgAction.OnInteraction)

        // Replaces the list's layout params wholesale with match-parent sizes and a top margin
        // from resources.
        binding.epgNowList.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        ).apply {
            this.setMargins(0, resources.getDimension(R.dimen.epg_now_margin_top).toInt(), 0, 0)
        }
        setupChannelSwitch()

        binding.epgNowList.addBottomPadding(
            R.dimen.bottom_navigation_view_height,
            R.dimen.live_tv_bottom_padding
        )
    }

    private fun showFavoriteChannelsSheet() {
        FavoriteChannelsBottomSheet().show(
            childFragmentManager,
            "FavoriteChannelsBottomSheet"
        )
    }

    private fun renderViewState(viewState: ScreenState) {
        (viewState as? ScreenState.Loaded)?.let {

            updateChannelSwitch(it)

            val selectedTab = it.selection.selectedTab
            selectedChannelId = selectedTab?.trackingListName ?: "-1"
            lastSelectedIndex = it.selection.channelPosition
            // Diff only the tile lanes. When old and new lists consist only of tile lanes, diff
            // positions equal adapter positions and updates are dispatched; otherwise, e.g. five
            // old tile lanes against a new list that includes a header, the whole data set is
            // invalidated.
            val oldLaneCount = adapter.lanes.size
            val oldEpgItems = adapter.lanes.filterIsInstance<TilesLaneState>()
            val newEpgItems = it.tiles.filterIsInstance<TilesLaneState>()
            val epgDiffCallback = EpgItemDiffCallback(oldEpgItems, newEpgItems)

            // The callback already holds both filtered lists, so replacing the adapter's lanes
            // before computing the diff is safe.
            adapter.lanes = it.tiles
            val diffResult = DiffUtil.calculateDiff(epgDiffCallback)
            if (oldEpgItems.size == oldLaneCount && newEpgItems.size == it.tiles.size) {
                diffResult.dispatchUpdatesTo(adapter)
            } else {
                adapter.notifyDataSetChanged()
            }
            // Clearing the pool and rebinding every lane forces all lanes to rebind against the
            // new state, whatever the diff dispatched.
            binding.epgNowList.recycledViewPool.clear()
            adapter.notifyItemRangeChanged(0, adapter.lanes.size)
            // Tablets in landscape get a gradient view from the vibrant color; all other cases
            // tint a mutated copy of the root background.
            if (DevicePlatform.fromFragment(this).isTablet && resources.configuration.orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
                binding.vibrantBottomGradient.background = GradientFactory
                    .createGradient(it.currentVibrantColor)
            } else {
                DrawableCompat.wrap(binding.root.background).mutate().setTint(it.currentVibrantColor)
            }
            // The selected channel's name, or an empty string, becomes the list's content
            // description.
            setChannelDescription(it.selection.channelName.orEmpty())
        }
    }

    private fun resetEpgState() {
        // Requests a refresh, scrolls every attached tile lane back to its start and empties the
        // shared favorites set.
        viewModel.submitIntent(EpgAction.OnRefreshEpg)
        for(view in binding.epgNowList.children) {
            if(view is EpgTilesLaneView) {
                view.scrollToStart(true)
            }
        }
        favoriteChannelIds.clear()
    }

    private fun scrollToPosition(position: Int) {
        // Out-of-range positions are ignored. The offset depends on the view type of the lane
        // above, e.g. position 4 checks lane 3 while position 0 checks itself; type 3 uses
        // live_tv_selection_top_margin and any other type the header margin.
        if(position in 0 until adapter.lanes.size) {
            val stickyIndex = if (position == 0) position else position - 1
            val offset = if (adapter.getItemViewType(stickyIndex) == 3) {
                resources.getDimensionPixelSize(R.dimen.live_tv_selection_top_margin)
            } else {
                resources.getDimensionPixelSize(R.dimen.live_tv_selection_top_margin_for_header)
            }
            layoutManager?.scrollToPositionWithOffset(position, offset)
        }
    }

    private fun setChannelDescription(channelName: String) {
        binding.epgNowList.contentDescription = channelName
    }

    private fun trackReminderEvent(livestreamId: String?, channelId: String?,
                                   channelName: String?, assetTitle: String?) {
        tracker.track(LivestreamReminderClicked(livestreamId = livestreamId, assetTitle = assetTitle,
            channel = channelName, channelId = channelId))
    }

    private fun trackPlaybackEvent(livestreamId: String?, channelId: String, channelName: String?,
                                   odcAssetId: String?, elementPosition: Int?) {
        // Element position is sent one-based, with null treated as 0 so it becomes 1; the last
        // field is whether the channel is in the repository.
        tracker.track(
            LivestreamSwitchClicked(
                livestreamId,
                odcAssetId,
                channelName,
                channelId,
                (elementPosition ?: 0) + 1,
                LivestreamSwitchClicked.SwitchElementType.EPG,
                channelsInteractor.containsChannel(channelId)
            )
        )
    }

    private fun trackButtonClick(@StringRes buttonText: Int) {
        tracker.track(
            ButtonClickEvent(
                elementName = getString(buttonText),
                screenName = "Live",
            )
        )
    }

    private fun setupChannelSwitch() {
        binding.epgChannelTabswitchBar.visibility = View.VISIBLE
        // Listeners are attached and prime time is hidden until a Loaded state allows it in
        // updateChannelSwitch.
        binding.channelSwitchView.apply {
            withCurrentlyRunningListener { onCurrentlyRunningSelected() }
            withPrimeTimeListener { onPrimeTimeSelected() }
            hidePrimeTime()
            visibility = View.VISIBLE
        }
    }

    private fun onCurrentlyRunningSelected() {
        // Each timeslot selection submits the matching EPG action, records the button click,
        // stores the timeslot and then resets the lanes.
        viewModel.submitIntent(EpgAction.ShowRunningProgramEpg)
        trackButtonClick(R.string.live_prime_time)
        viewModel.updateTimeslot(NewEpgChannelSwitchView.Timeslot.CURRENTLY_RUNNING)
        resetEpgState()
    }

    private fun onPrimeTimeSelected() {
        viewModel.submitIntent(EpgAction.ShowPrimeTimeEpg)
        trackButtonClick(R.string.live_prime_time_20_15)
        viewModel.updateTimeslot(NewEpgChannelSwitchView.Timeslot.PRIME_TIME)
        resetEpgState()
    }

    override fun onResume() {
        super.onResume()
        // Only a Loaded state receives the Resumed signal; any other state makes resume a no-op.
        val viewState = viewModel.viewState.value
        if(viewState is ScreenState.Loaded) {
            viewState.braroRa.push(Resumed)
        }
    }

    private fun updateChannelSwitch(viewState: ScreenState.Loaded) {
        val selectedTab: EpgChannelTab? = if (initialSelection) {
            epgChannelTabStore.selectedTab
        } else {
            viewState.selection.selectedTab
        }

        // The tab is set when its serialized name differs from the view's current selection, or
        // unconditionally on the first call; a null tab selects index 0.
        if(binding.channelSwitchView.selected != selectedTab?.serializedName || initialSelection) {
            initialSelection = false
            binding.channelSwitchView.setSelected(selectedTab?.tabIndex ?: 0)
        }

        // The prime time button follows the state on every render.
        if(viewState.shouldShowPrimeTimeEpgButton)
            binding.channelSwitchView.showPrimeTime()
        else
            binding.channelSwitchView.hidePrimeTime()
    }

    private fun configureBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        // Returns without changes if the standard sheet container is not found or is not a
        // FrameLayout.
        val bottomSheet = bottomSheetDialog.findViewById<View>(
            R.id.design_bottom_sheet)as? FrameLayout ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.peekHeight = sheetHeight
        bottomSheet.layoutParams.apply {
            // Example for a 2400x1080 phone in landscape: screenHeight 1080 gives a height and
            // width of 1080 and a peek height of 720.
            this.height = screenHeight
            // On phones in landscape the sheet is limited to the screen height in width as well
            if(orientation.isLandscape() && DevicePlatform.fromView(bottomSheet).isPhone) {
                this.width = screenHeight
            }
            bottomSheet.layoutParams = this
        }
    }
}
