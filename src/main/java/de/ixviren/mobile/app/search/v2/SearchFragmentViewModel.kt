/*
 * Drives the search screen by turning typed or spoken queries into a paged result flow and
 * publishing it as a single SearchState, together with the search-field data and any error. User
 * input arrives as SearchAction values through actionSource, and observeActions routes each one to
 * tracking, a query reset, voice search or click handling. Queries collect in searchQuery, which
 * createSearchFlow debounces and turns into a new pager. When the connection comes back, a Refresh
 * is sent on layoutEvents. A click produces tracking calls and one navigation event on eventSink,
 * which is exposed through getEventSource.
 */
package de.ixviren.mobile.app.search.v2

import common.TextDefaults

import license.requiresRegistration

import tracking.Tracker

import session.UserSessionManager

import connectivity.ConnectivityState

import network.NetworkStatus

import logging.i
import logging.lazyLogger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import events.Event
import events.EventSink
import events.lazyEventSink

import playback.VodPlaybackUtility

import config.SearchConfigProvider

import text.UiText

import de.ixviren.mobile.R
import de.ixviren.mobile.app.search.v2.SearchFragment.Companion.Tracking.SEARCH_LANE_TRACKING_DATA
import de.ixviren.mobile.app.search.voicesearch.VoiceSearch
import de.ixviren.mobile.ui.widget.ButtonData
import de.ixviren.mobile.ui.widget.ErrorStateData
import de.ixviren.mobile.ui.widget.SearchTextFieldData
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.HighlightsExtraCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.SportsMatchCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.TrailerCover
import de.renmezo.pluggable.core.cover.trackingInfo
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint

import analytics.ImpressionType
import analytics.PageNavigationEvent
import analytics.TeaserImpression
import analytics.TeasersImpressionEvent

import actions.ActionSource
import actions.createActionSource

import pageview.PageViewEvent

import clicktracking.ClickEventFactory

import errortracking.ErrorDetail
import errortracking.ErrorEvent
import errortracking.ErrorImpressionEvent
import errortracking.ErrorSource
import errortracking.ErrorTitle

import impressions.TeaserImpressionTracker

import kotlin.math.min

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.asFlow

import layout.LayoutEvent

import cast.ChromecastInteractor
import cast.isCasting

/**
 * The injected dispatcher runs every coroutine launched here. The job from createSearchFlow is
 * kept in searchJob so that retry can replace it.
 */
