package de.ixviren.mobile.app.epg

import app.action.createActionStream
import app.analytics.events2.ChannelSwitchedEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.catalog2.Channel2
import app.catalog2.VibrantColor
import app.favorites2.ChannelsRepository
import app.favorites2.FavoriteChannelsContentHost as LastSelectedChannelStore
import app.teaser.tracking.TeaserClickEvent
import app.core2.empty
import de.ixviren.mobile.app.epg.channeltab.EpgChannelTab
import de.ixviren.mobile.app.epg.channeltab.NewEpgChannelSwitchView
import de.ixviren.mobile.app.live.LiveAction
import de.ixviren.mobile.app.live.LiveScreenState
import de.renmezo.pluggable.core.apollo.EpgEvent
import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.apollo.getAssetTitle
import de.renmezo.pluggable.core.apollo.getGenres2
import de.renmezo.pluggable.core.apollo.getOdcAssetId
import de.renmezo.pluggable.core.apollo.getStreamQuality
import de.renmezo.pluggable.core.cover.TvCoverImageProfile
import de.renmezo.tracking.event.playback.LiveStreamPlaybackRequestedEvent
import app.eventsink.EventSink
import app.eventsink.EventSource
import app.eventsink.lazyEventSink
import de.ixviren.mobile.app.epg.EpgEvent as PromoWebBridge
import features.FeatureFlags
import coreflags.CoreFeatureFlag as FeatureFlag
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.logInfo
import logging.logWarning
import logging.untaggedLogger
import epg.model.EpgEntry
import app.analytics.events.SearchResultDisplayed
import app.session2.UserManager
import app.rx.SinkTransformer
import app.tracking10.LegacyTracker
import app.tracking5.TrackingEpgData
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * ViewModel for the Electronic Program Guide (EPG) screen.
 *
 * Transforms user [EpgAction]s and live EPG data from [LiveScreenState] into
 * [ScreenState] for the UI. Manages polling, analytics tracking, and favourite
 * channel ordering. Exposed to the UI as a [StateFlow].
 */
