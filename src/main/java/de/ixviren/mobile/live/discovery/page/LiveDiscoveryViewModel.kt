/*
 * Runs the live TV discovery screen: it loads page blocks through the layout made by
 * blockPageFactory, merges them with the player state from liveTvController into one StateFlow of
 * LiveDiscoveryUiState, and turns user input into navigation events on eventSink. Block actions
 * arrive through blockPage.onAction and screen events through the collector on actionsSubject;
 * each ends in an eventSink post, a tracker call or an overlay on appBar. Every change to the
 * screen state goes through mutableState.update with copy, so the block and player parts never
 * overwrite each other. Handlers are registered in init before blockPage.load(), and property
 * initializers depend on their declaration order.
 */
package de.ixviren.mobile.live.discovery.page

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.ActionStream
import app.analytics.events.ActionHappened
import app.catalog2.LiveChannel
import app.catalog2.OnDemandChannel
import app.discovery.channels.ChannelItemClickAction
import app.discovery.channels.EpgCardClicked
import app.discovery.channels.FavoritesButtonClicked
import app.discovery.channels.LoginRequested
import app.favorites2.FavoriteChannelsContentHost
import app.favorites2.FavoriteChannelsLayoutConfig
import app.favorites2.FavoriteChannelsLayoutFactory
import app.favorites2.LastSelectedChannel
import app.error2.ErrorDetail
import app.error2.ErrorEvent
import app.error2.ErrorLabel
import app.error2.ScreenError
import app.error2.ScreenName
import app.eventsink.EventSink
import app.eventsink.EventSource
import app.eventsink.lazyEventSink
import app.livechannel.LiveDiscoveryStateFactory
import app.logging.untaggedDelegate
import app.nonfatal.NetworkErrorChecker
import app.nonfatal.rootCause
import app.orientation.ListItemBuilder
import app.orientation.coroutinesLauncher
import app.page.AdQuartileMapper
import app.page.PageContent
import app.norlera.WeekendTeaserAction
import app.browse2.StreamType
import app.livetv.flags.FeatureFlag
import epg.layout.EpgLayoutAction
import epg.layout.EpgLayoutConfig
import epg.layout.EpgLayoutFactory
import epg4.EpgButtonClicked
import app.analytics.BaseScreenEvent
import tracking.EventTracker
import app.analytics.AnalyticsEvent as TrackingEvent3
import live.discovery.ui.ClickTrigger
import live.discovery.ui.Cleared
import live.discovery.ui.DiscoveryLayoutFactory
import live.discovery.ui.InfoAction
import live.discovery.ui.LifecycleChanged
import live.discovery.ui.LiveDiscoveryUiState
import live.discovery.ui.MaximizeButtonClicked
import live.discovery.ui.OverviewViewed
import live.discovery.ui.RemoveBlock
import live.discovery.ui.ScreenEvent
import livepage.blocks.ChannelTeaserAction
import livepage.blocks.ReminderBlockAction
import livepage.blocks.UpdateBottomSheet
import livepage.grid.ChannelGridAction
import fenretec.LiveProgramClickedAction
import app.flags.FeatureFlags
import di.Provider
import de.ixviren.mobile.live.discovery.R
import de.ixviren.mobile.ui.widget.AppBarOverlayController
import de.ixviren.mobile.ui.widget.DismissSource
import de.ixviren.mobile.ui.widget.JoynButton
import de.ixviren.mobile.ui.widget.MobileErrorLayout
import de.ixviren.mobile.ui.widget.showSheet
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds no UI of its own; it exposes state and one-shot events, and reads feature flags on each
 * call to isNewLiveTvEnabled rather than caching them.
 */
