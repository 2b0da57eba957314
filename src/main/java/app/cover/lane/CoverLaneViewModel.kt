/*
 * Loads a lane of covers page by page and publishes it as a Resource that carries loading, success
 * or error status alongside the current list. loadCovers resets state when the fetch id changes or
 * a reload is requested. Unless a load is running or the end was reached, it checks connectivity,
 * marks the list loading and asks the subclass's fetchLaneCovers for the next page. Each page is
 * appended, filtered to the supported cover kinds and republished. Resume-position updates from
 * ResumeManager rewrite matching sports match covers in place. A separate alsalor LiveData reports
 * grid success events for the most recently observed cover.
 */
package app.cover.lane

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.catalog2.ResumePosition
import app.connectivity.ConnectivityState
import app.connectivity.model.whenOnlineOrFail
import app.di.ReloadViewModel
import app.events3.ScreenEvent
import app.ixlania.clearValue
import app.rx.retry
import app.teaser2.Resource
import app.tracking10.LegacyTracker
import app.alsalor.LegacyAlsalorSuccessEvent
import app.alsalor.AlsalorEventBus
import de.renmezo.pluggable.core.cover.ClipCover
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.HighlightsExtraCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.SportTypeCover
import de.renmezo.pluggable.core.cover.SportsMatchCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.TrailerCover
import de.renmezo.pluggable.core.data.VideoProgress
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import de.renmezo.tracking.event.BaseTrackingEvent
import error.messages.errorMessage
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import resume.ResumeManager
import java.util.concurrent.TimeUnit

/**
 * Subclasses supply the page query through fetchLaneCovers; everything else (paging, status and
 * filtering) happens here.
 */
