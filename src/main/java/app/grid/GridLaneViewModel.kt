/*
 * Loads the covers of one lane in pages of twenty through LaneCoverMapper, or takes a ready-made
 * list of covers directly. The base CoverLaneViewModel gets the user session's attribute-update
 * stream as its reload trigger, so a session attribute update can cause the lane to reload.
 */
package app.grid

import app.cover.lane.CoverLaneViewModel
import app.connectivity.ConnectivityState
import resume.ResumeManager
import app.session2.UserManager
import app.teaser2.Resource
import app.tracking10.LegacyTracker
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.TrackableCover
import io.reactivex.Single

class GridLaneViewModel(
    private val gridInteractor: LaneCoverMapper,
    connectivityState: ConnectivityState,
    tracker: LegacyTracker,
    userSessionManager: UserManager,
    resumeManager: ResumeManager
) : CoverLaneViewModel(
    connectivityState = connectivityState,
    tracker = tracker,
    reloadObservable = userSessionManager.updateAttributesRx(),
    resumeManager = resumeManager
) {
    fun submitItems(items: List<Cover>) {
        // Publishes the given covers to the base class's LiveData as a success resource, with no
        // fetch involved.
        coversLiveData.setValue(Resource.success(items))
    }

    override fun fetchLaneCovers(
        fetchId: String,
        laneType: String?,
        skip: Int,
        personalizedStandardLaneNeeded: Boolean,
        includeResumePosition: Boolean
    ): Single<List<TrackableCover>> {
        // The fetch id is used as the lane id, and the page size is fixed. For example, skip = 40
        // asks the repository for at most 20 assets starting at offset 40.
        return gridInteractor.fetchLaneCovers(
            laneId = fetchId,
            skip = skip,
            limit = 20,
            isPersonalized = personalizedStandardLaneNeeded,
            includeResumePosition = includeResumePosition
        )
    }
}
