/*
 * Drives a search screen by turning search intents into a stream of view states. Callers push
 * intents through onIntent into a subject. A pipeline built on first read of viewStateData checks
 * connectivity and the query, calls the repository, and maps the returned metadata to covers. It
 * then folds each result into the previous SearchViewState and publishes it on the main thread. A
 * second, independent subscription reports alsalor events from the search entry point for one
 * sports-match cover at a time.
 */
package de.ixviren.mobile.app.search

import analytics.TrackingEvent
import connectivity.ConnectivityState
import covermapping.BrandMapper
import covermapping.CompilationMapper
import covermapping.HighlightMapper
import covermapping.MovieMapper
import covermapping.SeriesMapper
import covermapping.SportsMatchMapper
import repository.SearchRepository
import tracking.EventTracker
import session.UserSessionManager
import alsalor.AlsalorEventSource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import errors.OfflineError
import errorformat.ErrorMessages
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import de.ixviren.mobile.app.BaseViewModel
import de.renmezo.pluggable.core.apollo.Compilation
import de.renmezo.pluggable.core.apollo.Highlight
import de.renmezo.pluggable.core.apollo.Movie
import de.renmezo.pluggable.core.apollo.Series
import de.renmezo.pluggable.core.apollo.SportsMatch
import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.SportsMatchCover
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import livedata.LiveDataUtils
import logging.Logger
import network.ConnectivityStatus
import scheduling.AppSchedulers
import deeplink.PendingSearchQuery