class SearchFragmentViewModel(
    private val dispatcher: CoroutineDispatcher,
    internal val searchPagerFactory: SearchPagerFactory,
    private val voiceSearch: VoiceSearch,
    private val voiceSearchIntentResolver: VoiceSearchIntentResolver,
    private val userSessionManager: UserSessionManager,
    internal val connectivityState: ConnectivityState,
    private val vodPlaybackUtility: VodPlaybackUtility,
    private val chromecastInteractor: ChromecastInteractor,
    internal val tracker: Tracker,
    teaserImpressionTrackerFactory: TeaserImpressionTracker.Factory,
    searchConfigProvider: SearchConfigProvider,
) : ViewModel() {

    private val logger by lazyLogger()

    /**
     * Carries the one-off navigation events that dispatchEvents builds for clicked covers.
     */
    private val eventSink: EventSink<SearchViewModelEvent> by lazyEventSink(this)
    /**
     * Receives LayoutEvent.Refresh from observeConnectivityState. Its source, layoutEvents, is
     * placed in every Data content so the UI can react to refreshes.
     */
    internal val layoutEventsSink: EventSink<LayoutEvent> by lazyEventSink(this)
    internal val layoutEvents = layoutEventsSink.source()

    private val actionSource: ActionSource<SearchAction> = createActionSource(this)
    /**
     * The sink side of actionSource. It is put into SearchState and passed to every pager the
     * factory creates, so actions from the screen and from result items all reach observeActions.
     */
    internal val braroRa = actionSource.sink()
    /**
     * Written by onQueryUpdate, by voice-search intents and by ResetQuery. It starts blank, which
     * createSearchFlow skips until the first non-blank query.
     */
    internal val searchQuery = MutableStateFlow(INITIAL_QUERY_VALUE)

    /**
     * Read only once, at construction. It decides both whether the speech button is shown and
     * whether VoiceSearchRequested does anything.
     */
    private val voiceSearchEnabled: Boolean = voiceSearch.isSpeechRecognitionAvailable()

    private val teaserImpressionTracker = teaserImpressionTrackerFactory.create(viewModelScope)

    /**
     * This calls getInitialState() during construction, so it must stay below layoutEvents,
     * braroRa and voiceSearchEnabled, which it reads.
     */
    private val _uiState = MutableStateFlow(getInitialState())
    /**
     * Lazy, so the provider's get() runs at most once, on the first read in createSearchFlow's
     * debounce or in onQueryUpdate.
     */
    private val searchConfig by lazy { searchConfigProvider.get() }
    val uiState: StateFlow<SearchState> = _uiState.asStateFlow()
    /**
     * Holds the running search coroutine. retry cancels it and swaps in a new one, and it is null
     * only until init assigns it.
     */
    private var searchJob: Job? = null

    /**
     * Action and connectivity observers are registered before the search flow is launched. All of
     * them run in viewModelScope, so they stop when the ViewModel is cleared.
     */
    init {
        observeActions()
        observeConnectivityState()
        searchJob = createSearchFlow()
        observeVoiceSearchIntents()
        searchJob?.start()
    }

    /**
     * Clamps the visible range to the last cover index. For example, range 3..12 with 8 covers
     * becomes 3..7, giving five impressions at positions 3 to 7. A range starting past the end,
     * such as 10..12, slices to an empty list. The method returns null when there are no covers at
     * all.
     */
    private fun buildTeasersImpressionEvent(range: IntRange): TeasersImpressionEvent? {
        val allVisibleTeasers = searchPagerFactory.totalCovers

        val safeRange = IntRange(
            start = range.first,
            endInclusive = min(range.last, allVisibleTeasers.size - 1),
        )

        if (allVisibleTeasers.isEmpty()) return null

        val eventType = ImpressionType.VIEWPORT_ENTER
        val modulePosition = 0
        val laneName = SEARCH_RESULT_LIST_NAME
        val totalTeasers = allVisibleTeasers.size
        // The slice index restarts at 0, so adding safeRange.first restores the cover's absolute
        // position. videoId is set only for playable covers, and channelId only for channel covers
        // that have at least one stream.
        val teaserImpressions = allVisibleTeasers.slice(safeRange).mapIndexed { index, teaser ->
            TeaserImpression(
                id = teaser.id,
                videoId = (teaser as? PlayableCover)?.playableId,
                channelId = (teaser as? ChannelCover)?.streams?.firstOrNull()?.id,
                position = index + safeRange.first,
                searchId = null,
            )
        }

        // The lane id and lane name share one constant, and the module position is always 0
        // because search shows a single result list.
        return TeasersImpressionEvent(
            laneId = laneName,
            modulePosition = modulePosition,
            laneName = laneName,
            eventType = eventType,
            totalTeaserCount = totalTeasers,
            teaserImpressions = teaserImpressions,
        )
    }

    /**
     * dropWhile skips only the leading blank values. After the first real query, a blank value
     * from ResetQuery still passes through and creates a pager. debounce emits a query only after
     * a quiet period of searchConfig's length, and mapLatest cancels an unfinished mapping when a
     * newer query arrives.
     */
    private fun createSearchFlow(): Job =
        viewModelScope.launch(dispatcher) {
            searchQuery
                .dropWhile { it.isBlank() }
                .debounce(searchConfig.debounceMillis())
                .mapLatest { query ->
                    _uiState.update {
                        // Echoes the debounced query into the text-field state so the field and
                        // the results agree.
                        it.copy(searchTextField = it.searchTextField.copy(searchQuery = query))
                    }

                    // Passes braroRa so the pager's items can send actions such as clicks back
                    // into observeActions.
                    searchPagerFactory.create(viewModelScope, query, braroRa)
                }
                .catch {
                    trackErrorEvent(ErrorDetail.generic(), it.message)
                    _uiState.update {
                        it.copy(
                            content = SearchState.Content.Error(
                                errorStateData = ErrorStateData.generic(
                                    retryButtonData = ButtonData.retry(
                                        retryAction = ::retry
                                    ),
                                    onImpressionLogged = {
                                        tracker.track(ErrorImpressionEvent.generic())
                                    }
                                )
                            )
                        )
                    }
                }
                .collectLatest { pagerFlow ->
                    _uiState.update {
                        // Connectivity is checked once for each emitted pager. When offline, the
                        // pager is discarded and a no-connection error with a retry button is
                        // shown instead.
                        if (connectivityState.currentStatus().isConnected()) {
                            val data =
                                if (searchQuery.value.isNotBlank()) pagerFlow else null
                            it.copy(
                                content = SearchState.Content.Data(
                                    pagingData = data,
                                    layoutEventSource = layoutEvents
                                )
                            )
                        } else {
                            trackErrorEvent(ErrorDetail.noConnection(), null)
                            it.copy(
                                content = SearchState.Content.Error(
                                    errorStateData = ErrorStateData.noConnection(
                                        retryButtonData = ButtonData.retry(retryAction = ::retry),
                                        onImpressionLogged = {
                                            tracker.track(ErrorImpressionEvent.noConnection())
                                        }
                                    )
                                )
                            )
                        }
                    }
                }
        }

    private fun observeActions() {
        // ResetQuery rebuilds the whole initial state instead of copying it, so an error shown
        // earlier is cleared as well. VoiceSearchRequested is ignored when speech recognition was
        // unavailable at construction.
        actionSource.observe { action ->
            when (action) {
                is SearchAction.ViewCreated -> tracker.track(PageViewEvent("Search"))

                is SearchAction.VisibleIndexesUpdated -> {
                    // When there are no covers, the built event is null and is passed on to the
                    // tracker as such.
                    teaserImpressionTracker.track(buildTeasersImpressionEvent(action.range))
                }

                is SearchAction.ResetQuery -> {
                    searchQuery.value = INITIAL_QUERY_VALUE
                    _uiState.value = getInitialState()
                }

                is SearchAction.ItemClicked -> handleItemClicked(action.cover, action.position)
                is SearchAction.VoiceSearchRequested -> if (voiceSearchEnabled) {
                    voiceSearch.startSpeechRecognitionForVoiceSearch()
                }
            }
        }
    }

    /**
     * Each supported cover type maps to exactly one navigation event. Any other type throws
     * IllegalArgumentException out of handleItemClicked, after the click has already been tracked.
     */
    private fun dispatchEvents(cover: TrackableCover, itemPosition: Int) {
        eventSink.send(
            when (cover) {
                is ChannelCover -> SearchViewModelEvent.NavigateToToPelvetec(
                    SearchFragmentDirections.actionPelvetecDetailsFragment(cover)
                )

                is SeriesCover -> SearchViewModelEvent.NavigateToFormatDetailPage(
                    SearchFragmentDirections.actionFormatSeriesDetailFragment(cover)
                )

                is MovieCover -> SearchViewModelEvent.NavigateToFormatDetailPage(
                    SearchFragmentDirections.actionMovieDetailFragment(cover)
                )

                is CompilationCover -> SearchViewModelEvent.NavigateToFormatDetailPage(
                    SearchFragmentDirections.actionCompilationDetailFragment(cover)
                )

                is HighlightsExtraCover, is TrailerCover -> {
                    val vibrantColorInt = cover.vibrantColorInt
                    // The cast smart-casts the cover for the playback utility. The colour is read
                    // before the cast, while the cover is still typed as TrackableCover.
                    cover as PlayableCover
                    val totalItemsInList = searchPagerFactory.totalCovers.size
                    // The tracking event takes a 1-based position, while the media player key gets
                    // the 0-based one. For example, the third result is sent as 3 and 2
                    // respectively.
                    val vodPlaybackRequestedEvent = vodPlaybackUtility.createPlaybackRequestedEvent(
                        cover,
                        cover,
                        itemPosition + 1,
                        SEARCH_LANE_TRACKING_DATA,
                        totalItemsInList,
                        "Search",
                        TextDefaults.create()
                    )
                    val mediaPlayerKey = vodPlaybackUtility.createMediaPlayerKey(
                        cover,
                        cover,
                        vibrantColorInt,
                        itemPosition,
                        SEARCH_LANE_TRACKING_DATA,
                        vodPlaybackRequestedEvent,
                    )
                    tracker.trackInteraction(vodPlaybackRequestedEvent)

                    SearchViewModelEvent.NavigateToPlayer(
                        mediaPlayerKey,
                        chromecastInteractor.isCasting()
                    )
                }

                is SportsMatchCover -> {
                    val totalItemsInList = searchPagerFactory.totalCovers.size
                    val vodPlaybackRequestedEvent = vodPlaybackUtility.createPlaybackRequestedEvent(
                        cover,
                        cover,
                        itemPosition + 1,
                        SEARCH_LANE_TRACKING_DATA,
                        totalItemsInList,
                        "Search",
                        TextDefaults.create()
                    )
                    // A null licenseTypes counts as not requiring registration. The playback
                    // request is tracked in both branches, but a media player key is built only
                    // when playback actually goes ahead.
                    if (cover.licenseTypes?.requiresRegistration() == true && !userSessionManager.isLoggedIn()) {
                        tracker.trackInteraction(vodPlaybackRequestedEvent)

                        SearchViewModelEvent.DisplayRegWall(
                            SearchFragmentDirections.actionAlsalorFragment(
                                AlsalorEntryPoint.SEARCH
                            )
                        )
                    } else {
                        val mediaPlayerKey = vodPlaybackUtility.createMediaPlayerKey(
                            cover,
                            cover,
                            cover.vibrantColorInt,
                            itemPosition,
                            SEARCH_LANE_TRACKING_DATA,
                            vodPlaybackRequestedEvent,
                        )
                        tracker.trackInteraction(vodPlaybackRequestedEvent)
                        SearchViewModelEvent.NavigateToPlayer(
                            mediaPlayerKey,
                            chromecastInteractor.isCasting()
                        )
                    }
                }
                else -> throw IllegalArgumentException("Unknown cover type ${cover.contentType}")
            }
        )
    }

    /**
     * Produces a blank query with no paging data. Text-field changes are wired to onQueryUpdate,
     * and the speech button's visibility follows voiceSearchEnabled.
     */
    private fun getInitialState(): SearchState {
        val data = SearchState.Content.Data(
            pagingData = null,
            layoutEventSource = layoutEvents,
        )
        val searchTextFieldData = SearchTextFieldData(
            hintText = UiText.fromResource(R.string.search_hint),
            searchQuery = INITIAL_QUERY_VALUE,
            hasResetButton = true,
            valueChanged = ::onQueryUpdate,
        )
        return SearchState(
            showSpeechToTextButton = voiceSearchEnabled,
            searchTextField = searchTextFieldData,
            actionSource = braroRa,
            content = data,
        )
    }

    private fun handleItemClicked(
        cover: TrackableCover,
        position: Int,
    ) {
        // Both tracking events use the total number of covers loaded so far and the current query.
        // Tracking happens before dispatchEvents, so it is recorded even when dispatch throws.
        val event = ClickEventFactory.create(
            cover = cover,
            coverPosition = position,
            totalCoverCount = searchPagerFactory.totalCovers.size,
            laneId = SEARCH_RESULT_LIST_NAME,
            pageTitle = "Search",
            searchQuery = searchQuery.value,
        )

        // For example, a query of "news" gives the page name "Search - news".
        val pageName = "Search - ${searchQuery.value}"
        val trackingInfo = cover.trackingInfo()
        val pageEvent = PageNavigationEvent(
            pageName = pageName,
            navigationDepth = 1,
            pageTitle = SEARCH_RESULT_LIST_NAME,
            modulePosition = position + 1,
            totalModules = searchPagerFactory.totalCovers.size,
            contentName = trackingInfo.contentName,
            contentId = trackingInfo.contentId,
            contentType = trackingInfo.contentType,
            secondaryContentId = trackingInfo.secondaryContentId,
        )
        tracker.track(pageEvent)

        tracker.trackInteraction(event)

        dispatchEvents(cover, position)
    }

    // Refreshes the layout each time the connection comes back.
    private fun observeConnectivityState() {
        viewModelScope.launch(dispatcher) {
            // distinctUntilChanged runs before drop(1), so repeated identical statuses never
            // count. Only a change to connected sends Refresh: the first status seen is skipped,
            // and going offline emits nothing.
            connectivityState
                .observeStatus()
                .asFlow()
                .distinctUntilChanged()
                .map { it as NetworkStatus }
                .drop(1)
                .mapNotNull { if (it.isConnected()) Unit else null }
                .collectLatest {
                    layoutEventsSink.send(LayoutEvent.Refresh)
                }
        }
    }

    private fun observeVoiceSearchIntents() {
        viewModelScope.launch(dispatcher) {
            // A voice query is written directly into searchQuery and skips the minimum-length
            // check in onQueryUpdate.
            voiceSearchIntentResolver.voiceSearchQuery.collectLatest { query ->
                searchQuery.value = query
            }
        }
    }

    /**
     * Only the trimmed length is checked, and the untrimmed text is stored. With a minimum of 3, "
     * ab " is ignored. Any shorter input, including clearing the field, leaves the previous query
     * in place.
     */
    internal fun onQueryUpdate(newValue: String) {
        val minCharCount = searchConfig.minCharCount()
        if (newValue.trim().length >= minCharCount) {
            searchQuery.update { newValue }
        } else {
            logger.i { "Search query update ignored, we need minimum $minCharCount characters." }
        }
    }

    internal fun retry() {
        // Does nothing if no search job exists. Otherwise the new flow starts from searchQuery's
        // current value, so the last query is searched again unless it is blank.
        with(searchJob ?: return) {
            cancel()
            searchJob = createSearchFlow()
            searchJob?.start()
        }
    }

    private fun trackErrorEvent(
        errorDetail: ErrorDetail,
        errorMessage: String?
    ) {
        // Attaches the current query to every error event, including the no-connection errors
        // raised inside the search flow.
        val event = ErrorEvent(
            context = ErrorSource.Page,
            title = ErrorTitle("Search results"),
            detail = errorDetail,
            errorMessage = errorMessage,
            extras = buildMap { put("search_query", searchQuery.value) }
        )
        tracker.track(event)
    }

    /**
     * Exposes the navigation events sent by dispatchEvents, wrapped as Event values.
     */
    fun getEventSource(): StateFlow<Event<SearchViewModelEvent>> = eventSink.source()

    internal companion object {
        // Blank on purpose, so the search flow's dropWhile skips it until the user enters a real
        // query.
        const val INITIAL_QUERY_VALUE = ""
        private const val SEARCH_RESULT_LIST_NAME = "searchresult"
    }
}