abstract class CoverLaneViewModel(
    private val connectivityState: ConnectivityState,
    private val tracker: LegacyTracker,
    reloadObservable: Observable<Unit>,
    protected val resumeManager: ResumeManager
) : ReloadViewModel(reloadObservable) {

    companion object {
        /**
         * This value is never passed to fetchLaneCovers, so the end check in onCoversLoaded only
         * holds if subclasses return pages of this size.
         */
        private const val PAGE_SIZE = 20
    }

    private var personalizedStandardLaneNeeded = false
    private var includeResumePosition = false
    private var alsalorSubscription: Disposable? = null
    /**
     * While true, loadCovers starts no further fetch; only a new fetch id or a reload sets it back
     * to false.
     */
    @Volatile
    private var endReached = false
    /**
     * The last id and lane type are kept so that reload can repeat the request.
     */
    private var lastFetchId: String? = null
    private var lastLaneType: String? = null
    /**
     * This count becomes the skip of the next request and is reset to 0 whenever the lane is
     * reset.
     */
    private var fetchedCount = 0
    private val disposables = CompositeDisposable()
    protected val coversLiveData = MutableLiveData<Resource<List<Cover>>>()
    val covers: LiveData<Resource<List<Cover>>> = coversLiveData

    /**
     * This is empty when there is no value yet or the Resource holds no data.
     */
    private val currentCovers: List<Cover> get() = coversLiveData.value?.data.orEmpty()

    /**
     * The collection runs in viewModelScope, so it lasts as long as the ViewModel.
     */
    init {
        viewModelScope.launch {
            resumeManager.observeUpdates(false).collect {
                applyResumePosition(it)
            }
        }
    }

    override fun reload() {
        // This does nothing before the first loadCovers call; passing true clears the list and
        // starts again from skip 0.
        lastFetchId?.run {
            loadCovers(this, lastLaneType, true, personalizedStandardLaneNeeded, includeResumePosition)
        }
    }

    override fun onCleared() {
        super.onCleared()

        disposables.dispose()
        // The alsalor subscription is kept out of disposables, because disposables.clear() in
        // loadCovers would otherwise cancel it on every lane reset.
        alsalorSubscription?.dispose()
    }

    fun resetAlsalor() {
        alsalorSubscription?.dispose()
        // Clearing the value stops a new observer from receiving the last success again.
        _alsalorState.clearValue()
    }

    fun loadCovers(
        fetchId: String,
        laneType: String? = null,
        isReloading: Boolean = false,
        personalizedStandardLaneNeeded: Boolean = false,
        includeResumePosition: Boolean = false
    ) {
        // Stored so that reload repeats the last request with the same flags.
        this.includeResumePosition = includeResumePosition
        this.personalizedStandardLaneNeeded = personalizedStandardLaneNeeded
        // For example, moving from id "a" to "b" empties the list and restarts at skip 0, while
        // calling again with "a" keeps the list and loads the next page.
        if (lastFetchId != fetchId || isReloading) {
            // Clearing cancels any fetch still running for the previous id, so its page cannot be
            // appended to the new list.
            disposables.clear()
            lastFetchId = fetchId
            lastLaneType = laneType
            setFilteredCovers(emptyList())
            fetchedCount = 0
            endReached = false
        }

        // The LOADING guard keeps two requests from running at once with the same fetchedCount as
        // skip, which would add the same page twice.
        if (coversLiveData.value?.status != Resource.Status2.LOADING && !endReached) {
            disposables.add(Observable.just(connectivityState.currentType)
                .whenOnlineOrFail { fetchCovers(fetchId, laneType, personalizedStandardLaneNeeded, includeResumePosition) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onCoversLoaded, ::onLoadError))
        }
    }

    abstract fun fetchLaneCovers(
        fetchId: String,
        laneType: String?,
        skip: Int,
        personalizedStandardLaneNeeded: Boolean,
        includeResumePosition: Boolean
    ): Single<List<TrackableCover>>

    protected fun setEndReached(endReached: Boolean) {
        this.endReached = endReached
    }

    fun observeAlsalor(watchCover: MediaPlayerKey, tracking: BaseTrackingEvent) {
        // Only the most recent cover waits for an alsalor result.
        alsalorSubscription?.dispose()
        alsalorSubscription = AlsalorEventBus.events
            .subscribe { onAlsalorResult(watchCover, tracking, it) }
    }

    private fun fetchCovers(
        fetchId: String,
        laneType: String?,
        personalizedStandardLaneNeeded: Boolean,
        includeResumePosition: Boolean
    ): Observable<List<TrackableCover>> {
        // Setting LOADING here, with the current covers kept, is what the guard in loadCovers
        // checks.
        coversLiveData.value = Resource.loading(currentCovers)
        return fetchCoversWithRetry(fetchId, laneType, personalizedStandardLaneNeeded, includeResumePosition).toObservable()
    }

    private fun onCoversLoaded(covers: List<TrackableCover>) {
        // A page shorter than PAGE_SIZE means there is nothing more to load
        endReached = covers.size < PAGE_SIZE
        // For example, pages of 20, 20 and 7 give fetchedCount 47 and set endReached on the third
        // page. The count includes covers that the filter removes, so the skip stays aligned with
        // the unfiltered source.
        fetchedCount += covers.size
        setFilteredCovers(currentCovers + covers)
        // An empty result after filtering is tracked as an error even though the status stays
        // success.
        if (coversLiveData.value?.data?.isEmpty() == true) {
            tracker.track(ScreenEvent("Error", "undefined error"))
        }
    }

    private fun onLoadError(throwable: Throwable) {
        tracker.track(ScreenEvent("Error", throwable.errorMessage()))
        // The covers loaded so far stay in the error Resource, so the list remains visible.
        coversLiveData.value = Resource.error(throwable, currentCovers)
    }

    private fun setFilteredCovers(covers: List<Cover>) {
        // Cover kinds not listed here are dropped, and every result is published as success.
        val filtered = covers.filter { it is ClipCover || it is SeriesCover || it is MovieCover || it is CompilationCover
                || it is SportsMatchCover || it is SportTypeCover || it is HighlightsExtraCover || it is TrailerCover }
        coversLiveData.value = Resource.success(filtered)
    }

    private fun onAlsalorResult(watchCover: MediaPlayerKey, tracking: BaseTrackingEvent, event: LegacyAlsalorSuccessEvent) {
        // Events from any other entry point are ignored. postValue lets the bus deliver events on
        // a non-main thread.
        if (event.entryPoint == AlsalorEntryPoint.GRID) {
            _alsalorState.postValue(AlsalorState.AlsalorSuccessful(watchCover, tracking))
        }
    }

    private val _alsalorState = MutableLiveData<AlsalorState>()
    val alsalorState: LiveData<AlsalorState> get() = _alsalorState

    sealed class AlsalorState {
        data class AlsalorSuccessful(val watchCover: MediaPlayerKey, val tracking: BaseTrackingEvent) : AlsalorState()
    }

    private fun applyResumePosition(resumePosition: ResumePosition) {
        val coversWithProgress = currentCovers.map {
            if (it is SportsMatchCover && it.playableId == resumePosition.videoId) {
                // The duration comes from the previous progress if there is one, then from the
                // cover itself, and otherwise 0.
                it.copy(resumePosition = VideoProgress.fromResumePosition(resumePosition, it.resumePosition?.durationMs ?: it.duration ?: 0L))
            } else {
                it
            }
        }
        val current = coversLiveData.value
        // The current status is kept, so an update that arrives during a load or after an error
        // does not turn the list into success.
        when (current?.status) {
            Resource.Status2.LOADING -> coversLiveData.value = Resource.loading(coversWithProgress)
            Resource.Status2.ERROR -> coversLiveData.value = Resource.error(current?.error, coversWithProgress)
            else -> setFilteredCovers(coversWithProgress)
        }
    }

    /**
     * The skip is the number of covers fetched so far, so each request continues after the previous
     * pages. For example, after two full pages of 20, the next call skips 40.
     */
    private fun fetchCoversWithRetry(
        fetchId: String,
        laneType: String?,
        personalizedStandardLaneNeeded: Boolean,
        includeResumePosition: Boolean
    ) = fetchLaneCovers(
        fetchId,
        laneType,
        fetchedCount,
        personalizedStandardLaneNeeded,
        includeResumePosition
    ).retry(3, 500, TimeUnit.MILLISECONDS, 2)
}
