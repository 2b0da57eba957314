/*
 * Drives a compilation detail screen by loading a compilation's header through the interactor,
 * then its paged items, and publishing each as LiveData UI state. loadCompilationDetails fetches
 * the cover, and when that stream completes it starts loadItems for the first page. Later pages
 * are requested by offset and appended to what itemsState already holds. Fetch failures put a
 * full-screen error into the header state and are tracked and reported as non-fatals. A coroutine
 * started at construction follows resume updates and patches progress into the watch-next item and
 * matching list items, while toggleBookmark updates the header's bookmark flag or shows an inline
 * error.
 */
package app.compilation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.events2.CTAButtonClickEvent as CtaClickEvent
import app.bookmarks.BookmarkRepository
import app.bookmarks.model.BookmarkResult
import app.catalog2.ResumePosition
import app.connectivity.ConnectivityState
import app.connectivity.model.whenOnlineOrFail
import app.cover.CompilationCoverMapper
import app.detail.DetailsErrorMessages
import app.detail.DetailsEvent
import app.detail.DetailsViewModel
import app.download.DownloadMode
import app.download.DownloadModeProvider
import app.error2.ErrorDetail
import app.error2.ErrorEvent
import app.error2.ScreenName
import messages.errorMessage
import app.events3.ScreenEvent
import logging.untaggedLogger
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import errors.ErrorCodes
import failures.FetchFailure
import failures.WatchNextFailure
import resume.ResumeManager
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.plusAssign
import app.session2.UserManager
import app.teaser2.WatchNextCompilation
import app.tracking10.LegacyTracker
import de.ixviren.foundation.result.JoynError
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.CompilationItemCover
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.pluggable.core.data.VideoProgress
import de.renmezo.prirodor.R
import io.reactivex.Observable as q_2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The Rx stream from updateAttributesRx is handed to the DetailsViewModel base class; all Rx
 * subscriptions made here share one CompositeDisposable.
 */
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

    /**
     * Header state holds the cover, the loading flag and any error, and is written by cover
     * loading, item errors, watch-next updates and bookmark toggles.
     */
    private val _coverLiveData = MutableLiveData<CompilationDetailHeaderUiState>()
    internal val coverState: LiveData<CompilationDetailHeaderUiState>
        get() = _coverLiveData

    /**
     * Item state holds the list built up across all loaded pages, plus the colour taken from the
     * header.
     */
    private val _itemsLiveData = MutableLiveData<CompilationDetailItemsUiState>()
    internal val itemsState: LiveData<CompilationDetailItemsUiState>
        get() = _itemsLiveData

    private val logger by untaggedLogger()

    private val disposables = CompositeDisposable()

    /**
     * Holds the id of the last compilation whose cover was requested; loadCompilationDetails uses
     * it to skip repeat calls, and reload uses it to know what to fetch again.
     */
    private var compilationId: String? = null
    /**
     * Set in mapCoverState and copied into every items state that mergeItemsPage builds.
     */
    private var vibrantColor: String? = null
    /**
     * Holds the last page asked for, so loadItems can drop a repeat of the same compilation and
     * offset.
     */
    private var pageRequest: PageRequest? = null
    /**
     * Child job that collects the bookmarked state after an authentication prompt; it is cancelled
     * before a new one starts, so only one collector writes the header.
     */
    private var bookmarkCollectJob: Job? = null
    /**
     * Read on every access, so each items fetch uses the download mode in force at that moment.
     */
    private val isDownloadAllowed: Boolean
        get() = downloadAccessPolicy.get() == DownloadMode.OfflineDownloadMode

    /**
     * Resume-progress observation runs in viewModelScope from construction onward.
     */
    init {
        observeResolveChanges()
    }

    private fun fetchItems(
        compilationId: String,
        offset: Int,
        limit: Int,
    ): q_2<out CompilationDetailItemsUiState?> {
        // The merge runs before observeOn, on whatever thread the interactor emits on; only
        // delivery to the subscriber moves to the main thread.
        return interactor.getCompilationItems(compilationId, offset, limit, isDownloadAllowed)
            .map { result -> mergeItemsPage(offset, result) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun mergeItemsPage(
        offset: Int,
        result: List<CompilationItemCover>,
    ): CompilationDetailItemsUiState? {
        val liveDataValue = _itemsLiveData.value

        // An offset of 0 or less replaces the list; a higher offset appends to the held list. For
        // example, offset 20 with 20 items held and 20 returned gives 40 items. With no held
        // state, the function returns null, and onItemsLoaded publishes that null as is.
        if (offset <= 0) {
            // first page, publish list
            return CompilationDetailItemsUiState(vibrantColor, result, false)
        } else {
            //merge pages
            val list = mutableListOf<CompilationItemCover>()

            if (liveDataValue?.compilationItems != null) {
                list.addAll(liveDataValue.compilationItems)
                list.addAll(result)
            }
            return liveDataValue?.copy(
                compilationVibrantColor = vibrantColor,
                compilationItems = list,
                isLoading = false
            )
        }
    }

    /**
     * The id is stored when this builder runs, not when data arrives, so a failed load still
     * leaves an id for reload. startWith emits a blank header first, and distinctUntilChanged
     * drops consecutive equal states.
     */
    private fun loadCompilationCover(compilationId: String): q_2<out CompilationDetailHeaderUiState> {
        this.compilationId = compilationId
        return interactor.getCompilationDetails(compilationId)
            .map { CompilationCoverMapper.toCompilationCover(it) }
            .map { mapCoverState(it) }
            .startWith(CompilationDetailHeaderUiState())
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Side effect: caches the cover's colour so later item pages can carry it.
     */
    private fun mapCoverState(compilationCover: CompilationCover): CompilationDetailHeaderUiState {
        vibrantColor = compilationCover.vibrantColor
        return CompilationDetailHeaderUiState(
            compilation = compilationCover,
            isLoading = false
        )
    }

    /**
     * retry becomes forceReload, so a retry gets past the duplicate-page check in loadItems even
     * if offset 0 was already requested.
     */
    private fun reloadItems(compilationId: String, retry: Boolean) {
        loadItems(compilationId, forceReload = retry)
    }

    /**
     * Runs only when retry is set or the id differs from the last one requested; calling twice
     * with the same id and no retry fetches once. Items are requested only in doOnComplete, that
     * is, after the cover stream finishes without error, so a cover failure skips the items and
     * goes to onCompilationError.
     */
    fun loadCompilationDetails(compilationId: String, retry: Boolean = false, startPlayback: Boolean = false) {
        if (retry || compilationId != this.compilationId) {
            val requestWhenOnlineOrFail = q_2.just(connectivityState.currentType).whenOnlineOrFail {
                loadCompilationCover(compilationId)
            }
            disposables += requestWhenOnlineOrFail
                .doOnComplete {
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
        // Registers the shown cover with the bookmark repository.
        with(bookmarksManager) {
            addCover(compilation)
        }
        // A compilation without watch-next is still shown; the missing button is only tracked and
        // reported, with an empty title when no title text exists.
        if (compilation.watchNext == null) {
            val titleText = compilation.texts?.getTitleText() ?: ""
            tracker.track(
                ErrorEvent(
                    cluster = ScreenName.detail,
                    label = DetailsErrorMessages.watchNextButtonMissing,
                    detail = ErrorDetail.noData,
                    errorMessage = null,
                    extraProperties = mapOf(
                        ErrorEvent.ItemKey.ASSET_ID.value to compilationId,
                        ErrorEvent.ItemKey.ASSET_TITLE.value to titleText
                    )
                )
            )
            nonFatalReporter.report(WatchNextFailure(compilation.id, "Compilation", titleText))
        }
        // Playback starts regardless of whether watch-next was present.
        if (autoPlay) startPlayback(compilation)
    }

    /**
     * Replaces the whole header state with a full-screen error, so any cover shown earlier is
     * dropped.
     */
    private fun onCompilationError(compilationId: String, cause: Throwable) {
        tracker.trackEvent(ScreenEvent("Error", errorMessage(cause)))
        tracker.track(
            ErrorEvent(
                cluster = ScreenName.detail,
                label = DetailsErrorMessages.compilationDetailError,
                detail = ErrorCodes.from(cause),
                errorMessage = cause.message,
                extraProperties = mapOf(
                    ErrorEvent.ItemKey.ASSET_ID.value to compilationId
                )
            )
        )
        _coverLiveData.value = CompilationDetailHeaderUiState(
            isLoading = false,
            error = CompilationDetailStateError(
                cause = cause,
                fullScreen = true
            )
        )
        logger.activeSink()?.logInfo(cause) {
            "Failed to fetch compilation details for asset[$compilationId]"
        }
        nonFatalReporter.report(
            FetchFailure(compilationId, "Compilation", cause)
        )
    }

    /**
     * PageRequest is a data class, so the duplicate check compares id and offset by value. Calling
     * loadItems with offset 20 twice ignores the second call unless forceReload is set, while
     * offset 40 goes ahead. The request is recorded before it succeeds, so a failed page is not
     * re-fetched at the same offset without forceReload.
     */
    fun loadItems(compilationId: String, offset: Int = 0, limit: Int = 20, forceReload: Boolean = false) {
        val pageRequest = PageRequest(compilationId, offset)
        //Prevent duplicate requests
        if (pageRequest == this.pageRequest && !forceReload) {
            return
        }
        this.pageRequest = pageRequest
        val fetchItems = q_2.just(connectivityState.currentType).whenOnlineOrFail {
            fetchItems(compilationId, offset, limit)
        }.subscribe(
            { compilationDetailItemsUiState ->
                onItemsLoaded(compilationDetailItemsUiState)
            },
            { throwable ->
                onItemsError(compilationId, offset, throwable)
            }
        )
        // Adding the subscription to the shared disposables lets onCleared cancel page fetches
        // still in flight.
        fetchItems.addTo(disposables)
    }

    private fun onItemsLoaded(compilationDetailItemsUiState: CompilationDetailItemsUiState?) {
        _itemsLiveData.value = compilationDetailItemsUiState
    }

    /**
     * A page failure surfaces through the header state as a full-screen error, not through the
     * items state; the offset is sent as the pagination offset property.
     */
    private fun onItemsError(compilationId: String, page: Int, throwable: Throwable) {
        _coverLiveData.value = CompilationDetailHeaderUiState(
            isLoading = false,
            error = CompilationDetailStateError(cause = throwable, fullScreen = true)
        )
        logger.activeSink()?.logInfo(throwable) {
            " Failed to fetch compilation items for the asset[$compilationId]"
        }
        tracker.trackEvent(ScreenEvent("Error", errorMessage(throwable)))
        tracker.track(
            ErrorEvent(
                cluster = ScreenName.detail,
                label = DetailsErrorMessages.compilationItemsError,
                detail = ErrorCodes.from(throwable),
                errorMessage = throwable.message,
                extraProperties = mapOf(
                    ErrorEvent.ItemKey.ASSET_ID.value to compilationId,
                    ErrorEvent.ItemKey.PAGINATION_OFFSET.value to page.toString()
                )
            )
        )
        nonFatalReporter.report(ErrorWrapper(throwable))
    }

    /**
     * Does nothing until a compilation has been requested; otherwise it re-fetches with retry set
     * and autoplays only when the user has a free trial and isEnabled() is true.
     */
    override fun reload() {
        compilationId?.let { loadCompilationDetails(it, true, userSessionManager.hasFreeTrial() && isEnabled()) }
    }

    /**
     * Disposing stops all Rx work; coroutines in viewModelScope are cancelled by the framework
     * when the ViewModel is cleared. The displayed compilation's id is passed to removeBookmark on
     * the repository.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
        _coverLiveData.value?.compilation?.id?.let(bookmarksManager::removeBookmark)
    }

    /**
     * Each resume update patches both the header's watch-next item and the item list.
     */
    private fun observeResolveChanges() {
        viewModelScope.launch {
            resumeManager.observeUpdates(false).collect {
                updateWatchNextProgress(it)
                updateItemsResumePosition(it)
            }
        }
    }

    /**
     * Only items whose playableId equals the update's videoId change, and progress is derived from
     * each item's own duration; with no items state, the value stays null.
     */
    private fun updateItemsResumePosition(resumePosition: ResumePosition) {
        _itemsLiveData.value = _itemsLiveData.value?.copy(
            compilationItems = _itemsLiveData.value?.compilationItems.orEmpty().map {
                if (it.playableId == resumePosition.videoId) {
                    it.copy(resumePosition = VideoProgress.fromResumePosition(resumePosition, it.duration))
                } else {
                    it
                }
            }
        )
    }

    var pendingOffset: Int? = null

    /**
     * Data class equality compares both fields, which the duplicate check in loadItems relies on.
     */
    private data class PageRequest(val compilationId: String, val offset: Int)
    /**
     * Marks item-load failures as ImportantReport when sent to the non-fatal sink.
     */
    private class ErrorWrapper(cause: Throwable) : NonFatalReport.ImportantReport(cause)

    private fun trackBookmarkEvent(trackingScreenName: String) {
        tracker.track(
            CtaClickEvent(
                elementName = "bookmark",
                elementPosition = "bookmark",
                screenName = trackingScreenName
            )
        )
    }

    /**
     * Changes the header only when it holds a WatchNextCompilation whose item's video id matches
     * the update; the raw positionMillis is stored here, unlike list items, which go through
     * VideoProgress.
     */
    private fun updateWatchNextProgress(resumePosition: ResumePosition) {
        val compilationHeaderUiState = _coverLiveData.value ?: return
        val compilation = compilationHeaderUiState.compilation
        val watchNext = (compilation?.watchNext as? WatchNextCompilation) ?: return
        val currentResumeVideoId = watchNext.compilationItem?.video?.id

        if (resumePosition.videoId != currentResumeVideoId) {
            return
        }

        _coverLiveData.value =
            compilationHeaderUiState.copy(
                compilation = compilation.copy(
                    watchNext = watchNext.copy(
                        compilationItem = watchNext.compilationItem?.copy(
                            resumePosition = resumePosition.positionMillis
                        )
                    )
                )
            )
    }

    /**
     * The CTA click is tracked before the toggle, whatever its outcome.
     */
    fun toggleBookmark(asset: CompilationCover, trackingScreenName: String) {
        viewModelScope.launch {
            trackBookmarkEvent(trackingScreenName)
            when (val result = bookmarksManager.toggleBookmark(asset)) {
                is BookmarkResult.AuthenticationRequired -> {
                    eventSink.post(DetailsEvent.OpenAuthenticationScreen)
                    // After the authentication screen is opened, a child coroutine keeps
                    // collecting the bookmarked state. The header updates once the user has signed
                    // in, and any shown error is cleared. A later tap replaces it.
                    bookmarkCollectJob?.cancel()
                    bookmarkCollectJob = launch {
                        result.bookmarked.collect { bookmarked ->
                            _coverLiveData.value?.let { state ->
                                _coverLiveData.value = state.copy(
                                    compilation = state.compilation.copy(isBookmarked = bookmarked),
                                    error = null
                                )
                            }
                        }
                    }
                }
                is BookmarkResult.Error -> {
                    // A no-internet error shows an inline, non-full-screen message and is not
                    // tracked; any other error is tracked with the asset id when one is known,
                    // then shown inline. Both cases need an existing header state.
                    if (result.error is JoynError.NoInternet) {
                        _coverLiveData.value?.let { state ->
                            _coverLiveData.value = state.copy(
                                error = CompilationDetailStateError(
                                    messageRes = R.string.bookmark_internet_error_message,
                                    fullScreen = false
                                )
                            )
                        }
                    } else {
                        _coverLiveData.value?.let { state ->
                            tracker.track(
                                ErrorEvent(
                                    cluster = ScreenName.detail,
                                    label = DetailsErrorMessages.bookmarkTogglingError,
                                    detail = ErrorDetail.fromJoynError(result.error),
                                    errorMessage = result.error.cause?.message,
                                    extraProperties = compilationId?.let { mapOf<String, String>(ErrorEvent.ItemKey.ASSET_ID.value to it) }
                                )
                            )
                            _coverLiveData.value = state.copy(
                                error = CompilationDetailStateError(
                                    messageRes = R.string.bookmark_error_message,
                                    fullScreen = false
                                )
                            )
                        }
                    }
                }
                is BookmarkResult.Success -> {
                    // On success, the new bookmark value is written and any previous error is
                    // cleared.
                    _coverLiveData.value?.let { state ->
                        _coverLiveData.value = state.copy(
                            compilation = state.compilation.copy(isBookmarked = result.newBookmarkValue),
                            error = null
                        )
                    }
                }
            }
        }
    }
}
