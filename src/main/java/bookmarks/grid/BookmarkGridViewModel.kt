/*
 * Backs a bookmark grid lane. It reloads the lane each time the bookmark repository's cover flow
 * emits, and it fetches pages from the lane cover mapper by skip offset. observeLane collects on
 * the IO dispatcher and switches to the main dispatcher for each refresh. refreshLane clears the
 * visible covers, resets the end flag and starts loadCovers from the base class. postLaneItems
 * replaces the lane contents directly.
 */
package bookmarks.grid

import androidx.lifecycle.viewModelScope
import app.bookmarks.BookmarkRepository
import app.connectivity.ConnectivityState
import app.coroutines.DispatcherProvider
import app.cover.lane.CoverLaneViewModel
import app.grid.LaneCoverMapper
import app.session2.UserManager
import app.teaser2.Resource
import app.tracking10.LegacyTracker
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.TrackableCover
import io.reactivex.Single
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.reactivex.disposables.CompositeDisposable
import resume.ResumeManager

class BookmarkGridViewModel(
    private val bookmarksManager: BookmarkRepository,
    private val gridInteractor: LaneCoverMapper,
    connectivityState: ConnectivityState,
    tracker: LegacyTracker,
    userSessionManager: UserManager,
    resumeManager: ResumeManager,
    private val dispatchers: DispatcherProvider,
) : CoverLaneViewModel(connectivityState, tracker, userSessionManager.updateAttributesRx(), resumeManager) {
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Observes the bookmarked covers of the [BookmarkRepository].
     * Whenever they change (a cover got bookmarked / unbookmarked)
     * we refresh the bookmarks list.
     */
    fun observeLane(laneId: String, laneType: String?) {
        // The collection runs in viewModelScope, so it is cancelled when the view model is
        // cleared; calling observeLane twice starts two collectors, and each emission then
        // triggers two refreshes.
        viewModelScope.launch(dispatchers.ioDispatcher()) {
            bookmarksManager.getCovers().collect {
                withContext(dispatchers.mainDispatcher()) {
                    refreshLane(laneId, laneType)
                }
            }
        }
    }

    private fun refreshLane(laneId: String, laneType: String?) {
        // A null value, before anything has loaded, counts as not loading, so the first emission
        // does load the lane.
        val currentLane = coversLiveData.value
        // we only reload the lane instantly if its not in loading state
        if (currentLane?.status != Resource.Status2.LOADING) {
            // the visible covers are getting cleared
            coversLiveData.postValue(Resource.success(emptyList()))
            // End-reached goes back to false before the reload, so the cleared lane is not treated
            // as fully loaded.
            setEndReached(false)
            loadCovers(laneId, laneType)
        }
    }

    /**
     * postValue lets this be called from any thread; the current covers are replaced wholesale by
     * a success resource holding the given list.
     */
    fun postLaneItems(items: List<Cover>) {
        coversLiveData.postValue(Resource.success(items))
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    override fun fetchLaneCovers(
        fetchId: String,
        laneType: String?,
        skip: Int,
        personalizedStandardLaneNeeded: Boolean,
        includeResumePosition: Boolean
    ): Single<List<TrackableCover>> {
        // Only skip is forwarded; fetchId, laneType and the personalization and resume flags have
        // no effect on what this grid fetches.
        return gridInteractor.fetchPagedLaneCovers(skip)
    }
}