internal class LiveDiscoveryViewModel(
    blockPageFactory: DiscoveryLayoutFactory,
    controllerFactory: LiveDiscoveryStateFactory,
    private val favoriteChannelsController: FavoriteChannelsLayoutFactory,
    appBarBuilder: ListItemBuilder,
    private val lastSelectedChannelStore: FavoriteChannelsContentHost,
    private val tracker: EventTracker,
    liveTvTransitionState: ClickTrigger,
    private val featureFlags: FeatureFlags,
    private val epgController: Provider<EpgLayoutFactory>,
) : ViewModel() {
    private val logger by untaggedDelegate()
    /**
     * Made first, with this view model as argument, because the init block and later methods
     * subscribe to and reload through it.
     */
    private val blockPage = blockPageFactory.create(this)

    /**
     * Backs the events flow below; appBar's feature-flag lambda and all action handlers post
     * navigation here.
     */
    private val eventSink: EventSink<DiscoveryAction> by lazyEventSink<DiscoveryAction>()
    /**
     * One stream shared by the UI, the block content and the live TV controller; both sinks below
     * push into it, so their events meet in the single collector added in init.
     */
    private val actionsSubject = ActionStream<ScreenEvent>()

    private val localActions = actionsSubject.asSink<ScreenEvent>()
    private val remoteActions = actionsSubject.asSink<ScreenEvent>()
    /**
     * Must come after actionsSubject and before mutableState, since property initializers run in
     * order and the initial state reads this controller's current value.
     */
    private val liveTvController = controllerFactory.create(viewModelScope, actionsSubject)

    /**
     * The feature-flag navigation lambda runs only on click, so posting to eventSink inside it
     * needs nothing set up beyond the lazy sink.
     */
    private val appBar = AppBarOverlayController(
        coroutinesLauncher = coroutinesLauncher(),
        appBar = appBarBuilder
            .withResId(R.string.live_tv_app_bar_title)
            .withFeatureFlagsNavigation { eventSink.post(DiscoveryAction.OpenFeatureFlags) }
            .build(),
    )

    /**
     * Starts with blocks Loading and a snapshot of the player state; the collectors in init keep
     * both parts current afterwards.
     */
    private val mutableState = MutableStateFlow(
        LiveDiscoveryUiState(
            scaffoldState = appBar,
            playerUiState = liveTvController.state.value,
            blocksState = LiveDiscoveryState.Loading,
            braroRa = localActions,
        ),
    )
    val state = mutableState.asStateFlow()

    val events: StateFlow<EventSource<DiscoveryAction>> = eventSink.state

    init {
        // Tell the action stream that the screen is gone once the view model is cleared.
        addCloseable {
            actionsSubject.asSink<ScreenEvent>().push(Cleared)
        }

        viewModelScope.launch {
            // Replaces only playerUiState, leaving blocksState as the block collector last set it.
            liveTvController.state.collect { playerUiState ->
                mutableState.update { it.copy(playerUiState = playerUiState) }
            }
        }

        viewModelScope.launch {
            blockPage.results.collect { content ->
                when (content) {
                    is PageContent.Loading -> {
                        // Placeholders let the page show block skeletons while loading: three
                        // placeholders give Content with those three blocks, an empty list gives
                        // the plain Loading state.
                        val state =
                            if (content.placeholders.isNotEmpty()) {
                                LiveDiscoveryState.Content(
                                    blocks = content.placeholders,
                                    braroRa = remoteActions,
                                )
                            } else {
                                LiveDiscoveryState.Loading
                            }
                        updateState(state)
                    }
                    is PageContent.Content -> updateState(LiveDiscoveryState.Content(content.blocks, remoteActions))
                    is PageContent.Error -> showError(content.cause)
                }
            }
        }

        // Every branch that opens live TV first writes lastSelectedChannel, then posts OpenLiveTV,
        // so the store already holds the channel when the navigation event is handled.
        blockPage.onAction { blockAction ->
            when (blockAction) {
                is LiveProgramClickedAction -> {
                    // A VOD stream type marks the channel as on-demand; any other type stores
                    // false.
                    lastSelectedChannelStore.lastSelectedChannel = LastSelectedChannel(
                        channelId = blockAction.channelId,
                        isOnDemandChannel = blockAction.contentType == StreamType.VOD,
                    )
                    eventSink.post(DiscoveryAction.OpenLiveTV)
                }
                is ChannelItemClickAction -> {
                    lastSelectedChannelStore.lastSelectedChannel = LastSelectedChannel(
                        channelId = blockAction.channel.id,
                        isOnDemandChannel = blockAction.channel is OnDemandChannel,
                        isEventChannel = (blockAction.channel as? LiveChannel)?.isEventChannel == true,
                    )
                    eventSink.post(DiscoveryAction.OpenLiveTV)
                }
                is UpdateBottomSheet -> appBar.showSheet(blockAction.content)
                is ChannelTeaserAction -> trackUnifiedEvent(blockAction.event)
                is ReminderBlockAction -> eventSink.post(DiscoveryAction.ProcessReminders(blockAction.reminders))
                // The section string becomes the feature-name payload of the epg_opened tracking
                // event.
                EpgButtonClicked -> openEpg("live_discovery_page_top")
                is FavoritesButtonClicked -> {
                    val favoriteChannelsLayout = favoriteChannelsController.create(
                        config = FavoriteChannelsLayoutConfig(
                            onDismiss = {
                                appBar.reset()
                                trackOverviewView()
                            },
                        ),
                    )
                    appBar.showOverlay(favoriteChannelsLayout)
                }
                LoginRequested -> eventSink.post(DiscoveryAction.OpenLogin)
                EpgCardClicked -> openEpg("live_discovery_channel_lane")
                is WeekendTeaserAction.Selected -> {
                    // Only the id is known here, so the other LastSelectedChannel fields keep
                    // their defaults.
                    lastSelectedChannelStore.lastSelectedChannel = LastSelectedChannel(channelId = blockAction.channelId)
                    eventSink.post(DiscoveryAction.OpenLiveTV)
                }
                is ChannelGridAction.ChannelCardClicked -> {
                    lastSelectedChannelStore.lastSelectedChannel = LastSelectedChannel(
                        channelId = blockAction.channelId,
                        isOnDemandChannel = blockAction.isOnDemandChannel,
                    )
                    eventSink.post(DiscoveryAction.OpenLiveTV)
                }
                is ChannelGridAction.LiveTvClicked -> openEpg(section = "live_discovery_page_bottom")
                is ChannelGridAction.LoginRequested -> eventSink.post(DiscoveryAction.OpenLogin)
            }
        }
        // Handles screen events pushed by the UI or the blocks; lifecycle changes are forwarded to
        // the block page wrapped in AdQuartileMapper.
        actionsSubject.addCollector { action ->
            when (action) {
                is LifecycleChanged -> blockPage.post(AdQuartileMapper(action.event))
                is live.discovery.ui.OverviewViewed -> trackOverviewView()
                is RemoveBlock -> blockPage.remove(id = action.blockId)
                is MaximizeButtonClicked,
                is InfoAction,
                -> eventSink.post(DiscoveryAction.OpenLiveTV)
                else -> logger.w { "Ignoring action $action" }
            }
        }
        // Loading starts only after the results collector, the action handler and the stream
        // collector are in place.
        blockPage.load()

        viewModelScope.launch {
            // Each emitted transition posts one TransitionToLiveTV event.
            liveTvTransitionState.observeEvents().collect {
                eventSink.post(DiscoveryAction.TransitionToLiveTV)
            }
        }

        if (isNewLiveTvEnabled()) {
            // With the new live TV flag on, the EPG factory is fetched and prepared up front; with
            // it off, openEpg never touches epgController.
            epgController.get().prepare()
        }
    }

    private fun isNewLiveTvEnabled(): Boolean {
        return featureFlags.isEnabled(FeatureFlag.NEW_LIVE_TV)
    }

    /**
     * Always tracks the opening first, then shows the EPG as an overlay when the flag is on, or
     * falls back to the live TV screen.
     */
    private fun openEpg(section: String) {
        tracker.track(
            event = ActionHappened(
                actionType = "epg_opened",
                actionPayload = mapOf("action_payload_feature_name" to section),
            ),
        )
        if (isNewLiveTvEnabled()) {
            val epgLayout = epgController.get().createLayout(
                EpgLayoutConfig(
                    coroutinesLauncher = coroutinesLauncher(),
                    dismissStyle = DismissSource.CLOSE,
                    onAction = { event ->
                        when (event) {
                            is EpgLayoutAction.Dismiss -> {
                                // Like the favorites overlay, dismissing the EPG resets the app
                                // bar and tracks a new overview view before any playback starts.
                                appBar.reset()
                                trackOverviewView()

                                val selectedContent = event.selectedContent
                                // A null selection means the user only closed the EPG, so no
                                // playback event is posted.
                                if (selectedContent != null) {
                                    eventSink.post(DiscoveryAction.StartPlayback(selectedContent))
                                }
                            }
                            is EpgLayoutAction.ProcessReminder ->
                                eventSink.post(DiscoveryAction.ProcessReminders(listOf(event.reminder)))
                        }
                    },
                ),
            )
            appBar.showOverlay(epgLayout)
        } else {
            eventSink.post(DiscoveryAction.OpenLiveTV)
        }
    }

    private fun trackUnifiedEvent(event: TrackingEvent3) = tracker.track(event)

    /**
     * Sent when the overview is viewed and each time an overlay is dismissed back to it.
     */
    private fun trackOverviewView() = trackUnifiedEvent(BaseScreenEvent("Live TV Overview"))

    /**
     * update retries its lambda until the compare-and-set succeeds, so concurrent player and block
     * updates are both kept.
     */
    private fun updateState(newState: LiveDiscoveryState) =
        mutableState.update {
            it.copy(blocksState = newState)
        }

    /**
     * All load errors share the liveDiscovery cluster and label; only the detail and message
     * differ.
     */
    private fun trackErrorEvent(
        detail: ErrorDetail,
        message: String?,
    ) = trackUnifiedEvent(
        ErrorEvent(
            cluster = ScreenName.liveDiscovery,
            label = ErrorLabel("Error loading live discovery blocks"),
            detail = detail,
            errorMessage = message,
        ),
    )

    private fun showError(cause: Throwable) {
        // Retry shows Loading at once and reloads; the results collector then sets the next state,
        // content or error.
        val button = JoynButton.Presets.retry(
            action = {
                updateState(LiveDiscoveryState.Loading)
                blockPage.load()
            },
        )
        val errorState = run {
            // The check uses the root cause, so a network failure wrapped in other exceptions
            // still gets the no-internet layout, noContent detail and noInternetRetry tracking;
            // any other cause gets the generic layout with noData.
            if (NetworkErrorChecker.isNetworkError(cause.rootCause())) {
                trackErrorEvent(
                    detail = ErrorDetail.noContent,
                    message = cause.message,
                )
                val errorLayout = MobileErrorLayout.createNoInternet(
                    onDisplayed = { trackUnifiedEvent(ScreenError.noInternetRetry()) },
                    primaryButton = button,
                )
                LiveDiscoveryState.Error(errorLayout)
            } else {
                trackErrorEvent(
                    detail = ErrorDetail.noData,
                    message = cause.message,
                )
                val errorLayout = MobileErrorLayout.createGeneric(
                    onDisplayed = { trackUnifiedEvent(ScreenError.dismiss()) },
                    primaryButton = button,
                )
                LiveDiscoveryState.Error(errorLayout)
            }
        }
        updateState(errorState)
    }
}
