/*
 * Drives a series detail screen and publishes its state through LiveData. loadSeries checks the
 * current connectivity type and fetches the series from the interactor. The series is mapped to a
 * SeriesDetailUiState and delivered on the main thread, and later steps copy that published state
 * rather than rebuild it: watch-next refreshes triggered by resume updates and bookmark toggles
 * both do this. loadTabs runs the same way for the tabs config. The series id and path recorded by
 * the fetch helpers drive de-duplication, reload and progress refreshes, so loadSeries must run
 * before reload or any update has an effect.
 */
package app.seasons

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events2.CTAButtonClickEvent as CtaClickEvent
import app.bookmarks.BookmarkRepository
import app.bookmarks.model.BookmarkResult
import app.connectivity.ConnectivityState
import app.connectivity.model.whenOnlineOrFail
import app.cover.SeriesCoverMapper
import app.detail.DetailsErrorMessages
import app.detail.DetailsEvent
import app.detail.DetailsViewModel
import errors.ErrorCodes
import app.error2.ErrorDetail
import app.error2.ErrorEvent
import app.error2.ScreenName
import logging.untaggedLogger
import app.model2.Series
import app.model2.SeriesDetailsTabsConfig
import app.nonfatal.NonFatalReportSink
import failures.FetchFailure
import failures.WatchNextFailure
import app.pelrarex.PelraRexViewModel
import resume.ResumeManager
import app.events3.ScreenEvent
import app.season.cover.toSeasonCovers
import app.session2.UserManager
import app.session2.UserState
import app.teaser2.WatchNextEpisode
import app.tracking10.LegacyTracker
import de.ixviren.foundation.result.JoynError
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.findTitleText
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.prirodor.R
import messages.errorMessage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SeriesDetailViewModel internal constructor(
    private val interactor: SeriesCoverSource,
    private val connectivityState: ConnectivityState,
    resumeManager: ResumeManager,
    private val userSessionManager: UserManager,
    private val bookmarksManager: BookmarkRepository,
    private val tracker: LegacyTracker,
    private val pelraRexBottomSheetController: PelraRexViewModel,
    private val nonFatalReporter: NonFatalReportSink
) : DetailsViewModel(userSessionManager.updateAttributesRx()) {

    /**
     * Holds the series, tabs and watch-next subscriptions; onCleared disposes them all together.
     */
    private val disposables = CompositeDisposable()

    /**
     * The one source of screen state; every update after the first load copies its current value,
     * so a null value makes those updates no-ops.
     */
    private val seriesState = MutableLiveData<SeriesDetailUiState>()
    private val tabsConfigState = MutableLiveData<SeriesDetailsTabsConfig>()

    private val logger by untaggedLogger()

    val tabsConfig: LiveData<SeriesDetailsTabsConfig>
        get() = tabsConfigState

    val seriesStateLiveData: LiveData<SeriesDetailUiState>
        get() = seriesState

    val userProfile: UserState.RegisteredState?
        get() = userSessionManager.registeredState

    /**
     * Set only inside fetchSeries and fetchTabsConfig, so these record the last fetch that
     * started, not the last one that succeeded.
     */
    private var seriesId: String? = null
    private var seriesPath: String? = null
    private var ignoreUserState: Boolean? = null
    /**
     * Set back to true by every fetchSeries call; nothing here clears it.
     */
    var isFirstLoad = true
    var selectedIndex: Int = RecyclerView.NO_POSITION
    var playbackStarted = false
    /**
     * Lets a new authentication-required bookmark result cancel the collector left by an earlier
     * tap.
     */
    private var bookmarkCollectJob: Job? = null

    init {
        // Each resume update starts a fresh watch-next request; before any series id is recorded
        // the request is skipped.
        viewModelScope.launch {
            resumeManager.observeUpdates(false).collect { subscribeSeriesUpdates() }
        }
    }

    private fun fetchSeries(
        seriesId: String,
        ignoreUserState: Boolean
    ): Observable<SeriesDetailUiState> {
        // The id and flag stored here are what reload reuses and what loadSeries compares against.
        isFirstLoad = true
        this.seriesId = seriesId
        this.ignoreUserState = ignoreUserState
        return interactor.fetchSeriesState(
            seriesId, userSessionManager.isInitialized(), ignoreUserState, true
        )
            .map { series -> buildSeriesState(seriesId, series) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun buildSeriesState(
        seriesId: String,
        series: Series
    ): SeriesDetailUiState {
        val seriesCover = SeriesCoverMapper.toSeriesCover(series)

        // A series with null seasons yields an empty season list.
        val seasons = series.seasons.orEmpty().toSeasonCovers(series.id)

        val profile = userProfile
        // The teaser label puts the main title into the pattern, so a title of "Dark" gives "Hero
        // - Dark"; with null titles the null is formatted as the text "null".
        val pelraRex = pelraRexBottomSheetController.createTeaserItem(
            seriesId,
            "Hero - %s".format(series.titles?.findTitleText(Title2.TitleType.MAIN)),
            1,
            3,
            3
        )

        return SeriesDetailUiState(
            series = seriesCover,
            seasons = seasons,
            isLoading = false,
            user = profile,
            pelraRexUiModel = pelraRex
        )
    }

    private fun fetchTabsConfig(seriesPath: String): Observable<SeriesDetailsTabsConfig> {
        // Recorded before the request so loadTabs can skip repeats for the same path.
        this.seriesPath = seriesPath
        return interactor.fetchPage(seriesPath)
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun loadSeries(
        seriesId: String,
        retry: Boolean = false,
        ignoreUserState: Boolean = false,
        startPlayback: Boolean = false
    ) {
        // Repeating a load for the id already fetched is ignored unless retry is set; for example
        // loadSeries("a") twice sends one request, while reload passes retry true to force it.
        if (!retry && this.seriesId == seriesId) return

        // Connectivity is read once at call time, so a later reconnect does not restart this load
        // by itself.
        val seriesLoad = Observable.just(connectivityState.currentType)
            .whenOnlineOrFail { fetchSeries(seriesId, ignoreUserState) }
            .subscribe({ onSeriesLoaded(seriesId, startPlayback, it) }, { onSeriesLoadError(seriesId, it) })
        disposables += seriesLoad
    }

    fun loadTabs(seriesPath: String, retry: Boolean) {
        // Same guard as loadSeries, keyed on the path instead of the id.
        if (!retry && this.seriesPath == seriesPath) return

        val tabsLoad = Observable.just(connectivityState.currentType)
            .whenOnlineOrFail { fetchTabsConfig(seriesPath) }
            .subscribe({ tabsConfigState.value = it }, { onTabsLoadError(seriesPath, it) })
        disposables += tabsLoad
    }

    private fun onSeriesLoaded(
        seriesId: String,
        shouldStartPlayback: Boolean,
        state: SeriesDetailUiState
    ) {
        // Published before the bookmark and tracking work so the screen updates first.
        seriesState.value = state

        // onCleared later passes the id of the last published series to removeBookmark.
        bookmarksManager.addCover(state.series)

        // A series without a watch-next entry cannot offer its play button, so this is reported
        if (state.series.watchNext == null) {
            tracker.track(
                ErrorEvent(
                    cluster = ScreenName.detail,
                    label = DetailsErrorMessages.watchNextButtonMissing,
                    detail = ErrorDetail.noData,
                    errorMessage = null,
                    extraProperties = mapOf(
                        ErrorEvent.ItemKey.ASSET_ID.value to seriesId,
                        ErrorEvent.ItemKey.ASSET_TITLE.value to (state.series.texts?.getTitleText() ?: ""),
                    )
                )
            )
            // A missing title falls back to an empty string, as in the tracked event above.
            nonFatalReporter.report(
                WatchNextFailure(
                    state.series.id,
                    "Series",
                    state.series.texts?.getTitleText() ?: ""
                )
            )
        }
        // Playback starts only after the state is published, using the freshly loaded cover.
        if (shouldStartPlayback) {
            startPlayback(state.series)
        }
    }

    private fun onSeriesLoadError(seriesId: String, e: Throwable) {
        tracker.trackEvent(ScreenEvent("Error", errorMessage(e)))

        tracker.track(
            ErrorEvent(
                cluster = ScreenName.detail,
                label = DetailsErrorMessages.seriesDetailError,
                detail = ErrorCodes.from(e),
                errorMessage = e.message,
                extraProperties = mapOf(
                    ErrorEvent.ItemKey.ASSET_ID.value to seriesId
                )
            )
        )

        // Replaces the whole state, dropping any series shown before, and marks the error full
        // screen.
        seriesState.value = SeriesDetailUiState(
            isLoading = false,
            error = SeriesDetailStateError(e, fullScreen = true)
        )

        logger.activeSink()?.logError(e) { "Failed to fetch series details for asset[$seriesId]" }

        nonFatalReporter.report(FetchFailure(seriesId, "Series", e))
    }

    /**
     * Only logs and tracks; the tabs LiveData is left unchanged.
     */
    private fun onTabsLoadError(seriesPath: String, e: Throwable) {
        logger.activeSink()?.logError(e) { "Error while fetching series detail tabs config by path: $seriesPath" }

        tracker.track(
            ErrorEvent(
                cluster = ScreenName.detail,
                label = DetailsErrorMessages.tabsConfigError,
                detail = ErrorCodes.from(e),
                errorMessage = e.message
            )
        )
    }

    private fun onSeriesUpdateError(e: Throwable) {
        logger.activeSink()?.logError(e) { "Failed to update watchNext for the asset[$seriesId]" }

        tracker.track(
            ErrorEvent(
                cluster = ScreenName.detail,
                label = DetailsErrorMessages.watchNextProgressError,
                detail = ErrorCodes.from(e),
                errorMessage = e.message,
                extraProperties = seriesId?.let {
                    mapOf(ErrorEvent.ItemKey.ASSET_ID.value to it)
                }
            )
        )
    }

    /**
     * The returned disposable is already in disposables, so callers need not keep it.
     */
    private fun subscribeSeriesUpdates(): Disposable? {
        val seriesId = seriesId ?: return null
        return interactor.getSeriesInfo(seriesId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::updateSeriesProgress, ::onSeriesUpdateError)
            .addTo(disposables)
    }

    private fun updateSeriesProgress(watchNext: WatchNextEpisode?) {
        // Progress that arrives before any state is published is dropped. The update is set on
        // the main thread, from the state current there.
        val seriesState = seriesState.value ?: return
        // Besides the watch-next entry, the user profile is re-read here, so a login change shows
        // up on the next progress update.
        this.seriesState.value =
            seriesState.copy(
                series = seriesState.series.copy(watchNext = watchNext),
                user = userProfile
            )
    }

    private fun trackBookmarkEvent(trackingScreenName: String) {
        tracker.track(CtaClickEvent("bookmark", "bookmark", screenName = trackingScreenName))
    }

    fun toggleBookmark(asset: SeriesCover, trackingScreenName: String) {
        viewModelScope.launch {
            // Tracked before the toggle, so failed and unauthenticated taps are counted too.
            trackBookmarkEvent(trackingScreenName)
            when (val result = bookmarksManager.toggleBookmark(asset)) {
                is BookmarkResult.AuthenticationRequired -> {
                    // The screen is asked to open sign-in, and the bookmark flag is then followed
                    // as it changes.
                    eventSink.post(DetailsEvent.OpenAuthenticationScreen)
                    // Runs in a child coroutine so the bookmark flag keeps updating after the
                    // sign-in screen returns. It stops when a later tap replaces it or when
                    // viewModelScope is cancelled.
                    bookmarkCollectJob?.cancel()
                    bookmarkCollectJob = launch {
                        result.bookmarked.collect { isBookmarked ->
                            seriesState.value?.let { seriesState ->
                                this@SeriesDetailViewModel.seriesState.value = seriesState.copy(
                                    series = seriesState.series.copy(isBookmarked = isBookmarked),
                                    error = null
                                )
                            }
                        }
                    }
                }

                is BookmarkResult.Error ->
                    when (result.error) {
                        is JoynError.NoInternet ->
                            seriesState.value?.let { seriesState ->
                                this@SeriesDetailViewModel.seriesState.value = seriesState.copy(
                                    error =
                                    SeriesDetailStateError(
                                        messageRes = R.string.bookmark_internet_error_message,
                                        fullScreen = false
                                    )
                                )
                            }

                        else -> {
                            // Other errors are tracked only when some state is published, since
                            // both steps sit inside this let.
                            seriesState.value?.let { value ->
                                tracker.track(
                                    ErrorEvent(
                                        cluster = ScreenName.detail,
                                        label = DetailsErrorMessages.bookmarkTogglingError,
                                        detail = ErrorDetail.fromJoynError(result.error),
                                        errorMessage = result.error.cause?.message,
                                        extraProperties = seriesId?.let {
                                            mapOf(ErrorEvent.ItemKey.ASSET_ID.value to it)
                                        }
                                    )
                                )
                                // Here seriesState is the LiveData field, not a shadowed local;
                                // the copy starts from the value captured above.
                                seriesState.value = value.copy(
                                    error =
                                    SeriesDetailStateError(
                                        messageRes = R.string.bookmark_error_message,
                                        fullScreen = false
                                    )
                                )
                            }
                        }
                    }

                is BookmarkResult.Success ->
                    seriesState.value?.let { seriesState ->
                        this@SeriesDetailViewModel.seriesState.value = seriesState.copy(
                            series = seriesState.series.copy(isBookmarked = result.newBookmarkValue),
                            error = null
                        )
                    }
            }
        }
    }

    override fun reload() {
        // Without a recorded series there is nothing to reload.
        val id = seriesId ?: return
        loadSeries(
            id,
            true,
            ignoreUserState ?: false,
            userSessionManager.hasFreeTrial() && isEnabled()
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposed before removeBookmark runs, so no pending callback can publish a new series in
        // between.
        disposables.dispose()
        seriesState.value?.series?.id?.let(bookmarksManager::removeBookmark)
    }
}
