/*
 * Loads a series' trailer and clip covers page by page and publishes them as
 * TrailerAndClipsViewState through viewState. loadClips records each request in lazyLoadingState
 * so that repeats are skipped, then subscribes to fetchClips. fetchClips asks SeriesCoverSource
 * for covers and merges them with the data already in state, and onPageLoaded stores the result.
 * Errors keep the current data, add the error to the state and are reported to the tracker. A call
 * with offset 0 must come first, since it creates the state object that later pages and errors
 * copy.
 */
package app.ui.seriesclips

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.detail.DetailsErrorMessages
import app.error2.ErrorEvent
import app.error2.ScreenName
import errors.ErrorCodes
import app.seasons.SeriesCoverSource
import app.tracking10.LegacyTracker
import de.renmezo.pluggable.core.cover.PlayableCover
import io.reactivex.Observable
import sp0.h_2

internal class SeriesClipsViewModel(
    private val seriesDetailInteractor: SeriesCoverSource,
    private val tracker: LegacyTracker,
    ) : ViewModel() {

    private val disposables = h_2()

    private var lazyLoadingState = LazyLoadingState()

    private val state = MutableLiveData<TrailerAndClipsViewState?>()
    val viewState: LiveData<TrailerAndClipsViewState?> = state

    private fun fetchClips(seriesId: String, numberOfItems: Int, offset: Int): Observable<TrailerAndClipsViewState> {
        return requestClips(seriesId, numberOfItems, offset)
            .observeOn(op0.a_2.a())
            .map { mergeClips(offset, it) }
    }

    /**
     * Earlier items are kept only when offset is above 0 and a state exists. For example, 20 held
     * items plus a 15-item page at offset 20 give 35 items and mark this as the last page. The
     * size check uses 20, not numberOfItems.
     */
    private fun mergeClips(offset: Int, clips: List<PlayableCover>): TrailerAndClipsViewState? = with(state.value) {
        val data = if (offset > 0 && this != null) this.data.orEmpty() else emptyList()
        // a page shorter than the requested default size is the last one
        val noMorePagesAvailable = clips.size < 20

        lazyLoadingState = lazyLoadingState.copy(noMorePagesAvailable = noMorePagesAvailable)

        val updatedData = mutableListOf<PlayableCover>().apply {
            addAll(data)
            addAll(clips)
        }.toList()

        // If no state exists yet, this yields null instead of a view state.
        return@with this?.copy(isLoading = false, data = updatedData)
    }

    private fun requestClips(seriesId: String, numberOfItems: Int, offset: Int): Observable<List<PlayableCover>> {
        return seriesDetailInteractor.getTrailerAndClipCovers(seriesId, numberOfItems, offset)
    }

    fun loadClips(seriesId: String, numberOfItems: Int = 20, offset: Int = 0) {

        val pageRequest = PageRequest(seriesId, offset)

        // Repeating the last seriesId and offset pair does nothing. Once noMorePagesAvailable is
        // set, every later call is skipped, offset 0 included, since nothing shown clears it.
        if (pageRequest != lazyLoadingState.lastPageRequest && !lazyLoadingState.noMorePagesAvailable) {

            lazyLoadingState = lazyLoadingState.copy(lastPageRequest = pageRequest)

            if (offset == 0) {
                // A first page replaces any old state with an empty loading one, dropping previous
                // data and error.
                state.value = TrailerAndClipsViewState(isLoading = true)
            }

            disposables.b(
                fetchClips(seriesId, numberOfItems, offset)
                    .subscribeOn(mq0.a_2.b())
                    .subscribe(::onPageLoaded) { error -> onPageError(seriesId, offset, error) }
            )
        }
    }

    private fun onPageLoaded(viewState: TrailerAndClipsViewState) {
        // Only isLoading and data are replaced, so an error from an earlier failed page stays in
        // the state.
        state.value = state.value?.copy(isLoading = false, data = viewState.data)
    }

    private fun onPageError(seriesId: String, offset: Int, error: Throwable) {
        state.value = state.value?.copy(error = error)
        trackError(
            seriesId,
            offset,
            error
        )
    }

    private fun trackError(
                           seriesId: String,
                           offset: Int,
                           error: Throwable) {
        val errorEvent = ErrorEvent(
            cluster = ScreenName.detail,
            label = DetailsErrorMessages.trailerAndClipsError,
            detail = ErrorCodes.from(error),
            errorMessage = error.message,
            extraProperties = mapOf(
                ErrorEvent.ItemKey.ASSET_ID.value to seriesId,
                ErrorEvent.ItemKey.PAGINATION_OFFSET.value to offset.toString()
            )
        )

        tracker.track(errorEvent)
    }

    fun setScrollPosition(scrollPosition: Int?) {
        // Storing null records 0, so getScrollPosition returns null only before the first call
        // here.
        lazyLoadingState = lazyLoadingState.copy(lastScrollPosition = scrollPosition ?: 0)
    }

    fun getScrollPosition(): Int? {
        return lazyLoadingState.lastScrollPosition
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    private data class LazyLoadingState(
        val lastPageRequest: PageRequest? = null,
        val lastScrollPosition: Int? = null,
        val noMorePagesAvailable: Boolean = false,
    )

    private data class PageRequest(
        val seriesId: String,
        val offset: Int,
    )
}
