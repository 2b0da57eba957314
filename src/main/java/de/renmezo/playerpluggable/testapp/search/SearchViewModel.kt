/*
 * Turns search intents into a stream of search view states published through LiveData, and
 * separately relays SEARCH-entry alsalor events to a second LiveData. Intents sent through
 * onIntent go into a PublishSubject. prepare, which runs on the first read of viewStateData,
 * splits them by type and turns each into loading, result, invalid or error results through
 * handleSearchIntent. It ties these to connectivity changes and folds them with scan into
 * SearchViewState. Deep-link queries from pendingSearchQuery enter through the same path. Because
 * a PublishSubject keeps nothing, the state stream only sees intents sent after viewStateData is
 * first read.
 */
package de.renmezo.playerpluggable.testapp.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import connectivity.Connectivity
import de.renmezo.playerpluggable.testapp.BaseViewModel
import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.WatchCover
import de.renmezo.pluggable.navigation.model.AlsalorEntryPoint
import de.renmezo.tracking.segment.event.SegmentEvent
import de.renmezo.tracking.segment.event.SettingsViewModel
import errors.DesignTokens
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import items.ChannelItem
import items.EpisodeItem
import items.MovieItem
import items.SeriesItem
import items.UnknownItem
import livedata.clearLiveData
import mappers.BrandMapper
import mappers.ChannelMapper
import mappers.EpisodeMapper
import mappers.MovieMapper
import mappers.SeriesMapper
import mappers.UnknownItemMapper
import mvi.MviViewModel
import network.EpgNowIntent
import repository.SearchRepository
import searchquery.EpgNowViewModel
import timber.log.Timber
import tracking.Tracker
import alsalor.AlsalorEvents

