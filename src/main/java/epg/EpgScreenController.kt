/*
 * Drives the program guide screen: it loads a channel program guide, keeps the current and
 * prime-time guides cached, and turns the active screen input into view states that the layout
 * observes. createLayout builds the app bar controller and calls launchScreenJobs, which starts
 * the background collectors and the first guide load. Each user action goes through onAction,
 * which copies the active EpgContentInput and republishes it through publishItemCount. That call
 * stores the copy as activeInput and maps it with the view state factory on the IO dispatcher.
 * Selecting content or dismissing clears activeInput and stops the refresh loop.
 */
package epg

import app.coroutines.CoroutineLauncher
import app.coroutines.atomicDelegate
import app.favorites2.FavoriteChannelsLayoutConfig
import app.favorites2.FavoriteChannelsLayoutFactory
import app.favorites2.SearchQueryProvider
import app.orientation.ListItemBuilder
import app.session2.UserManager
import mobileplatform.MobilePlatform
import cast.request.ChannelPlaybackContent
import cast.request.LiveChannelPlaybackContent
import cast.request.OnDemandChannelPlaybackContent
import app.livetv.ChannelProgramGuide
import app.livetv.ChannelProgramGuideRequest
import app.livetv.ProgramGuideSource
import de.ixviren.foundation.result.JoynError
import de.ixviren.logger.untaggedDelegate
import de.ixviren.mobile.ui.epg.R
import de.ixviren.mobile.ui.widget.AppBarOverlayController
import de.ixviren.mobile.ui.widget.BottomSheetContent.BottomSheetValue
import de.ixviren.mobile.ui.widget.JoynButton
import de.ixviren.mobile.ui.widget.MobileErrorLayout
import epg.layout.EpgLayout
import epg.layout.EpgLayoutAction
import epg.layout.EpgLayoutConfig
import epg.layout.EpgLayoutFactory
import epg3.ProgramSection
import epg3.EpgLandscapeLayout
import text.UiText
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import result.Result2
import orientation.RequestedOrientation
import orientation.ScreenOrientation
import time.TimeProvider
import java.time.LocalTime
import kotlin.time.Duration.Companion.seconds

/**
 * Manages global states of the [EpgLayout] and maps logic [ChannelProgramGuide] to view states using [EpgViewStateFactory]
 */
internal class EpgScreenController(private val programGuideUseCase: ProgramGuideSource,
                          private val userSessionManager: UserManager,
                          private val mapper: EpgViewStateFactory,
                          private val timeProvider: TimeProvider,
                          private val favoriteChannelsController: FavoriteChannelsLayoutFactory,
                          private val ioDispatcher: CoroutineDispatcher,
                          private val ioScope: CoroutineScope,
                          private val reminderNotifications: SearchQueryProvider,
                          private val appBarBuilder: ListItemBuilder,
                          private val tracker: EpgView,
                          mobilePlatform: MobilePlatform)
