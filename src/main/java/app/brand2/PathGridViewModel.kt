/*
 * Backs a cover grid for one path. fetchLaneCovers fulfils the CoverLaneViewModel contract by
 * treating fetchId as the path. loadPath separately resolves a path and publishes the outcome
 * through selectedPath. Subscriptions made here are held in disposables3.
 */
package app.brand2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.connectivity.ConnectivityState
import app.cover.lane.CoverLaneViewModel
import app.session2.UserManager
import app.tracking10.LegacyTracker
import de.renmezo.pluggable.core.cover.TrackableCover
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Single
import logging.Logger
import result.LookupResult
import resume.ResumeManager

class PathGridViewModel(
  private val pathGridInteractor: PathGridInteractor,
  connectivityState: ConnectivityState,
  tracker: LegacyTracker,
  userSessionManager: UserManager,
  resumeManager: ResumeManager,
) : CoverLaneViewModel(connectivityState, tracker, userSessionManager.updateAttributesRx(), resumeManager) {

  private val _selectedPath = MutableLiveData<String?>()
  val selectedPath: LiveData<String?> = _selectedPath

  private val disposables3 = CompositeDisposable()

  fun loadPath(path: String) {

    // postValue lets the callback run off the main thread. Empty results and errors both post
    // null, so observers cannot tell a missing path from a failed lookup.
    disposables3.add(pathGridInteractor.observePath(path).subscribe({ pathResult ->
      _selectedPath.postValue(
        when (pathResult) {
          is LookupResult.Empty -> null
          is LookupResult.Found -> pathResult.value
        }
      )
    },
      {
        _selectedPath.postValue(null)
        Logger.d(it)
      }
    ))
  }

  override fun onCleared() {
    // Disposing here stops a late lookup from posting to LiveData after the view model is cleared.
    disposables3.dispose()
    super.onCleared()
  }

  /**
   * The page size is always 20, whatever laneType or flags are passed.
   */
  override fun fetchLaneCovers(
    fetchId: String,
    laneType: String?,
    skip: Int,
    personalizedStandardLaneNeeded: Boolean,
    includeResumePosition: Boolean
  ): Single<List<TrackableCover>> = pathGridInteractor.loadCovers(skip, 20, fetchId)
    // widens the list of DetailsCover to a list of TrackableCover
    .map { it }
}