class SearchViewModel(
    private val searchRepository: SearchRepository,
    private val connectivityState: EpgNowIntent,
    private val tracker: Tracker,
    private val pendingSearchQuery: EpgNowViewModel,
    reloadObservable: Observable<Boolean>
) : BaseViewModel(reloadObservable), MviViewModel<SearchIntent, SearchViewState> {

    /**
     * Lazy, so prepare subscribes the whole pipeline exactly once, on the first read of this
     * property.
     */
    override val viewStateData: MutableLiveData<SearchViewState> by lazy {
        MutableLiveData<SearchViewState>().also { prepare(it) }
    }

    /**
     * Kept apart from disposables because each subscribeForAlsalorResult call replaces it.
     */
    private var alsalorEventDisposable: Disposable? = null

    private val alsalorMutableLiveData = MutableLiveData<AlsalorResult>()

    val alsalorLiveData: LiveData<AlsalorResult>
        get() = alsalorMutableLiveData

    private val subject: PublishSubject<SearchIntent> = PublishSubject.create()
    private val disposables = CompositeDisposable()

    init {
        // Every pending deep-link query becomes a SearchByDeepLink intent on the main thread, and
        // the empty error handler discards failures of that stream.
        disposables += pendingSearchQuery.queries()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onIntent(SearchIntent.SearchByDeepLink(it))
                },
                { }
            )
    }

    override fun onCleared() {
        super.onCleared()
        pendingSearchQuery.clear()
        disposables.dispose()
        alsalorEventDisposable?.dispose()
    }

    override fun pushReload() {
        // Retry reuses the current query text, which may be null. When connected, a null query
        // yields InvalidQuery in handleSearchIntent.
        val query = viewStateData.value?.query?.text
        this.onIntent(SearchIntent.Retry(query))
    }

    fun subscribeForAlsalorResult(watchCover: WatchCover, elementPosition: Int) {
        // Only one alsalor subscription is kept; a new call replaces the previous one.
        alsalorEventDisposable?.dispose()
        alsalorEventDisposable = AlsalorEvents.events().subscribe { alsalorEvent ->
            if (alsalorEvent.entryPoint == AlsalorEntryPoint.SEARCH) {
                // postValue lets the event be delivered from any thread. Events from other entry
                // points are ignored.
                alsalorMutableLiveData.postValue(
                    AlsalorResult.AlsalorSuccessful(watchCover, elementPosition)
                )
            }
        }
    }

    override fun onIntent(intent: SearchIntent) {
        subject.onNext(intent)
    }

    private fun createInitialViewState(result: Result.SearchResult): SearchViewState.Result {
        return SearchViewState.Result(result.covers)
    }

    /**
     * The checks run in a fixed order: connectivity first, then blank query, then the repository.
     * So a blank query while offline yields Error, not InvalidQuery. For a connected query "  news
     * " the result is IsLoading("news"), then SearchResult("news", covers, isVoice).
     */
    internal fun handleSearchIntent(intent: SearchIntent): Observable<out Result> {
        val query = intent.query
        val isVoiceSearchQuery = intent is SearchIntent.VoiceSearch
        val isDeepLink = intent is SearchIntent.SearchByDeepLink

        return when {
            connectivityState.currentConnectivity().isConnected().not() -> {
                tracker.track(
                    SegmentEvent(
                        name = "Error",
                        errorMessage = "network error"
                    )
                )
                // A fresh DesignTokens is the error value here, and the Error branch of the
                // reducer tests for that type.
                Observable.just(Result.Error(intent, DesignTokens()))
            }
            query.isNullOrBlank() -> Observable.just(Result.InvalidQuery(query, isDeepLink))
            else -> searchRepository.search(query.trim())
                .toObservable()
                .map {
                    // Each item becomes a Cover by its runtime type. Any other type throws inside
                    // map, and onErrorReturn below turns that into Result.Error.
                    it.map { item ->
                        when (item) {
                            is SeriesItem -> SeriesMapper.map(item)
                            is MovieItem -> MovieMapper.map(item)
                            is Brand -> BrandMapper.map(item)
                            is ChannelItem -> ChannelMapper.map(item)
                            is EpisodeItem -> EpisodeMapper.map(item)
                            is UnknownItem -> UnknownItemMapper.map(item)
                            else -> error("Unknown type ${item::class.java.canonicalName}")
                        }
                    }
                }
                .map<Result> { Result.SearchResult(query.trim(), it, isVoiceSearchQuery) }
                .onErrorReturn { Result.Error(intent, it) }
                .startWith(Result.IsLoading(query.trim(), isDeepLink))
        }
    }

    private fun prepare(liveData: MutableLiveData<SearchViewState>) {
        // The comparator treats equal consecutive values as duplicates only while connected.
        // Repeated equal disconnected states therefore pass through and, via combineLatest,
        // re-emit the latest result.
        val connectivityStream = connectivityState.connectivityChanges() // connectivity stream
            .distinctUntilChanged { old, new -> old == new && new.isConnected() }

        val searchIntentStream = subject
            .publish {
                val retryIntentStream = it.ofType<SearchIntent.Retry>() // only immediately handle retry intents.
                val searchIntentStream = Observable.merge(
                    it.ofType<SearchIntent.TextSearch>(),
                    it.ofType<SearchIntent.VoiceSearch>(),
                    it.ofType<SearchIntent.SearchByDeepLink>()
                ) // immediately apply different subintents acording to type

                // No result is emitted until connectivityStream has emitted once. Each later
                // connectivity emission re-sends the latest result into scan.
                Observable.combineLatest(
                    Observable.merge(
                        retryIntentStream,
                        searchIntentStream.distinctUntilChanged { old, new ->
                            old.query == new.query
                        } // filter out same queries
                    )
                        .switchMap { intent -> handleSearchIntent(intent) },
                    connectivityStream
                ) { searchResult: Result, _: Connectivity -> searchResult } // this lets us check networkstate when intent comes in.
            }

        val initialViewState = SearchViewState(SearchQuery())

        val viewStateStream = searchIntentStream
            .scan(initialViewState) { viewState: SearchViewState, result: Result ->
                when (result) {
                    is Result.SearchResult -> {
                        // Keeps the query text set by the preceding IsLoading. The second
                        // SearchQuery argument takes the voice flag and the third resets to false.
                        viewState.copy(
                            isLoading = false,
                            result = createInitialViewState(result),
                            error = null,
                            query = viewState.query.copy(
                                viewState.query.text,
                                result.isVoiceSearch,
                                false
                            )
                        )
                    }
                    is Result.IsLoading -> {
                        // The previous result is left in place while loading; only the query,
                        // loading flag and error change.
                        viewState.copy(
                            isLoading = true,
                            error = null,
                            query = SearchQuery(
                                result.query,
                                result.isTriggeredByDeepLink,
                                false
                            )
                        )
                    }
                    is Result.Error -> {
                        // The third SearchQuery argument is computed when the Error is reduced,
                        // not when it was created. An offline DesignTokens error first gives
                        // false. If connectivity then turns connected, the re-emitted Error gives
                        // true.
                        viewState.copy(
                            isLoading = false,
                            error = result.error,
                            result = null,
                            query = viewState.query.copy(
                                result.intent.query,
                                result.intent is SearchIntent.SearchByDeepLink || result.intent is SearchIntent.VoiceSearch,
                                connectivityState.currentConnectivity().isConnected() && result.error is DesignTokens
                            )
                        )
                    }
                    is Result.InvalidQuery -> {
                        // Builds a fresh state, dropping any previous result, error and loading
                        // flag.
                        SearchViewState(
                            query = SearchQuery(
                                result.query,
                                result.isTriggeredByDeepLink,
                                false
                            )
                        )
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())

        viewStateStream
            .subscribe(
                { liveData.value = it },
                {
                    // An error here ends the view state stream under the Rx contract, so it is
                    // tracked and logged, and no further states are set.
                    tracker.track(
                        SegmentEvent(
                            name = "Error",
                            errorMessage = SettingsViewModel.errorMessage(it)
                        )
                    )
                    Timber.d(it)
                }
            )
            .addTo(disposables)
    }

    fun clearAlsalorSubscription() {
        // Disposing an already disposed subscription has no effect, so this may follow onCleared
        // or repeat.
        alsalorEventDisposable?.dispose()
        alsalorMutableLiveData.clearLiveData()
    }

    /**
     * The scan reducer handles each of these four subtypes, so adding one requires a new branch
     * there.
     */
    sealed class Result {
        data class IsLoading(val query: String, val isTriggeredByDeepLink: Boolean) : Result()
        data class InvalidQuery(val query: String?, val isTriggeredByDeepLink: Boolean) : Result()
        data class SearchResult(val query: String, val covers: List<Cover>, val isVoiceSearch: Boolean) : Result()
        data class Error(val intent: SearchIntent, val error: Throwable) : Result()
    }

    sealed class AlsalorResult {
        data class AlsalorSuccessful(val watchCover: WatchCover, val elementPosition: Int) : AlsalorResult()
    }
}