: EpgLayoutFactory {
    /**
     * Decides whether createLayout adds a landscape layout and forces portrait orientation when
     * the device turns to portrait.
     */
    private val isTablet = mobilePlatform.isHuaweiFlavor
    /**
     * Runs only while active and is never restarted while it still runs, so one collector clears
     * the caches on session attribute updates.
     */
    private var guideUpdateJob: Job? = null
    private var reminderJob: Job? = null
    private var refreshJob: Job? = null

    /**
     * Starts as Loading and is exposed read-only to the layout, which renders whichever of
     * Loading, Content or Error was set last.
     */
    private val viewState = MutableStateFlow<ViewState>(ViewState.Loading)

    /**
     * Cached guides, read and replaced from several coroutines; null means the next load must
     * fetch again.
     */
    private var currentGuide by atomicDelegate<ChannelProgramGuide?>(null)
    private var primeTimeGuide by atomicDelegate<ChannelProgramGuide?>(null)

    /**
     * The input last passed to publishItemCount; null before the first load and after content is
     * selected, which makes later actions and refresh ticks do nothing.
     */
    private var activeInput by atomicDelegate<EpgContentInput?>(null)

    /**
     * Null means search is closed; any non-null value means search is open with that query.
     */
    private val filterQuery = MutableStateFlow<String?>(null)

    private val logger by untaggedDelegate()

    /**
     * The extra buffer lets tryEmit in onAction return without suspending while subscribers catch
     * up.
     */
    private val refreshEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 10)

    /**
     * Returns the cached guide at once when there is one, even if stale, so the screen shows data
     * without waiting; a stale guide triggers a background refetch that republishes when it
     * succeeds.
     */
    private suspend fun loadCurrentGuide(coroutinesLauncher: CoroutineLauncher): Result2<ChannelProgramGuide> {
        val currentGuide = currentGuide
        return if (currentGuide != null) {
            val success = Result2.success(currentGuide)
            if (!currentGuide.isCurrent()) {
                coroutinesLauncher.launch {
                    val guide = fetchGuide()
                    if (guide.isSuccess) {
                        val state = activeInput
                        if (state != null) {
                            // Keeps the screen's guide if the user has already moved away from the
                            // cached one, for example to prime time or a favourites-filtered copy;
                            // only a screen still showing the stale guide gets the fresh one.
                            val newState = state.copy(
                                    guide = if (state.guide != currentGuide) {
                                        state.guide
                                    } else {
                                        guide.value
                                    }
                            )
                            publishItemCount(newState)
                        }
                    }

                    // A failed background refresh leaves the stale guide on screen and only shows
                    // a toast, unlike a failed first load, which shows the error layout.
                    guide.error?.let {
                        tracker.onUpdateFailed(it)
                        activeInput?.scaffoldState?.showToast(
                                R.drawable.ic_error,
                                UiText.fromResource(R.string.epg_reloading_toast_error_message))
                    }
                }
            }
            success
        } else {
            fetchGuide()
        }
    }

    private suspend fun fetchGuide(): Result2<ChannelProgramGuide> {
        // A successful result replaces the cache; a failure leaves any earlier cached guide
        // untouched.
        val result = programGuideUseCase.fetch(ChannelProgramGuideRequest(upcomingPrograms = GUIDE_DAYS_AMOUNT))
        if (result.isSuccess) {
            currentGuide = result.value
        }
        return result
    }

    private fun isExpanded(state: BottomSheetValue): Boolean = state == BottomSheetValue.Expanded

    private fun onAction(action: EpgAction) {
        // Actions that arrive after the screen was dismissed are ignored.
        val state = activeInput ?: return
        when (action) {
            is EpgAction.ChannelsFilterClicked -> {
                // Cycles ALL, PUBLIC, SPORTS and back to ALL on each click.
                val newFilter = when (state.channelsFilter) {
                    ChannelFilter.ALL -> ChannelFilter.PUBLIC
                    ChannelFilter.PUBLIC -> ChannelFilter.SPORTS
                    ChannelFilter.SPORTS -> ChannelFilter.ALL
                }
                publishItemCount(state.copy(channelsFilter = newFilter)) { tracker.showFilter(newFilter, it) }
            }

            is EpgAction.TimelineFilterClicked -> {
                // Switching to prime time needs primeTimeGuide to be loaded; if it is null the
                // pair holds a null guide and the click has no effect. A null mode means the
                // toggle was never enabled, so nothing changes.
                val (newFilter, guide) = when (state.timelineFilter) {
                    TimelineMode.NOW -> TimelineMode.PRIME_TIME to primeTimeGuide
                    TimelineMode.PRIME_TIME -> TimelineMode.NOW to currentGuide
                    null -> null to null
                }

                guide?.let {
                    publishItemCount(state.copy(guide = it, timelineFilter = newFilter)) {
                        newFilter?.run { tracker.showFilter(this, it) }
                    }
                }
            }

            is EpgAction.LiveContentSelected -> {
                val content = LiveChannelPlaybackContent(channel = action.channel, program = action.program)
                tracker.onContentClick(content = content, index = action.index)
                selectContent(content, state.onLayoutAction)
            }

            is EpgAction.OnDemandContentSelected -> {
                val content = OnDemandChannelPlaybackContent(
                        channel = action.channel,
                        program = action.program,
                        initialPositionMillis = 0L)

                tracker.onContentClick(content = content, index = action.index)
                selectContent(content, state.onLayoutAction)
            }

            is EpgAction.ReminderClicked -> {
                // The reminder itself is handled by the layout action; republishing the same input
                // rebuilds the rows so they can show the new reminder state.
                state.onLayoutAction(EpgLayoutAction.ProcessReminder(action.reminder))
                publishItemCount(state)
            }

            is EpgAction.SearchClicked -> {
                tracker.onSearchClick()
                // Opens search with an empty query, which is not null and so passes the check in
                // SearchValueChanged.
                filterQuery.value = ""
                publishItemCount(state)
            }

            is EpgAction.SearchDismissed -> {
                filterQuery.value = null
                publishItemCount(state)
            }

            is EpgAction.SearchValueChanged -> {
                // Typing only counts while search is open; a late value after SearchDismissed is
                // dropped.
                if (state.searchQuery.value != null) {
                    filterQuery.value = action.newValue
                    publishItemCount(state) { tracker.search(searchTerm = action.newValue, totalItemsCount = it) }
                }
            }

            is EpgAction.SearchQueryCleared -> {
                filterQuery.value = ""
                publishItemCount(state)
            }

            EpgAction.ScrollingStarted -> {
                logger.activeSink()?.logWarning(null) { "On scrolling started" }
                // Notifies layouts collecting restoreEvents; with no collector the event is simply
                // lost.
                refreshEvents.tryEmit(Unit)
            }

            is EpgAction.VisibleIndexesUpdated,
            is EpgAction.TimelineCellVisibleIndexesUpdated -> {
                //TODO: Tracking
                logger.activeSink()?.logWarning(null) {
                    when (action) {
                        is EpgAction.VisibleIndexesUpdated -> "TODO: Tracking: On visible indexes updated: ${action.range}"
                        is EpgAction.TimelineCellVisibleIndexesUpdated -> "TODO: Tracking: On timeline cell ${action.cellIndex} visible indexes updated: ${action.range}"
                        else -> ""
                    }
                }
            }

            is EpgAction.FavouritesEditClicked,
            is EpgAction.FavouritesTeaserClicked -> {
                // Both favourites actions open the same favourites editor overlay.
                showFavoritesFilter(state.scaffoldState)
            }
        }
    }

    /**
     * A null selection means a plain dismiss from the app bar; clearing activeInput and the query
     * first keeps the refresh loop and any late action from republishing a closed screen.
     */
    private fun selectContent(selectedContent: ChannelPlaybackContent?, action: (EpgLayoutAction) -> Unit) {
        action(EpgLayoutAction.Dismiss(selectedContent))
        activeInput = null
        filterQuery.value = null
        tracker.clear()
        refreshJob?.cancel()
    }

    private fun publishItemCount(state: EpgContentInput, onCount: (Int) -> Unit = {}) {
        // Mapping runs on the IO dispatcher and activeInput is set inside the launch, so when
        // several publishes run at once, the last one to run decides the stored input.
        state.coroutinesLauncher.launch(ioDispatcher) {
            activeInput = state
            val newState = mapper.buildUiState(state)

            viewState.value = ViewState.Content(newState)
            // Favourite rows only count when the favourites section shows its rows
            val favouritesContent = newState.favourites?.content
            // Example: 12 guide rows and 3 favourite rows give a count of 15.
            onCount(newState.guide.entries.size + (if (favouritesContent is ProgramSection.Content.Rows) favouritesContent.rows.size else 0))
        }
    }

    /**
     * The overlay callback receives the chosen channel ids and applies them to both cached guides
     * and to the guide now on screen, so toggling the timeline later keeps the same favourites.
     */
    private fun showFavoritesFilter(scaffoldState: AppBarOverlayController) {
        tracker.onFavoritesClick()
        val listState = favoriteChannelsController.create(FavoriteChannelsLayoutConfig { filterFavoriteChannels ->
            tracker.onDetailOpened()
            scaffoldState.reset()
            currentGuide = currentGuide?.filterFavoriteChannels(filterFavoriteChannels)
            primeTimeGuide = primeTimeGuide?.filterFavoriteChannels(filterFavoriteChannels)

            activeInput?.also {
                publishItemCount(it.copy(guide = it.guide.filterFavoriteChannels(filterFavoriteChannels)))
            }
        })

        scaffoldState.showOverlay(listState)
    }

    /**
     * Rebuilds favourites from all channels whose id is in the set, so an empty set gives an empty
     * favourites list while all channels stay.
     */
    private fun ChannelProgramGuide.filterFavoriteChannels(favoriteChannels: Set<String>): ChannelProgramGuide {
        val allFavoriteStations = all.filter { favoriteChannels.contains(it.channel.id) }
        return copy(favorites = allFavoriteStations)
    }

    /**
     * A guide with no timelines counts as not current. Example: if any channel's current program
     * ended at 18:00 and the time is now 18:00 or later, the guide is stale.
     */
    private fun ChannelProgramGuide.isCurrent(): Boolean {
        val records = all.mapNotNull { it.timeline }
        if (records.isEmpty()) return false

        return records.none { it.current.endTime <= timeProvider.currentTime }
    }

    private suspend fun fetchPrimeTimeGuide(): ChannelProgramGuide? {
        val currentGuide = primeTimeGuide
        // A cached prime-time guide is reused only while every channel's current program is still
        // running.
        if (currentGuide?.isCurrent() == true) return currentGuide

        val today = timeProvider.currentTime
        // Takes today's date in the device zone at 20:15. Example: at 14:00 local time the request
        // starts at 20:15 the same day.
        val startPrimeTime = today
                .atZone(timeProvider.zoneId)
                .toLocalDate()
                .atTime(PRIME_TIME_START)
                .atZone(timeProvider.zoneId)
                .toInstant()
        val result = programGuideUseCase.fetch(ChannelProgramGuideRequest(
                upcomingPrograms = GUIDE_DAYS_AMOUNT,
                starting = ChannelProgramGuideRequest.GuideStart.From(startPrimeTime)))
        if (result.isSuccess) {
            primeTimeGuide = result.value
        }

        // Failures are only reported to the tracker; the caller sees null and leaves the timeline
        // toggle disabled.
        result.error?.let {
            tracker.onPrimeTimeLoadFailed(it)
        }

        return result.valueOrNull()
    }

    private fun selectNowIfBeforePrimeTime(state: EpgContentInput,
                                           coroutinesLauncher: CoroutineLauncher) {
        val currentTime = timeProvider.currentTime
        val localTime = currentTime.atZone(timeProvider.zoneId).toLocalTime()
        // Only before 20:15 local time is the toggle enabled. At 19:00 the prime-time guide is
        // fetched and the input is republished with NOW; at 20:15 or later the filter stays null
        // and no toggle is offered.
        if (localTime.isBefore(PRIME_TIME_START)) {
            coroutinesLauncher.launch {
                val primeTimeGuide = fetchPrimeTimeGuide()
                if (primeTimeGuide != null) {
                    publishItemCount(state.copy(timelineFilter = TimelineMode.NOW))
                }
            }
        }
    }

    private fun launchScreenJobs(config: EpgLayoutConfig, appBar: AppBarOverlayController) {
        // Session attribute updates drop both caches so the next load fetches guides for the new
        // session.
        if (guideUpdateJob?.isActive != true) {
            guideUpdateJob = config.coroutinesLauncher.launch(ioDispatcher) {
                userSessionManager.updateAttributes().collect {
                    currentGuide = null
                    primeTimeGuide = null
                }
            }
        }

        // Cancelled and restarted on every call so a retry or a new layout never leaves two
        // collectors showing each toast twice.
        reminderJob?.cancel()
        reminderJob = config.coroutinesLauncher.launch(ioDispatcher) {
            reminderNotifications.observeSearchQuery().collect {
                appBar.showToast(message = UiText.fromString(it))
            }
        }

        refreshJob?.cancel()
        // Every five seconds the active input is rebuilt into a fresh view state; selectContent
        // cancels this loop.
        refreshJob = config.coroutinesLauncher.launch(ioDispatcher) {
            while (currentCoroutineContext().isActive) {
                delay(5.seconds)
                activeInput?.also {
                    publishItemCount(it)
                }
            }
        }

        config.coroutinesLauncher.launch {
            // With a cached guide the previous state stays visible instead of flashing the loading
            // state.
            if (currentGuide == null) {
                viewState.value = ViewState.Loading
            }

            loadCurrentGuide(config.coroutinesLauncher)
                    .onSuccess { guide ->
                        val state = EpgContentInput(
                                guide = guide,
                                coroutinesLauncher = config.coroutinesLauncher,
                                restoreEvents = refreshEvents.asSharedFlow(),
                                scaffoldState = appBar,
                                searchQuery = filterQuery.asStateFlow(),
                                timelineFilter = null,
                                channelsFilter = ChannelFilter.ALL,
                                onLayoutAction = config.onAction,
                                onAction = ::onAction)

                        publishItemCount(state)

                        selectNowIfBeforePrimeTime(state, config.coroutinesLauncher)
                    }
                    .onFailure {
                        // Retry runs the whole sequence again, which restarts the reminder and
                        // refresh jobs and keeps the running session job.
                        showLoadError(error = it) { launchScreenJobs(config, appBar) }
                    }
        }
    }

    private fun showLoadError(error: JoynError, onRetry: () -> Unit) {
        tracker.onLoadFailed(error)
        // The tracker gets the error twice: once when it occurs and again through onDisplayed when
        // the error layout is shown.
        viewState.value = ViewState.Error(MobileErrorLayout.create(
                title = UiText.fromResource(R.string.epg_loading_error_title),
                message = UiText.fromResource(R.string.epg_loading_error_message),
                primaryButton = JoynButton.Presets.retry { onRetry() },
                onDisplayed = { tracker.onErrorState(joynError = error) }))
    }

    override fun createLayout(config: EpgLayoutConfig): EpgLayout {
        // The dismiss style in the app bar is wired to selectContent with no content, so closing
        // from the app bar behaves like a selection of nothing.
        val scaffoldController = AppBarOverlayController(
                coroutinesLauncher = config.coroutinesLauncher,
                orientationRequest = RequestedOrientation.CurrentOrientation,
                appBar = appBarBuilder
                        .withResId(R.string.epg_app_bar_title)
                        .withStyle(config.dismissStyle) { selectContent(null, config.onAction) }
                        .build())

        // Jobs start before the layout is returned, so the view state may already be Loading or
        // Content when the layout first collects it.
        launchScreenJobs(config, scaffoldController)

        val forcePortraitOrientation = {
            scaffoldController.requestOrientation(RequestedOrientation.PortraitOrientation)
        }

        // onConfirmSheetState gets isExpanded, so only the Expanded sheet value yields true.
        return EpgLayoutImpl(
                scaffoldState = scaffoldController,
                landscapeLayout = if (isTablet) EpgLandscapeLayout(onAdjustClicked = forcePortraitOrientation) else null,
                state = viewState.asStateFlow(),
                onOrientationChanged = { action ->
                    if (isTablet && action == ScreenOrientation.PORTRAIT) {
                        forcePortraitOrientation()
                    }
                },
                onDisplayed = { tracker.onDetailOpened() },
                onConfirmSheetState = ::isExpanded)
    }

    /**
     * Warms the cache ahead of createLayout; if this fetch finishes first, loadCurrentGuide
     * returns the cached guide without waiting.
     */
    override fun prepare() {
        if (currentGuide == null) {
            ioScope.launch {
                fetchGuide()
            }
        }
    }

    companion object {
        /**
         * Local wall-clock start of prime time, used both for the prime-time request and for
         * deciding whether the toggle is enabled.
         */
        private val PRIME_TIME_START = LocalTime.of(20, 15)

        /**
         * Passed as upcomingPrograms in both the current and the prime-time guide requests.
         */
        private const val GUIDE_DAYS_AMOUNT = 1

    }
}
