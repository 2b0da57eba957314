package app.compilation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.events2.CtaClickEvent
import app.bookmarks.BookmarkRepository
import app.bookmarks.model.BookmarkResult
import app.catalog2.ResumePosition
import app.connectivity.ConnectivityState
import app.connectivity.model.requestWhenOnlineOrFail
import app.cover.CompilationCoverMapper
import app.detail.DetailsErrorMessages
import app.detail.DetailsEvent
import app.detail.DetailsViewModel
import app.download.DownloadMode
import app.download.DownloadModeProvider
import app.error2.ErrorDetail
import app.error2.ErrorEvent
import app.error2.ScreenName
import app.errors.errorMessage
import app.events3.ScreenEvent
import app.logging.untaggedLogger
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import app.nonfatal.events.AdEventType
import app.nonfatal.events.CompilationErrorEvent
import app.nonfatal.events.CompilationEvent
import app.resume.ResumeManager
import app.rx.util.addTo
import app.rx.util.plusAssign
import app.session2.UserManager
import app.teaser2.WatchNextCompilation
import app.tracking10.LegacyTracker
import de.ixviren.foundation.result.JoynError
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.CompilationItemCover
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.pluggable.core.data.VideoProgress
import de.renmezo.prirodor.R
import io.reactivex.q_2
import kotlinx.coroutines.launch

