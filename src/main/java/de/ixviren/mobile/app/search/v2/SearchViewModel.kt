/*
 * Runs a search screen in which typed and voice queries feed one query flow. That flow is
 * debounced and turned into a paging flow by searchPagerFactory, and the result is published in
 * uiState. UI actions arrive on an action stream whose sink, braroRa, is handed to the state and
 * to each pager; one collector routes them to screen tracking, impression tracking, query reset,
 * item clicks and voice recognition. Item clicks are tracked and mapped by cover type to
 * navigation events posted on eventSink. When the network comes back, a layout event is posted.
 * Errors or an offline state replace the content with a retry layout that cancels the search
 * coroutine and launches it again.
 */
package de.ixviren.mobile.app.search.v2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.action.createActionStream

import app.analytics.events.ImpressionTeaser
import app.analytics.events.TeaserClicked
import app.analytics.events.TeaserImpressions
import app.analytics.events.TeaserPlayClicked
import app.analytics.events.ViewportInteraction

import app.connectivity.ConnectivityState

import app.eventsink.lazyEventSink

import app.error2.ErrorDetail
import app.error2.ErrorLabel
import app.error2.ScreenError
import app.error2.ScreenName
import app.error2.ErrorEvent

import logging.loggerDelegate

import app.playback.ui.PlaybackTrackingFactory

import app.search.cards.SearchEvent as LayoutEvent

import app.session2.UserManager

import app.tracking3.TrackingViewModel as TeaserImpressionTracker

import chromecast2.ChromecastView
import chromecast2.isConnectingOrConnected

import de.ixviren.mobile.app.search.voicesearch.VoiceSearch
import de.ixviren.mobile.ui.widget.JoynButton
import de.ixviren.mobile.ui.widget.MobileErrorLayout
import de.ixviren.mobile.ui.widget.MobileTextField

import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.CompilationItemCover
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.cover.HighlightsExtraCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.core.cover.PlaylistItemCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.SportsMatchCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.TrailerCover
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.pluggable.core.cover.toCoverIds
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import de.renmezo.prirodor.R

import app.analytics.BaseScreenEvent
import tracking.EventTracker

import app.model2.isSvodOnly

import uitext.UiText

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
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

import search.SearchConfigProvider

import kotlin.math.min

/**
 * teaserImpressionTrackerFactory is used only while the object is built. searchConfigProvider is
 * captured by the lazy searchConfig and read on first use.
 */
class SearchViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val searchPagerFactory: SearchPagerFactory,
    private val voiceSearch: VoiceSearch,
    private val voiceSearchIntentResolver: VoiceSearchIntentResolver,
    private val userSessionManager: UserManager,
    private val connectivityState: ConnectivityState,
    private val vodPlaybackUtility: PlaybackTrackingFactory,
    private val chromecastInteractor: ChromecastView,
    private val tracker: EventTracker,
    teaserImpressionTrackerFactory: TeaserImpressionTracker.Factory,
    searchConfigProvider: SearchConfigProvider,
) : ViewModel() {

    private val logger by loggerDelegate()

    /**
     * Carries one-off navigation events that the screen reads through eventSource.
     */
    private val eventSink by lazyEventSink<SearchViewModelEvent>()

    /**
     * Its state is placed in every Data content, so the layout always observes the same event
     * stream, including OnNetworkStateChanged.
     */
    private val layoutEventsSink by lazyEventSink<LayoutEvent>()
    private val layoutEvents = layoutEventsSink.state

    /**
     * braroRa goes into the initial state and into each pager, so actions from the text field area
     * and from result items all reach the collector in observeActions.
     */
    private val actionSource = createActionStream<SearchAction>()
    private val braroRa = actionSource.asSink<SearchAction>()

    /**
     * The only source of the query for the search flow. It starts empty, and dropWhile holds the
     * flow back until the first non-blank value.
     */
    private val searchQuery = MutableStateFlow(INITIAL_QUERY_VALUE)

    /**
     * Holds the running search coroutine so that retry can cancel it and put a new one in its
     * place.
     */
    private var searchJob: Job? = null

    /**
     * Read once at construction. It sets the state flag and also decides whether
     * VoiceSearchRequested does anything.
     */
    private val voiceSearchEnabled = voiceSearch.isSpeechRecognitionAvailable()

    private val searchConfig by lazy {
        searchConfigProvider.get()
    }

    /**
     * Bound to viewModelScope, so impression tracking lives as long as this ViewModel.
     */
    private val teaserImpressionTracker =
        teaserImpressionTrackerFactory.create(viewModelScope)

    private val _uiState = MutableStateFlow(getInitialState())
    val uiState = _uiState.asStateFlow()

    val eventSource get() = eventSink.state

    /**
     * Builds a fresh state on each call and is reused by ResetQuery. Content starts as Data with a
     * null pagingFlow, so no results are shown until a search completes. Text edits go to
     * onQueryUpdate.
     */
    private fun getInitialState() = SearchState(
        voiceSearchEnabled = voiceSearchEnabled,
        searchTextField = MobileTextField(
            placeholderText = UiText.fromResource(R.string.search_hint),
            value = "",
            requestFocusImmediately = true,
            testIdentifier = SearchViewTestIdentifiers.SEARCH_TEXT_FIELD,
            onValueChange = ::onQueryUpdate,
        ),
        braroRa = braroRa,
        content = SearchState.Content.Data(pagingFlow = null, events = layoutEvents),
    )

    /**
     * The action, connectivity and voice collectors are registered before the search job is stored
     * and started.
     */
    init {
        observeActions()
        observeConnectivityState()
        searchJob = createSearchFlow()
        observeVoiceSearchIntents()

        searchJob?.start()
    }

    private fun observeActions() {
        actionSource.addCollector {
            when (it) {
                is SearchAction.Displayed -> tracker.track(BaseScreenEvent("Search"))
                is SearchAction.VisibleIndexesUpdated -> teaserImpressionTracker.track(buildTeasersImpressionEvent(it.range))
                is SearchAction.ResetQuery -> {
                    // The query is reset before the state. If the query was not already empty, the
                    // search flow receives "", builds a pager for it, and collectLatest stores a
                    // null pagingFlow because the query is blank. If it was already empty,
                    // StateFlow emits nothing.
                    searchQuery.value = INITIAL_QUERY_VALUE
                    _uiState.value = getInitialState()
                }
                is SearchAction.ItemClicked -> handleItemClicked(it.cover, it.position)
                is SearchAction.VoiceSearchRequested ->
                    if (voiceSearchEnabled) {
                        // When recognition is not available, the request is ignored without any
                        // feedback.
                        voiceSearch.startSpeechRecognitionForVoiceSearch()
                    }
            }
        }
    }

    private fun observeConnectivityState() {
        // For the sequence online, offline, online: the first value is dropped, offline maps to
        // null, and the final online posts one OnNetworkStateChanged. Repeated equal states never
        // get past distinctUntilChanged.
        viewModelScope.launch(dispatcher) {
            connectivityState.observe()
                .asFlow()
                .distinctUntilChanged()
                .map { it }
                .drop(1) // Skip the initial value
                .mapNotNull {
                    // Trigger layoutEvents only if the network gets ON again
                    if (it.isOnline) Unit else null
                }
                .collectLatest {
                    layoutEventsSink.post(LayoutEvent.OnNetworkStateChanged)
                }
        }
    }

    private fun observeVoiceSearchIntents() {
        viewModelScope.launch(dispatcher) {
            // Voice results are written straight to searchQuery, so they skip the minimum-length
            // check in onQueryUpdate. The search flow's mapLatest then copies the query into the
            // text field.
            voiceSearchIntentResolver.voiceSearchQuery.collectLatest { query ->
                searchQuery.value = query
            }
        }
    }

    /**
     * dropWhile skips only the leading blank values. Once a non-blank query has passed, later
     * blank queries still reach mapLatest. mapLatest cancels a pager creation that is still
     * running when a newer query arrives.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun createSearchFlow() = viewModelScope.launch(dispatcher) {
        searchQuery
            .dropWhile { it.isBlank() }
            .debounce(searchConfig.debounceInMillis)
            .mapLatest { query ->
                _uiState.update { it.copy(searchTextField = it.searchTextField.copy(value = query)) }
                // Each pager receives viewModelScope and braroRa, so its item clicks and
                // visibility updates come back through actionSource.
                searchPagerFactory.create(viewModelScope, query, braroRa)
            }
            .catch { exception ->
                trackErrorEvent(ErrorDetail.noContent, exception.message)
                // An exception ends the upstream collection. After this error state, only retry
                // starts searching again.
                _uiState.update { currentState ->
                    currentState.copy(
                        content = SearchState.Content.Error(
                            error = MobileErrorLayout.createGeneric(
                                onDisplayed = {
                                    tracker.track(ScreenError.genericRetry())
                                },
                                primaryButton = JoynButton.Presets.retry {
                                    // Launches a fresh search job, which resumes from the current
                                    // searchQuery value.
                                    retry()
                                },
                            ),
                        ),
                    )
                }
            }
            .collectLatest { pagingData ->
                _uiState.update { currentState ->
                    currentState.copy(
                        content =
                            if (!connectivityState.currentType.isOnline) {
                                // Connectivity is checked when results arrive, not when the query
                                // was sent. Being offline at that moment discards the paging data
                                // and records a noConnectivity error.
                                trackErrorEvent(ErrorDetail.noConnectivity, null)
                                SearchState.Content.Error(
                                    error = MobileErrorLayout.createNoInternet(
                                        onDisplayed = {
                                            tracker.track(ScreenError.noInternetRetry())
                                        },
                                        primaryButton = JoynButton.Presets.retry {
                                            retry()
                                        },
                                    ),
                                )
                            } else {
                                // The paging data is shown only while the query is non-blank at
                                // collection time. After a reset, for example, it becomes null.
                                SearchState.Content.Data(
                                    pagingFlow = pagingData.takeIf { searchQuery.value.isNotBlank() },
                                    events = layoutEvents,
                                )
                            },
                    )
                }
            }
    }

    /**
     * Clamps the visible range to the loaded covers. For example, range 8..15 with 10 covers
     * becomes 8..9, giving teasers at positions 8 and 9 with teasersCount 10. Returns null when no
     * covers are loaded. mediaId is filled only for playable covers and channelId only for
     * channels, taken from their first stream.
     */
    private fun buildTeasersImpressionEvent(
        nativeAdsIndexesRange: IntRange,
    ): TeaserImpressions? {
        val coversList = searchPagerFactory.totalCovers
        val adaptedImpressionRange = IntRange(
            start = nativeAdsIndexesRange.first,
            endInclusive = min(nativeAdsIndexesRange.last, coversList.lastIndex),
        )
        if (coversList.isEmpty()) return null

        val impressionTeasers = coversList.slice(adaptedImpressionRange)
            .mapIndexed { index, cover ->
                ImpressionTeaser(
                    assetId = cover.id,
                    mediaId = (cover as? PlayableCover)?.playableId,
                    livestreamId = null,
                    channelId = (cover as? ChannelCover)?.streams?.firstOrNull()?.id,
                    teaserPosition = index + adaptedImpressionRange.first,
                )
            }
        return TeaserImpressions(
            laneLabel = SEARCH_RESULT_LIST_NAME,
            lanePosition = 0,
            laneType = SEARCH_RESULT_LIST_NAME,
            laneInteraction = ViewportInteraction.VIEWPORT_ENTER,
            teasersCount = coversList.size,
            teasers = impressionTeasers,
        )
    }

    /**
     * Records the click with the current query in the label and the total loaded cover count, then
     * turns the cover into a navigation event.
     */
    private fun handleItemClicked(cover: TrackableCover, position: Int) {
        val coverIds = cover.toCoverIds()
        tracker.track(
            TeaserClicked(
                elementLabel = "Search - ${searchQuery.value}",
                lanePosition = 0, // The event counts from 1 when tracking
                laneLabel = SEARCH_RESULT_LIST_NAME,
                teasersCount = searchPagerFactory.totalCovers.size,
                teaserPosition = position,
                assetId = coverIds.assetId,
                channelId = coverIds.channelId,
                livestreamId = coverIds.livestreamId,
                mediaId = coverIds.mediaId,
            ),
        )

        dispatchEvents(cover, position)
    }

    private fun dispatchEvents(
        cover: TrackableCover,
        itemPosition: Int,
    ) {
        // Channels, series, movies and compilations open detail pages. Highlights, trailers and
        // sports matches go toward playback. Any other cover type throws.
        val event = when (cover) {

            is ChannelCover -> SearchViewModelEvent.NavigateToToPelvetec(
                SearchFragmentDirections.actionPelvetecDetailsFragment(cover),
            )

            is SeriesCover -> SearchViewModelEvent.NavigateToFormatDetailPage(
                SearchFragmentDirections.actionFormatSeriesDetailFragment(cover),
            )
            is MovieCover -> SearchViewModelEvent.NavigateToFormatDetailPage(
                SearchFragmentDirections.actionMovieDetailFragment(
                    cover,
                ),
            )
            is CompilationCover -> SearchViewModelEvent.NavigateToFormatDetailPage(
                SearchFragmentDirections.actionCompilationDetailFragment(
                    cover,
                ),
            )
            is HighlightsExtraCover,
            is TrailerCover -> {
                // HighlightsExtraCover and TrailerCover are treated as PlayableCover here, and the
                // cast throws if a cover is not one.
                val backgroundColor = cover.vibrantColorInt
                val watchCover = cover as PlayableCover
                val trackingEvent = TeaserPlayClicked(
                    laneType = SearchFragment.Tracking.SEARCH_LANE_TRACKING_DATA.laneType,
                    lanePosition = SearchFragment.Tracking.SEARCH_LANE_TRACKING_DATA.lanePosition,
                    laneLabel = SearchFragment.Tracking.SEARCH_LANE_TRACKING_DATA.laneName,
                    teaserPosition = itemPosition, // The event counts from 1 when tracking
                    teasersCount = searchPagerFactory.totalCovers.size,
                    assetTitle = cover.texts?.getTitleText(),
                    assetId = getAssetId(watchCover, cover),
                    mediaId = if (isVodContent(watchCover)) watchCover.playableId else null,
                )

                val playbackTrackingData = SearchFragment.Tracking.SEARCH_LANE_TRACKING_DATA

                val playerKey = vodPlaybackUtility.createMediaPlayerKey(
                    watchCover,
                    cover,
                    backgroundColor,
                    itemPosition,
                    playbackTrackingData,
                )
                // The play click is tracked before navigating. The event also carries whether
                // Chromecast is connecting or connected.
                tracker.track(trackingEvent)
                SearchViewModelEvent.NavigateToPlayer(playerKey, chromecastInteractor.isConnectingOrConnected)
            }
            is SportsMatchCover -> {
                // Builds the same play tracking event as the trailer branch, but this branch also
                // checks licensing before creating a player key.
                val bgColor = cover.vibrantColorInt
                val watchCover = cover as PlayableCover
                val trackingEvent = TeaserPlayClicked(
                    laneType = SearchFragment.Tracking.SEARCH_LANE_TRACKING_DATA.laneType,
                    lanePosition = SearchFragment.Tracking.SEARCH_LANE_TRACKING_DATA.lanePosition,
                    laneLabel = SearchFragment.Tracking.SEARCH_LANE_TRACKING_DATA.laneName,
                    teaserPosition = itemPosition, // The event counts from 1 when tracking
                    teasersCount = searchPagerFactory.totalCovers.size,
                    assetTitle = cover.texts?.getTitleText(),
                    assetId = getAssetId(watchCover, cover),
                    mediaId = if (isVodContent(watchCover)) watchCover.playableId else null,
                )
                val playbackTrackingData = SearchFragment.Tracking.SEARCH_LANE_TRACKING_DATA
                // SVOD-only matches without a free trial open the alsalor screen instead of the
                // player. The play click is tracked in both cases.
                if (cover.licenseTypes?.isSvodOnly() == true && !userSessionManager.hasFreeTrial()) {
                    tracker.track(trackingEvent)
                    // No player key is created on this path; the user is sent to the alsalor
                    // screen with the SEARCH entry point.
                    SearchViewModelEvent.DisplayRegWall(
                        SearchFragmentDirections.actionAlsalorFragment(AlsalorEntryPoint.SEARCH),
                    )
                } else {
                    val key = vodPlaybackUtility.createMediaPlayerKey(
                        watchCover,
                        cover,
                        bgColor,
                        itemPosition,
                        playbackTrackingData,
                    )
                    tracker.track(trackingEvent)
                    SearchViewModelEvent.NavigateToPlayer(key, chromecastInteractor.isConnectingOrConnected)
                }
            }

            else -> throw IllegalArgumentException("Unknown cover type ${cover.contentType}")
        }
        // Exactly one event is posted per click, because every branch that reaches this line
        // yields one.
        eventSink.post(event)
    }

    /**
     * Uses the parent asset id unless it is null or blank. For example, a parentAssetId of ""
     * falls back to cover.id.
     */
    private fun getAssetId(
        watchCover: PlayableCover,
        cover: TrackableCover,
    ) = watchCover.parentAssetId?.ifBlank { null } ?: cover.id

    /**
     * Only these cover types count as VOD, so only they report a mediaId in play tracking.
     */
    private fun isVodContent(watchCover: PlayableCover) =
        watchCover is EpisodeCover ||
            watchCover is MovieCover ||
            watchCover is CompilationItemCover ||
            watchCover is SportsMatchCover ||
            watchCover is PlaylistItemCover

    /**
     * Spaces are ignored when counting but kept when stored. With a minimum of 3, "  ab " is
     * ignored, while " abc" is stored as typed. Deleting text below the minimum leaves searchQuery
     * at its last accepted value.
     */
    private fun onQueryUpdate(newValue: String) {
        val minCharsCount = searchConfig.minimumCharacterCount
        if (newValue.trim().length >= minCharsCount) {
            searchQuery.update { newValue }
        } else {
            logger.activeSink()?.logWarning(null) {
                "Search query update ignored, we need minimum $minCharsCount characters."
            }
        }
    }

    /**
     * Does nothing when there is no job. Otherwise the new coroutine collects searchQuery from its
     * current value, so the last query is searched again after the debounce.
     */
    private fun retry() {
        searchJob?.run {
            cancel()
            searchJob = createSearchFlow()
            start()
        }
    }

    /**
     * Attaches the current query to every search error event so that failures can be tied to their
     * input.
     */
    private fun trackErrorEvent(errorDetail: ErrorDetail, errorMessage: String?) {
        val eventLabel = "Search results"
        val params = buildMap {
            put("search_query", searchQuery.value)
        }
        tracker.track(ErrorEvent(ScreenName.discovery, ErrorLabel(eventLabel), errorDetail, errorMessage, extraProperties = params))
    }

    companion object {
        /**
         * Public, so other code can compare against the empty starting query.
         */
        const val INITIAL_QUERY_VALUE = ""

        /**
         * Used as both lane label and lane type in impression and click tracking.
         */
        private const val SEARCH_RESULT_LIST_NAME = "searchresult"
    }
}