internal class EpgViewModel(
    private val liveStore: SinkTransformer<LiveAction, LiveScreenState>,
    private val tracker: LegacyTracker,
    private val userSessionManager: UserManager,
    private val channelsInteractor: ChannelsRepository,
    featureFlags: FeatureFlags,
    dispatcher: CoroutineDispatcher,
    private val lastSelectedChannelStore: LastSelectedChannelStore
) : ViewModel() {

    /**
     * Factory for creating [EpgViewModel] instances.
     */
    interface EpgViewModelFactory {
        fun create(
            liveStore: SinkTransformer<LiveAction, LiveScreenState>
        ): EpgViewModel
    }

    private val eventSink: EventSink<PromoWebBridge> by lazyEventSink()

    /**
     * Stream of [PromoWebBridge] events wrapped in [EventSource].
     */
    val eventStateFlow: StateFlow<EventSource<PromoWebBridge>> = eventSink.state

    /**
     * Phases such as Resumed arrive here from the UI through the sink handed out in each Loaded
     * state.
     */
    private val intentProcessor = createActionStream<EpgPhase>()
    private val mutableViewState = MutableStateFlow<ScreenState>(ScreenState.Idle)
    private val logger by untaggedLogger()

    /** Stream of user intents published by the UI; drives the main subscription chain. */
    private val intentSubject: nq0.b_2<EpgAction> = nq0.b_2.e()

    /** Subscription of the screen state pipeline; disposed in [onCleared]. */
    private var disposable: Disposable = Disposables.disposed()

    /** Cancellable coroutine that delays analytics tracking for 500 ms of search idle time. */
    private var searchJob: Job? = null

    /** Formatter used to render start/end epoch-millisecond timestamps as display strings. */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    /** The [StateFlow] of the current screen state, observed by the UI layer. */
    val viewState: StateFlow<ScreenState> = mutableViewState.asStateFlow()

    /** Last search text seen in the live state; used to track each new query once. */
    private val searchText = MutableStateFlow("")

    /** Currently selected timeslot of the channel switch view. */
    private val timeslotSelection = MutableStateFlow(NewEpgChannelSwitchView.Timeslot.CURRENTLY_RUNNING)

    /** Immutable [StateFlow] of the currently selected prime-time timeslot. */
    val timeslotFlow: StateFlow<NewEpgChannelSwitchView.Timeslot>
        get() = timeslotSelection.asStateFlow()

    /**
     * Kotlin initialises properties in declaration order, so everything the reducer reads (logger,
     * searchText, timeslotSelection, timeFormat) is declared above this block. The subscription
     * below may emit while the constructor is still running, and properties declared further down
     * are not yet set at that point.
     */
    init {
        // Publish user intents to the liveStore, mapping each intent type to its live action.
        val liveData =
            intentSubject.publish { selector ->
                Observable.mergeArray(
                    selector.ofType(EpgAction.SwitchChannel::class.java)
                        .debounce(20, TimeUnit.MILLISECONDS)
                        .map(::toChannelTileState),
                    selector.ofType(EpgAction.OnInteraction::class.java).map(::toIdleState),
                    selector.ofType(EpgAction.OnRefreshEpg::class.java).map(::toPrimeTimeState),
                    selector.ofType(EpgAction.SwitchTab::class.java).map(::toLiveTileState),
                    selector.ofType(EpgAction.ShowPrimeTimeEpg::class.java).map(::toUpcomingState),
                    selector.ofType(EpgAction.ShowRunningProgramEpg::class.java)
                        .map(::toEmptyChannelState),
                    selector.ofType(EpgAction.SearchText::class.java).map(::toSearchState),
                    selector.ofType(EpgAction.SearchFilterEnabled::class.java)
                        .map(::toSecondaryState),
                )
            }.compose(liveStore)
                .ofType(LiveScreenState.LoadedState::class.java)

        // Re-emit the latest live state every minute
        val onAirPolling: Observable<LiveScreenState.LoadedState> =
            liveData.switchMap { state -> createPollingStream(state) }

        // Favourite channels, emitted after refreshing them
        val channelLineup = Observable.create<List<Channel2>> { emitter ->
            viewModelScope.launch(dispatcher) {
                // The refresh finishes before channelsFlow is collected. combineLatest emits
                // nothing until this stream has emitted, so no screen state reaches the UI before
                // the first lineup.
                awaitReady()
                channelsInteractor.channelsFlow.collect {
                    // Values are pushed from a coroutine on the injected dispatcher, not from the
                    // Rx thread.
                    emitter.onNext(it)
                }
            }.invokeOnCompletion { emitter.onComplete() }
        }

        // Combine the polled live state with the favourite channel ids and reduce them into screen states.
        val screenStateFlow = Observable.combineLatest(
            onAirPolling,
            channelLineup,
            ::pairWithFavoriteIds
        )
        // The scan seed is Idle, so the first reduce call receives Idle as the previous state.
        // sendPlaybackRequest therefore sends nothing for the first loaded state and only compares
        // later states against the last Loaded one.
        val screenState = screenStateFlow.scan(ScreenState.Idle as ScreenState, ::reduceViewState)

        // This is the only subscription to the whole chain. onCleared disposes it. The coroutine
        // behind channelLineup ends with viewModelScope, which completes that stream.
        disposable = screenState
            .filter(::isNotInitialState)
            .observeOn(op0.a_2.a())
            .subscribe(::publishViewState, ::logScanError)

        // The first call runs at construction. Every later Resumed phase starts another wait for a
        // fresh loaded state.
        startPrimeTimeEventSink()
        intentProcessor.addCollector {
            when (it) {
                is Resumed -> startPrimeTimeEventSink()
            }
        }

        startFavoritesCollection()
    }

    /** Feature flag evaluated once at construction time; enables public value channels for Austria. */
    val isPublicValueChannelsEnabled: Boolean =
        featureFlags.isEnabled(FeatureFlag.ENABLE_PUBLIC_VALUE_CHANNELS_FOR_AUSTRIA)

    // Reduce the latest live state and favourite ids with the current view state into a new screen state.
    private fun reduceViewState(
        lastViewState: ScreenState,
        it: Pair<LiveScreenState.LoadedState, List<String>>
    ): ScreenState {
        val (live, favouriteIds) = it
        val onAir = live.visibleEpgEvents

        // The local timeslot is reset first, then the store is told to clear its flag. Until the
        // store emits a state without the flag, every reduce repeats this reset.
        if (live.shouldResetPrimeTimeEpgSelectedTimeslot) {
            logger.logWarning { "Resetting PrimeTimeEpg selected timeslot to the initial value" }
            timeslotSelection.update { NewEpgChannelSwitchView.Timeslot.CURRENTLY_RUNNING }
            liveStore.accept(LiveAction.ResetPrimeTimeEpgSelectedTimeslot)
        }

        // Selected channel, falling back to the currently playing one.
        val selectedChannelId = live.selectedChannel ?: live.nowPlaying

        val selectedTrackingName = live.nowOnAir.firstOrNull {
            it.brand.channelId == selectedChannelId
        }?.brand?.mainTitle

        // Analytics: fire a search-result event once per distinct query.
        val currentSearchText = live.searchText
        if (currentSearchText != null && currentSearchText != searchText.value) {
            restartSearchJob(currentSearchText, onAir.size)
        }
        this.searchText.value = live.searchText ?: ""

        sendPlaybackRequest(
            lastViewState,
            onAir,
            selectedChannelId,
            live.selectedChannelTab,
            live.entitlement?.entitlementId,
            live.odcAssetId,
            live.isPlaybackRequestedFromDeeplink
        )

        // Only channels that are still part of the lineup matter; stale favourite IDs are ignored.
        val tiles = onAir.map { item ->
            val selectedTile = item.brand.channelId == selectedChannelId
            // Favourites are matched on brand.id. Selection uses brand.channelId. Favourite ids
            // absent from this lineup just never match.
            val favourite = favouriteIds.contains(item.brand.id)
            TilesLaneState(
                isFavouriteChannel = favourite,
                brandValue = item.brand,
                streamQuality = item.getStreamQuality(),
                vibrantColor = resolveVibrantColor(item.brand),
                currentProgram = if (live.shouldShowPrimeTimeEpg) {
                    // In prime-time mode a channel without a prime-time event gets a tile with no
                    // EPG data instead of falling back to the running program.
                    item.primeTimeEvent?.let {
                        buildTileState(
                            selectedTile,
                            false,
                            true,
                            it
                        )
                    } ?: TileState(selectedTile, null, isEventStream = item.isEventStream)
                } else {
                    buildTileState(
                        selectedTile,
                        false,
                        false,
                        item
                    )
                },
                nextProgram = if (live.shouldShowPrimeTimeEpg) {
                    item.primeTimeEvent?.upcoming?.let {
                        buildTileState(
                            selectedTile,
                            true,
                            true,
                            it
                        )
                    } ?: TileState(selectedTile, null, isEventStream = item.isEventStream)
                } else {
                    // Without an upcoming program the tile keeps the selection flag but has no EPG
                    // data.
                    item.upcoming?.let { buildTileState(selectedTile, true, false, it) }
                        ?: TileState(selectedTile, null, isEventStream = item.isEventStream)
                },
                isSelected = selectedTile,
                logo = item.getBrandLogoUrl(TvCoverImageProfile.ART_LOGO_196X80),
            )
        }

        // Favourite channels are sorted to the top when favourites are available.
        val orderedTiles = when (userSessionManager.isInitialized()) {
            // sortedBy is stable and false sorts before true, so favourites move to the front and
            // both groups keep their lineup order. This must match the flat list that
            // buildTileList returns when not initialised.
            true -> tiles.sortedBy { tile -> !tile.isFavouriteChannel }
            false -> tiles
        }

        val selectedTile = orderedTiles.firstOrNull { tile -> tile.isSelected }

        return buildViewState(
            tiles = orderedTiles,
            vibrantColor = selectedTile?.vibrantColor ?: 0xff8e8e8e.toInt(),
            selectedChannel = selectedChannelId,
            selectedChannelName = selectedTrackingName,
            selectedEpgTab = live.selectedChannelTab,
            shouldShowPrimeTimeEpgButton = live.shouldShowPrimeTimeEpgButton,
            assetId = live.odcAssetId,
            totalFavouriteCount = favouriteIds.size
        )
    }

    /**
     * The scan operator emits its [ScreenState.Idle] seed first; it is dropped so the
     * UI does not render a transient blank state.
     */
    private fun isNotInitialState(state: ScreenState): Boolean {
        return state !is ScreenState.Idle
    }

    /** Delivers the latest reduced [ScreenState] to the UI via the private [mutableViewState]. */
    private fun publishViewState(state: ScreenState) {
        mutableViewState.value = state
    }

    /** Logs errors from the EPG pipeline. */
    private fun logScanError(it: Throwable) {
        logger.logInfo(it) { "Error while scanning live updates" }
    }

    /**
     * Converts a [PromoWebBridge] into a tile-level [TileState].
     *
     * * `isUpcomingEntry` / `isPrimeTimeEntry` — when either is set, [EpgEntry] programs are
     *   marked as not showing their entry.
     */
    private fun buildTileState(
        isSelected: Boolean,
        isUpcomingEntry: Boolean,
        isPrimeTimeEntry: Boolean,
        event: EpgEvent,
    ): TileState {
        val onDemandAssetId = event.epgProgram.getOdcAssetId()

        // Only EpgEntry programs count as live content. Everything else is treated as an event
        // stream, and its selection comes from the last selected channel store instead of the
        // caller.
        val isLiveContent = event.epgProgram is EpgEntry
        val isEventStream = !isLiveContent

        // For programs that are not an EpgEntry, the tile is selected when its asset id matches
        // the last selected channel; otherwise the passed-in selection is kept.
        val isSelectedState = if (!isLiveContent) {
            val lastSelectedOdcAssetId = lastSelectedChannelStore.lastSelectedChannel.channelId
            onDemandAssetId == lastSelectedOdcAssetId
        } else {
            isSelected
        }

        // Title of the program, null when there is none
        val name = event.getAssetTitle()

        // Time and progress info to display on the tile, only when the program has a title.
        val epg = if (name != null) {
            // This branch runs only when the title is non-null, so the empty fallback is never
            // used here.
            EpgData(
                tvShowTitle = event.getAssetTitle() ?: empty(),
                time = formatTimeRange(event),
                progress = event.progressPercent(),
                hasInstantRestart = (event.epgProgram as? EpgEntry)?.canInstantRestart ?: false,
                channelId = event.brand.id,
                channelName = event.brand.mainTitle,
                startTime = event.startTime,
                duration = event.endTime - event.startTime,
                isOnDemandChannel = isEventStream,
                odcAssetId = onDemandAssetId,
                brand = event.brand,
            )
        } else {
            null
        }

        val entry = buildEpgEntry(event)

        return TileState(
            selected = isSelectedState,
            epgData = epg,
            trackingEpgData = entry,
            isEventStream = event.isEventStream,
        )
    }

    /** Builds the loaded screen state, including the position of the selected tile. */
    private fun buildViewState(
        tiles: List<TilesLaneState>,
        vibrantColor: Int,
        selectedChannel: String?,
        selectedChannelName: String?,
        selectedEpgTab: EpgChannelTab?,
        shouldShowPrimeTimeEpgButton: Boolean,
        assetId: String?,
        totalFavouriteCount: Int
    ): ScreenState.Loaded {
        val tilesWithHeadings = buildTileList(tiles, totalFavouriteCount)

        // The index is taken in the list that contains headers and spacers, not in the raw tiles.
        // Example: favourites header, two favourite tiles, spacer, then the selected tile gives 4.
        // If no tile is selected (-1), position 0 is used.
        val rawPosition = tilesWithHeadings.indexOfFirst { it is TilesLaneState && it.isSelected }
        val selectedPosition = if (rawPosition == -1) {
            logger.logInfo { "Inconsistent state: $tiles doesn't have selected channel, making first channel selected" }
            0
        } else {
            rawPosition
        }

        val selection = ChannelSelection(
            channelPosition = selectedPosition,
            channelId = selectedChannel,
            channelName = selectedChannelName,
            selectedTab = selectedEpgTab
        )
        // The UI receives a sink for EpgPhase values. A Resumed phase posted there restarts the
        // channel position post.
        return ScreenState.Loaded(
            currentVibrantColor = vibrantColor,
            tiles = tilesWithHeadings,
            selection = selection,
            shouldShowPrimeTimeEpgButton = shouldShowPrimeTimeEpgButton,
            assetId = assetId,
            totalFavouriteCount = totalFavouriteCount,
            braroRa = intentProcessor.asSink<EpgPhase>()
        )
    }

    /** Formats start/end epoch-millisecond pair into a human-readable "HH:mm - HH:mm" string. */
    private fun formatTimeRange(event: EpgEvent): String {
        // The pattern and default locale are fixed when the view model is created. Example: 20:15
        // - 21:45.
        return "${timeFormat.format(event.startTime)} - ${timeFormat.format(event.endTime)}"
    }

    /** Builds analytics tracking data from an [PromoWebBridge], or null when there is no event or brand title. */
    private fun buildEpgEntry(epgEvent: EpgEvent?): TrackingEpgData? {
        if (epgEvent == null) return null
        val tracking = TrackingEpgData(
            genre = epgEvent.getGenres2().joinToString(", "),
            channelName = epgEvent.brand.mainTitle ?: return null,
            assetTitle = epgEvent.getAssetTitle(),
            channelId = epgEvent.brand.streams?.firstOrNull()?.id,
            season = null,
            episode = null,
            startTime = epgEvent.startTime,
            endTime = epgEvent.endTime
        )
        return tracking
    }

    /**
     * When favourites are available, the list gets a favourites header, the favourite tiles,
     * a spacer and the remaining tiles; otherwise the tiles are returned unchanged.
     */
    private fun buildTileList(
        list: List<TilesLaneState>,
        totalFavouriteCount: Int
    ): List<TileItem> {
        // Before the session is initialised, tiles keep lineup order and get no headers or spacer.
        val tileList = if (!userSessionManager.isInitialized()) {
            list
        } else {
            val favorites = list.filter { it.isFavouriteChannel }
            val allLive = list.filter { !it.isFavouriteChannel }
            mutableListOf<TileItem>().apply {
                // The first count is favourites present in this lineup. The second is all
                // favourite ids, including ones not on air.
                val favouritesHeader = EpgFavouritesHeaderItem(favorites.size, totalFavouriteCount.toString())

                // The favourites header is always added. With zero favourites an EPG header
                // follows it. The spacer is always added, even when there are no favourite tiles.
                if (totalFavouriteCount > 0) {
                    add(favouritesHeader)
                } else {
                    add(favouritesHeader)
                    add(
                        EpgHeaderItem()

                    )
                }
                addAll(favorites)
                add(
                    EpgSpacerItem()
                )
                addAll(allLive)
            }
        }
        return tileList
    }

    /** Notifies analytics of channel switches and playback start. */
    private fun sendPlaybackRequest(
        lastViewState: ScreenState,
        nowOnAir: List<EpgEvent>,
        selectedChannel: String?,
        selectedEpgTab: EpgChannelTab?,
        entitlementId: String?,
        selectedAssetId: String?,
        isPlaybackRequestedFromDeeplink: Boolean,
    ) {
        // Tracking needs a previous Loaded state with a channel id, so the initial selection is
        // never reported as a switch.
        if (lastViewState !is ScreenState.Loaded) return
        if (selectedChannel == null) return
        val prevSelectedChannel = lastViewState.selection.channelId ?: return

        // The asset counts as changed when the selected channel's program is not an EpgEntry
        // and a new, different asset id has been selected.
        val selectedAssetMetadata = nowOnAir.firstOrNull {
            it.brand.channelId == selectedChannel
        }?.epgProgram
        // A non-EpgEntry program counts as changed only when a non-null asset id differs from the
        // one in the previous state. This allows tracking without a channel change.
        val isAssetChanged = selectedAssetMetadata != null &&
                selectedAssetMetadata !is EpgEntry &&
                lastViewState.assetId != selectedAssetId &&
                selectedAssetId != null

        if (prevSelectedChannel == selectedChannel && !isAssetChanged) return

        val reducedChannel = nowOnAir.map { it.brand }
        val prevTrackingName = lastViewState.selection.channelName
        val currentTrackingName = reducedChannel.firstOrNull { it.channelId == selectedChannel }?.mainTitle
        // Without both names no switch, playback or click event is sent.
        if (prevTrackingName == null || currentTrackingName == null) return
        tracker.track(
            ChannelSwitchedEvent(
                channelFrom = prevTrackingName,
                channelTo = currentTrackingName,
                playbackSessionId = null,
            )
        )

        val channel = reducedChannel.firstOrNull { it.channelId == selectedChannel }
        val assetName = channel?.streams?.firstOrNull()?.id
        val selectedIndex = nowOnAir.indexOfFirst { it.brand.channelId == selectedChannel }
        // getOrNull turns the -1 from a missing channel into null instead of throwing.
        val selectedAsset = nowOnAir.getOrNull(selectedIndex)
        val assetTitle = selectedAsset?.getAssetTitle()
        val assetGenre = selectedAsset?.getGenres2()?.joinToString(", ")
        // The position is 1-based and comes from the previous state's selection, which counts
        // header and spacer items.
        val selectedPosition = lastViewState.selection.channelPosition.plus(1)
        val selectedDuration =
            selectedAsset?.let { TimeUnit.MILLISECONDS.toSeconds(selectedAsset.endTime - it.startTime) }
        // This is the size of the previous list, including headers and spacers, not the number of
        // channels.
        val productInfoScreenPosition = lastViewState.tiles.size
        tracker.track(
            LiveStreamPlaybackRequestedEvent(
                streamName = currentTrackingName,
                programName = assetTitle,
                streamId = assetName,
                context = selectedEpgTab?.trackingListName ?: "-1",
                position = 1,
                playbackLength = selectedDuration,
                laneEntryPoint = "epg",
                displayPosition = selectedPosition,
                programGenre = assetGenre,
                resultsCount = productInfoScreenPosition,
                screenName = "Live",
            )
        )
        val brandId = selectedAsset?.brand?.id
        val odcAssetId = selectedAsset?.epgProgram?.getOdcAssetId()
        val triggerPage = lastViewState.tiles.size
        val launcher = if (isPlaybackRequestedFromDeeplink) "deeplink" else null
        // The position is 1-based in the on-air list. If the channel is missing, the index -1
        // becomes 0 and selectedAsset is null.
        val trackedPosition = selectedIndex + 1
        tracker.track(
            TeaserClickEvent(
                channelId = brandId,
                assetId = odcAssetId,
                livestreamId = assetName,
                elementLabel = launcher,
                teasersCount = triggerPage,
                lanePosition = 1,
                laneType = "epg",
                teaserPosition = trackedPosition,
                laneLabel = null,
            )
        )
    }

    /** Cancels any running search-text analytics job and starts a new 500 ms timer. */
    private fun restartSearchJob(searchText: String, totalCount: Int) {
        // A new distinct query cancels the pending job, so only a query that stays for 500 ms is
        // tracked. totalCount is the visible event count at reduce time, not at the moment of
        // firing.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            delay(SEARCH_TRACKING_TIME_IN_MS)
            // Whitespace-only or empty queries still restart the timer but never send an event.
            if (searchText.isBlank()) return@launch
            tracker.track(
                SearchResultDisplayed(
                    searchTerm = searchText,
                    totalCount = totalCount
                )
            )
        }
    }

    /** Refreshes the favourite channels. */
    private suspend fun awaitReady() {
        channelsInteractor.refresh()
    }

    /** Starts collecting the availability signal and refreshes favourites when it becomes true. */
    private fun startFavoritesCollection() {
        viewModelScope.launch {
            userSessionManager.observeAvailability().collect {
                if (it) {
                    awaitReady()
                }
            }
        }
    }

    /**
     * Waits for the next loaded state after the current one and posts its channel position
     * to the event sink.
     */
    private fun startPrimeTimeEventSink() {
        viewModelScope.launch {
            // Filter out the idle state and skip the initial load state
            val newState = mutableViewState.filter { it is ScreenState.Loaded }.drop(1).first() as ScreenState.Loaded

            eventSink.post(
                PromoWebBridge.ScrollToPosition(newState.selection.channelPosition)
            )
        }
    }

    /** Resolves a [Brand]'s vibrant colour string into an [Int]. */
    private fun resolveVibrantColor(brand: Brand): Int = VibrantColor.parseOrDefault(brand.vibrantColor).value

    /**
     * Maps a [EpgAction.SwitchChannel] into a [LiveAction.SelectChannel].
     */
    private fun toChannelTileState(it: EpgAction.SwitchChannel): LiveAction.SelectChannel {
        return LiveAction.SelectChannel(
            it.channelId,
            playbackState = null,
            odcVideoId = it.odcAssetId,
            isSwitchingToLive = true,
            eventId = it.eventId,
            isPlaybackRequestedFromDeeplink = false,
            assetContentType = it.assetContentType,
            isOnDemandChannel = it.isOnDemandChannel,
            playbackRequestedTrackingEvent = it.playbackRequestedTrackingEvent
        )
    }

    /** Transforms an [EpgAction.OnInteraction] into a [LiveAction]. */
    private fun toIdleState(it: EpgAction.OnInteraction): LiveAction {
        return LiveAction.OnEpgInteraction
    }

    /** Transforms an [EpgAction.OnRefreshEpg] into a [LiveAction]. */
    private fun toPrimeTimeState(it: EpgAction.OnRefreshEpg): LiveAction {
        return LiveAction.OnRefreshEpgList
    }

    /** Transforms an [EpgAction.SwitchTab] into a [LiveAction]. */
    private fun toLiveTileState(it: EpgAction.SwitchTab): LiveAction {
        return LiveAction.SelectChannelTab(tab = it.tab)
    }

    /** Transforms an [EpgAction.ShowPrimeTimeEpg] into a [LiveAction]. */
    private fun toUpcomingState(it: EpgAction.ShowPrimeTimeEpg): LiveAction {
        return LiveAction.ShowPrimeTimeEpg
    }

    /** Transforms an [EpgAction.ShowRunningProgramEpg] into a [LiveAction]. */
    private fun toEmptyChannelState(it: EpgAction.ShowRunningProgramEpg): LiveAction {
        return LiveAction.ShowRunningProgramEpg
    }

    /** Transforms an [EpgAction.SearchText] into a [LiveAction]. */
    private fun toSearchState(it: EpgAction.SearchText): LiveAction {
        return LiveAction.OnSearchText(it.text)
    }

    /** Transforms an [EpgAction.SearchFilterEnabled] into a [LiveAction]. */
    private fun toSecondaryState(it: EpgAction.SearchFilterEnabled): LiveAction {
        return LiveAction.OnSearchFilterEnabled(it.enabled)
    }

    /** Pass-through mapper; preserves the live state unchanged during polling. */
    private fun keepLiveState(loaded: LiveScreenState.LoadedState, it: Long): LiveScreenState.LoadedState {
        return loaded
    }

    /** Combines the polled [LiveScreenState.LoadedState] with the favourite channel IDs into a pair. */
    private fun pairWithFavoriteIds(
        loaded: LiveScreenState.LoadedState,
        channels: List<Channel2>
    ): Pair<LiveScreenState.LoadedState, List<String>> {
        return loaded to channels.map { it.id }
    }

    /** Builds a periodic polling stream that emits the current [LiveScreenState.LoadedState] every minute. */
    private fun createPollingStream(data: LiveScreenState.LoadedState): Observable<LiveScreenState.LoadedState> {
        // The initial delay is 0, so a new live state is reduced at once. The same state is then
        // re-emitted every minute. switchMap drops the previous timer whenever a new live state
        // arrives.
        return Observable.interval(0, POLLING_INTERVAL_IN_MINUTES, TimeUnit.MINUTES).map { keepLiveState(data, it) }
    }

    /** Pushes a user intent onto the internal subject, which drives the subscription chain. */
    fun submitIntent(intent: EpgAction) {
        intentSubject.onNext(intent)
    }

    /** Updates the selected timeslot StateFlow */
    fun updateTimeslot(timeslot: NewEpgChannelSwitchView.Timeslot) {
        timeslotSelection.update { timeslot }
    }

    /** Releases the long-lived [disposable]. */
    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    companion object {
        // Polling cadence for live EPG refresh
        private const val POLLING_INTERVAL_IN_MINUTES = 1L
        // Delay before firing analytics after the user stops typing
        private const val SEARCH_TRACKING_TIME_IN_MS = 500L
    }
}