@Deprecated(
    "We moved to a compose based UI, this viewModel is replaced by [SearchFragmentViewModel]. " +
            "Please remove this once the feature PAN-11223 is fully rolled out"
)
internal class SearchViewModel(
    private val searchRepository: SearchRepository,
    private val connectivityState: ConnectivityState,
    private val tracker: EventTracker,
    private val pendingSearchQuery: PendingSearchQuery,
    userSessionManager: UserSessionManager
) : BaseViewModel(userSessionManager.currentSession()) {

    /**
     * Holds at most one alsalor subscription; it is replaced in subscribeForAlsalorResult and
     * disposed in clearAlsalorSubscription and onCleared.
     */
    private var alsalorEventDisposable: Disposable? = null

    private val alsalorMutableLiveData = MutableLiveData<AlsalorResult>()

    /**
     * The search pipeline is subscribed only when this is first read, through viewStateData, so
     * intents pushed before that first read are never seen.
     */
    private val _viewStateData: MutableLiveData<SearchViewState> by lazy {
        MutableLiveData<SearchViewState>().also { prepare(it) }
    }

    /**
     * A PublishSubject does not replay, so only intents emitted after prepare has subscribed reach
     * the pipeline.
     */
    private val subject = PublishSubject.create<SearchIntent>()

    /**
     * Owns the deep-link subscription and the state subscription, and is disposed once in
     * onCleared.
     */
    private val disposables = CompositeDisposable()

    val viewStateData: LiveData<SearchViewState> by lazy { _viewStateData }

    val alsalorLiveData: LiveData<AlsalorResult>
        get() = alsalorMutableLiveData

    /**
     * Each pending deep-link query becomes a SearchByDeepLink intent on the main thread.
     */
    init {
        disposables.add(
            pendingSearchQuery.observe()
                .observeOn(AppSchedulers.main())
                .subscribe(
                    { onIntent(SearchIntent.SearchByDeepLink(it)) },
                    { Logger.e(it, "Failed to observe pending search text") }
                )
        )
    }

    private fun createInitialViewState(result: Result.SearchResult): SearchViewState.Result {
        return SearchViewState.Result(
            covers = result.covers,
            totalCount = result.totalCount
        )
    }

    /**
     * Produces one Error when offline, one InvalidQuery for a null or blank query, and otherwise
     * IsLoading followed by a SearchResult or an Error. For example, the query "  foo " is
     * searched as "foo".
     */
    private fun handleSearchIntent(intent: SearchIntent): Observable<Result> {
        val query = intent.query
        val isVoiceSearch = intent is SearchIntent.VoiceSearch
        val isDeepLink = intent is SearchIntent.SearchByDeepLink

        // Connectivity is checked before the query, so an offline blank query is reported as an
        // offline error rather than as an invalid query.
        return if (!connectivityState.current().isConnected()) {
            tracker.track(TrackingEvent("Error", "network error"))
            Observable.just(
                Result.Error(
                    intent = intent,
                    error = OfflineError()
                )
            )
        } else if (query.isNullOrBlank()) {
            Observable.just(
                Result.InvalidQuery(query = query, isTriggeredByDeepLink = isDeepLink)
            )
        } else {
            // Metadata of any type without a matching mapper below is dropped by mapNotNull, so
            // covers can hold fewer items than the response.
            val trimmedQuery = query.trim()
            searchRepository.search(trimmedQuery)
                .toObservable()
                .map<Result> { searchResponse ->
                    Result.SearchResult(
                        query = trimmedQuery,
                        covers = searchResponse.metadata.mapNotNull {
                            when (it) {
                                is Series -> SeriesMapper.map(it)
                                is Movie -> MovieMapper.map(it)
                                is Brand -> BrandMapper.map(it as Brand)
                                is Compilation -> CompilationMapper.map(it)
                                is SportsMatch -> SportsMatchMapper.map(it)
                                is Highlight -> HighlightMapper.map(it)
                                else -> null
                            }
                        },
                        isVoiceSearch = isVoiceSearch,
                        totalCount = searchResponse.totalCount.toInt()
                    )
                }
                .onErrorReturn { Result.Error(intent = intent, error = it) }
                .startWith(Result.IsLoading(query = trimmedQuery, isTriggeredByDeepLink = isDeepLink))
        }
    }

    /**
     * Builds the whole intent-to-state pipeline once and writes each new state into the given live
     * data.
     */
    private fun prepare(liveData: MutableLiveData<SearchViewState>) {
        val queryDisposable = subject.publish { observable ->
            val retry = observable.ofType(SearchIntent.Retry::class.java)
            // Text, voice and deep-link searches share one duplicate filter. Typing "abc" and then
            // voice-searching "abc" runs only one search, while Retry bypasses this filter.
            val search = Observable.merge(
                observable.ofType(SearchIntent.TextSearch::class.java),
                observable.ofType(SearchIntent.VoiceSearch::class.java),
                observable.ofType(SearchIntent.SearchByDeepLink::class.java)
            ).distinctUntilChanged { intent1, intent2 -> intent1.query == intent2.query }

            // switchMap drops the result of a search still in flight when a newer intent arrives.
            Observable.merge(retry, search)
                .switchMap { handleSearchIntent(it) }
                .run {
                    // Only an unchanged status while connected counts as a duplicate,
                    // so every other status update re-emits the latest result.
                    val connectivityChanged: Observable<ConnectivityStatus> =
                        connectivityState.observe().distinctUntilChanged { previous, current ->
                            when {
                                // Two statuses count as equal only if they are the same instance
                                // and connected. For example, two disconnected updates in a row
                                // both pass through.
                                previous === current && current.isConnected() -> true
                                else -> false
                            }
                        }

                    // Each connectivity update re-emits the latest result, and nothing is emitted
                    // until both streams have produced a value.
                    Observable.combineLatest(this, connectivityChanged, BiFunction { first, _ -> first })
                }
        }

        val initialState = SearchViewState(query = SearchQuery())

        // scan emits initialState first and then derives each state from the previous one.
        // InvalidQuery discards all earlier state, while the other results copy it.
        val stateDisposable = queryDisposable
            .scan(initialState) { state, result ->
                when (result) {
                    is Result.InvalidQuery -> SearchViewState(
                        query = SearchQuery(
                            result.query,
                            result.isTriggeredByDeepLink,
                            false
                        )
                    )

                    is Result.IsLoading -> state.copy(
                        query = SearchQuery(
                            result.query,
                            result.isTriggeredByDeepLink,
                            false
                        ),
                        isLoading = true,
                        error = null
                    )

                    is Result.SearchResult -> state.copy(
                        query = state.query.copy(
                            state.query.text,
                            result.isVoiceSearch,
                            false
                        ),
                        isLoading = false,
                        error = null,
                        initialViewState = createInitialViewState(result)
                    )

                    is Result.Error -> state.copy(
                        query = state.query.copy(
                            result.intent.query,
                            result.intent is SearchIntent.SearchByDeepLink
                                    || result.intent is SearchIntent.VoiceSearch,
                            connectivityState.current().isConnected()
                                    && result.error is OfflineError
                        ),
                        isLoading = false,
                        error = result.error,
                        initialViewState = null
                    )
                }
            }
            .observeOn(AppSchedulers.main())
            .subscribe(
                { liveData.value = it },
                {
                    // An error here ends the state subscription, so no further states reach the
                    // live data after it is tracked and logged.
                    tracker.track(
                        TrackingEvent(
                            "Error",
                            ErrorMessages.describe(it)
                        )
                    )
                    Logger.d(it)
                }
            )

        disposables.add(stateDisposable)
    }

    /**
     * Stops listening for alsalor events and passes the alsalor live data to LiveDataUtils.clear.
     */
    fun clearAlsalorSubscription() {
        alsalorEventDisposable?.dispose()
        LiveDataUtils.clear(alsalorMutableLiveData)
    }

    override fun onCleared() {
        super.onCleared()
        // The pending deep-link query is cleared before the subscriptions that observe it are
        // disposed.
        pendingSearchQuery.clear()
        disposables.dispose()
        alsalorEventDisposable?.dispose()
    }

    fun onIntent(intent: SearchIntent) {
        subject.onNext(intent)
    }

    /**
     * Retries with the query currently shown. If no state or text exists yet, the null query
     * yields InvalidQuery when online.
     */
    override fun pushReload() {
        onIntent(SearchIntent.Retry(viewStateData.value?.query?.text))
    }

    /**
     * Subscribes for alsalor events originating from [AlsalorEntryPoint.SEARCH].
     * Callers should call [clearAlsalorSubscription] to stop listening and dispose
     * the subscription.
     */
    fun subscribeForAlsalorResult(watchCover: SportsMatchCover, elementPosition: Int) {
        // Only one alsalor subscription is active, so only the latest cover and position are
        // reported.
        alsalorEventDisposable?.dispose()
        // Every event from the search entry point posts the same cover and position captured here;
        // events from other entry points are ignored.
        alsalorEventDisposable = AlsalorEventSource.events()
            .subscribe { event ->
                if (event.entryPoint() == AlsalorEntryPoint.SEARCH)
                    // postValue is used because the alsalor events are not moved to the main
                    // thread here.
                    alsalorMutableLiveData.postValue(
                        AlsalorResult.AlsalorSuccessful(
                            watchCover,
                            elementPosition
                        )
                    )
            }
    }

    /**
     * Internal outcomes of one search intent, reduced into SearchViewState by the scan in prepare.
     */
    private sealed class Result {

        data class IsLoading(
            val query: String,
            val isTriggeredByDeepLink: Boolean
        ) : Result()

        data class InvalidQuery(
            val query: String?,
            val isTriggeredByDeepLink: Boolean
        ) : Result()

        data class SearchResult(
            val query: String,
            val covers: List<Cover>,
            val isVoiceSearch: Boolean,
            val totalCount: Int = 0
        ) : Result()

        /**
         * Keeps the whole intent so the reducer can restore its query and tell deep-link and voice
         * searches apart from typed ones.
         */
        data class Error(
            val intent: SearchIntent,
            val error: Throwable
        ) : Result()
    }

    /**
     * Value posted to alsalorLiveData; its single case carries the cover and list position given
     * to subscribeForAlsalorResult.
     */
    sealed class AlsalorResult {
        data class AlsalorSuccessful(
            val watchCover: SportsMatchCover,
            val elementPosition: Int
        ) : AlsalorResult()
    }
}