class CompilationViewModel(
    private val interactor: CompilationItemsDataSource,
    private val connectivityState: ConnectivityState,
    private val resumeManager: ResumeManager,
    private val bookmarksManager: BookmarkRepository,
    private val tracker: LegacyTracker,
    private val userSessionManager: UserManager,
    private val downloadAccessPolicy: DownloadModeProvider,
    private val nonFatalReporter: NonFatalReportSink,
) : DetailsViewModel(userSessionManager.updateAttributesRx()) {

    private val _coverLiveData = MutableLiveData<CompilationDetailHeaderUiState>()
    val coverState: LiveData<CompilationDetailHeaderUiState>
        get() = _coverLiveData

    private val _itemsLiveData = MutableLiveData<CompilationDetailItemsUiState>()
    val itemsState: LiveData<CompilationDetailItemsUiState>
        get() = _itemsLiveData

    private val logger by untaggedLogger()

    private val disposables = pp0.a_2()

    private var compilationId: String? = null
    private var vibrantColor: String? = null
    private var pageRequest: PageRequest? = null
    private val isDownloadAllowed: Boolean
        get() = downloadAccessPolicy.get() == DownloadMode.OfflineDownloadMode

    init {
        observeResolveChanges()
    }

    private fun fetchItems(
        compilationId: String,
        offset: Int,
        limit: Int,
    ): q_2<out CompilationDetailItemsUiState?> {
        return interactor.getCompilationItems(compilationId, offset, limit, isDownloadAllowed)
            .map { result -> mergeItemsPage(offset, result) }
            .observeOn(op0.a_2.a())
    }

    /**
     * Offset 0 or below starts a fresh list. Any later offset appends to the items already
     * published, e.g. 20 held items plus a 20-item page at offset 20 give 40. With no published
     * state the result is null, and that null is passed on to itemsState.
     */
    private fun mergeItemsPage(
        offset: Int,
        result: List<CompilationItemCover>,
    ): CompilationDetailItemsUiState? {
        val liveDataValue = _itemsLiveData.value

        if (offset <= 0) {
            // first page, publish list
            return CompilationDetailItemsUiState(vibrantColor, result, false)
        } else {
            //merge pages
            val list = mutableListOf<CompilationItemCover>()

            // If the held state has no item list, the merged list stays empty and the new page is
            // not kept.
            if (liveDataValue?.compilationItems != null) {
                list.addAll(liveDataValue.compilationItems)
                list.addAll(result)
            }
            // vibrantColor is set by mapCoverState, so pages fetched before the cover has mapped
            // carry whatever colour was stored before.
            return liveDataValue?.copy(
                compilationVibrantColor = vibrantColor,
                compilationItems = list,
                isLoading = false
            )
        }
    }

    /**
     * This is the only place compilationId is stored. loadCompilationDetails compares against it
     * to skip repeat loads, and reload() uses it.
     */
    private fun loadCompilationCover(compilationId: String): q_2<out CompilationDetailHeaderUiState> {
        this.compilationId = compilationId
        return interactor.getCompilationDetails(compilationId)
            .map { CompilationCoverMapper.toCompilationCover(it) }
            .map { mapCoverState(it) }
            .startWith(CompilationDetailHeaderUiState())
            .distinctUntilChanged()
            .observeOn(op0.a_2.a())
    }

    private fun mapCoverState(compilationCover: CompilationCover): CompilationDetailHeaderUiState {
        vibrantColor = compilationCover.vibrantColor
        return CompilationDetailHeaderUiState(
            compilation = compilationCover,
            isLoading = false
        )
    }

    private fun reloadItems(compilationId: String, retry: Boolean) {
        loadItems(compilationId, forceReload = retry)
    }

    fun loadCompilationDetails(compilationId: String, retry: Boolean = false, startPlayback: Boolean = false) {
        // The same id is loaded again only when retry is set. Any other id always starts a new
        // load.
        if (retry || compilationId != this.compilationId) {
            val requestWhenOnlineOrFail = requestWhenOnlineOrFail(connectivity = q_2.just(connectivityState.getCurrentType())) {
                loadCompilationCover(compilationId)
            }
            disposables += requestWhenOnlineOrFail
                .doOnComplete {
                    // Items are requested only after the cover stream completes, so vibrantColor
                    // is already set for the first page. A retry forces the items request past the
                    // duplicate check in loadItems.
                    reloadItems(compilationId, retry)
                }
                .subscribe(
                    { compilationCoverState ->
                        onCompilationLoaded(compilationId, startPlayback, compilationCoverState)
                    },
                    { throwable ->
                        onCompilationError(compilationId, throwable)
                    }
                )
        }
    }

    private fun onCompilationLoaded(
        compilationId: String,
        autoPlay: Boolean,
        compilationCoverState: CompilationDetailHeaderUiState,
    ) {
        _coverLiveData.value = compilationCoverState
        val compilation = compilationCoverState.compilation!!
        with(bookmarksManager) {
            addCover(compilation)
        }
        // A compilation without a watch-next entry is still shown. It is only reported, with an
        // empty title when none is present.
        if (compilation.watchNext == null) {
            val titleText = compilation.texts?.getTitleText() ?: ""
            tracker.trackError(
                ErrorEvent(
                    screenName = ScreenName.detail,
                    errorMessage = DetailsErrorMessages.watchNextButtonMissing,
                    errorDetail = ErrorDetail.noData,
                    description = null,
                    data = mapOf(
                        ErrorEvent.ItemKey.ASSET_ID.value to compilationId,
                        ErrorEvent.ItemKey.ASSET_TITLE.value to titleText
                    )
                )
            )
            nonFatalReporter.report(CompilationEvent(compilation.id, "Compilation", titleText))
        }
        // Playback starts only after the cover state has been published and registered with the
        // bookmark repository.
        if (autoPlay) startPlayback(compilation)
    }

    private fun onCompilationError(compilationId: String, cause: Throwable) {
        tracker.track(ScreenEvent(name = "Error", screenName = cause.errorMessage))
        tracker.trackError(
            ErrorEvent(
                screenName = ScreenName.detail,
                errorMessage = DetailsErrorMessages.compilationDetailError,
                errorDetail = AdEventType.fromThrowable(cause),
                description = cause.message,
                data = mapOf(
                    ErrorEvent.ItemKey.ASSET_ID.value to compilationId
                )
            )
        )
        _coverLiveData.value = CompilationDetailHeaderUiState(
            isLoading = false,
            error = CompilationDetailStateError(
                throwable = cause,
                canRetry = true
            )
        )
        logger.activeSink?.logInfo(cause) {
            "Failed to fetch compilation details for asset[$compilationId]"
        }
        nonFatalReporter.report(
            CompilationErrorEvent(compilationId, "Compilation", cause)
        )
    }

    /**
     * limit is not part of the request key. The same id and offset with a different limit counts
     * as a duplicate.
     */
    fun loadItems(compilationId: String, offset: Int = 0, limit: Int = 20, forceReload: Boolean = false) {
        val pageRequest = PageRequest(compilationId, offset)
        //Prevent duplicate requests
        if (pageRequest == this.pageRequest && !forceReload) {
            return
        }
        this.pageRequest = pageRequest
        val fetchItems = requestWhenOnlineOrFail(connectivity = q_2.just(connectivityState.getCurrentType())) {
            fetchItems(compilationId, offset, limit)
        }.subscribe(
            { compilationDetailItemsUiState ->
                onItemsLoaded(compilationDetailItemsUiState)
            },
            { throwable ->
                onItemsError(compilationId, offset, throwable)
            }
        )
        fetchItems.addTo(disposables)
    }

    private fun onItemsLoaded(compilationDetailItemsUiState: CompilationDetailItemsUiState?) {
        _itemsLiveData.value = compilationDetailItemsUiState
    }

    /**
     * page holds the offset, not a page number. A failed items page is shown as a retryable error
     * on the header state, not the items state.
     */
    private fun onItemsError(compilationId: String, page: Int, throwable: Throwable) {
        _coverLiveData.value = CompilationDetailHeaderUiState(
            isLoading = false,
            error = CompilationDetailStateError(throwable = throwable, canRetry = true)
        )
        logger.activeSink?.logInfo(throwable) {
            " Failed to fetch compilation items for the asset[$compilationId]"
        }
        tracker.track(ScreenEvent(name = "Error", screenName = throwable.errorMessage))
        tracker.trackError(
            ErrorEvent(
                screenName = ScreenName.detail,
                errorMessage = DetailsErrorMessages.compilationItemsError,
                errorDetail = AdEventType.fromThrowable(throwable),
                description = throwable.message,
                data = mapOf(
                    ErrorEvent.ItemKey.ASSET_ID.value to compilationId,
                    ErrorEvent.ItemKey.PAGINATION_OFFSET.value to page.toString()
                )
            )
        )
        nonFatalReporter.report(ErrorWrapper(throwable))
    }

    override fun reload() {
        // Autoplay on reload only happens when the user has a free trial and isEnabled is true.
        // Nothing happens before a compilation id has been stored.
        compilationId?.let { loadCompilationDetails(it, true, userSessionManager.hasFreeTrial() && isEnabled) }
    }

    override fun onCleared() {
        super.onCleared()
        // Subscriptions are disposed first, so no load callback writes LiveData after the
        // ViewModel is cleared.
        disposables.dispose()
        bookmarksManager.removeBookmark(_coverLiveData.value?.compilation?.id)
    }

    private fun observeResolveChanges() {
        // The collection is started from init and runs in viewModelScope, so it ends when the
        // ViewModel is cleared.
        viewModelScope.launch {
            resumeManager.observe(includeUnavailable = false).collect {
                updateWatchNextProgress(it)
                updateItemsResumePosition(it)
            }
        }
    }

    private fun updateItemsResumePosition(resumePosition: ResumePosition) {
        _itemsLiveData.value = _itemsLiveData.value?.copy(
            compilationItems = _itemsLiveData.value?.compilationItems.orEmpty().map {
                // Only items whose playableId matches the resumed video get new progress. When no
                // items state has been published it stays null.
                if (it.playableId == resumePosition.videoId) {
                    it.copy(videoProgress = VideoProgress.fromResumePosition(resumePosition, it.duration))
                } else {
                    it
                }
            }
        )
    }

    var pendingOffset: Int? = null

    private data class PageRequest(val compilationId: String, val offset: Int)
    private class ErrorWrapper(cause: Throwable) : NonFatalReport.ImportantReport(cause)

    private fun trackBookmarkEvent(trackingScreenName: String) {
        tracker.trackEvent(
            CtaClickEvent(
                elementName = "bookmark",
                elementPosition = "bookmark",
                screenName = trackingScreenName
            )
        )
    }

    private fun updateWatchNextProgress(resumePosition: ResumePosition) {
        val compilationHeaderUiState = _coverLiveData.value ?: return
        val compilation = compilationHeaderUiState.compilation
        val watchNext = (compilation?.watchNext as? WatchNextCompilation) ?: return
        val currentResumeVideoId = watchNext.compilationItem?.details?.id

        // Only a resume position for the current watch-next video updates the header. Updates for
        // other videos are ignored.
        if (resumePosition.videoId != currentResumeVideoId) {
            return
        }

        // postValue is used here, unlike the direct value writes elsewhere in this class.
        _coverLiveData.postValue(
            compilationHeaderUiState.copy(
                compilation = compilation.copy(
                    watchNext = watchNext.copy(
                        compilationItem = watchNext.compilationItem?.copy(
                            resumePosition = resumePosition.positionMillis
                        )
                    )
                )
            )
        )
    }

    fun toggleBookmark(asset: CompilationCover, trackingScreenName: String) {
        viewModelScope.launch {
            // The click is tracked before the outcome is known, so failed and cancelled toggles
            // are counted as well.
            trackBookmarkEvent(trackingScreenName)
            when (val result = bookmarksManager.toggleBookmark(asset)) {
                is BookmarkResult.AuthenticationRequired -> {
                    eventSink.post(DetailsEvent.OpenAuthenticationScreen)
                    // After the authentication screen is opened, a child coroutine keeps
                    // collecting the bookmarked state. The header updates once the user has signed
                    // in, and any shown error is cleared.
                    launch {
                        result.bookmarked.collect { bookmarked ->
                            _coverLiveData.value?.let { state ->
                                _coverLiveData.value = state.copy(
                                    compilation = state.compilation?.copy(isBookmarked = bookmarked),
                                    error = null
                                )
                            }
                        }
                    }
                }
                is BookmarkResult.ErrorResult -> {
                    // A missing connection only shows a non-retryable message and is not tracked.
                    // Every other error is tracked and then shown.
                    if (result.error is JoynError.NoInternet) {
                        _coverLiveData.value?.let { state ->
                            _coverLiveData.value = state.copy(
                                error = CompilationDetailStateError(
                                    userMessageResId = R.string.bookmark_internet_error_message,
                                    canRetry = false
                                )
                            )
                        }
                    } else {
                        // Tracking runs only while a header state exists. Without a stored
                        // compilationId the event carries no data map.
                        _coverLiveData.value?.let { state ->
                            tracker.trackError(
                                ErrorEvent(
                                    screenName = ScreenName.detail,
                                    errorMessage = DetailsErrorMessages.bookmarkTogglingError,
                                    errorDetail = ErrorDetail.fromError(result.error),
                                    description = result.error.cause?.message,
                                    data = compilationId?.let { mapOf<String, String>(ErrorEvent.ItemKey.ASSET_ID.value to it) }
                                )
                            )
                            _coverLiveData.value = state.copy(
                                error = CompilationDetailStateError(
                                    userMessageResId = R.string.bookmark_error_message,
                                    canRetry = false
                                )
                            )
                        }
                    }
                }
                is BookmarkResult.SuccessResult -> {
                    // A successful toggle sets the returned bookmark value and clears any earlier
                    // error.
                    _coverLiveData.value?.let { state ->
                        _coverLiveData.value = state.copy(
                            compilation = state.compilation?.copy(isBookmarked = result.newBookmarkValue),
                            error = null
                        )
                    }
                }
            }
        }
    }
}
