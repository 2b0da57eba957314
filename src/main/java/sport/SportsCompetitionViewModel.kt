package sport

import androidx.lifecycle.LiveData
import app.connectivity.ConnectivityState
import app.foreground.VisibilityStateSource
import app.lanes2.LaneFetcher
import app.lanes3.EditorialEvent
import app.lanes3.EditorialLanesPresenter
import app.lanes3.LanesState
import app.lanes4.PageLanesException
import app.eventsink.EventSource
import app.nonfatal.ErrorReportRegistry
import app.screen.ScreenType
import app.session2.UserSessionManager
import app.tracking10.LegacyTracker
import de.ixviren.legacy.navigation.AuthFragmentEntryPoint
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import editorial.lane.LaneHandlerRouter
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.rx2.asObservable

/**
 * The sports competition page's lanes (SportsCompetitionFragment): the editorial lanes of the
 * competition's page, whose path comes from the page's arguments ([setExtraMetadata]) before the
 * first fetch.
 */
class SportsCompetitionViewModel(
    lanesInteractor: LaneFetcher,
    connectivityState: ConnectivityState,
    tracker: LegacyTracker,
    userSessionManager: UserSessionManager,
    applicationForegroundState: VisibilityStateSource,
    laneHandlerFactory: LaneHandlerRouter,
) : EditorialLanesPresenter(
    lanesInteractor,
    connectivityState,
    tracker,
    applicationForegroundState.visibilityStates().asObservable(),
    userSessionManager.updateAttributesRx(),
    laneHandlerFactory,
) {
    private var metadata: String? = null

    /** The competition page's path; null until the fragment sets it from its arguments. */
    val extraMetadata: String? get() = metadata

    val lanesState: LiveData<LanesState> get() = stateLiveData

    val events: StateFlow<EventSource<EditorialEvent>> get() = viewState

    override val screenType: ScreenType get() = ScreenType.OTHER

    fun setExtraMetadata(metadata: String) {
        this.metadata = metadata
    }

    /** The first visible lane is the one the user is looking at. */
    fun updateFirstVisibleItem(position: Int) = onLaneSelected(position)

    override fun isAllowedFragmentEntry(fragmentEntryPoint: AuthFragmentEntryPoint): Boolean =
        fragmentEntryPoint == AuthFragmentEntryPoint.SPORTS_COMPETITION

    override fun isAllowedAlsalorEntry(alsalorEntryPoint: AlsalorEntryPoint): Boolean =
        alsalorEntryPoint == AlsalorEntryPoint.SPORTS_COMPETITION

    /** Loads the stored competition path, whatever path is passed; without one, reports and loads nothing. */
    override fun fetchLanes(isCalledFromOnViewCreated: Boolean, startFromInitialState: Boolean, path: String) {
        val currentPath = metadata ?: run {
            ErrorReportRegistry.instance.report(PageLanesException("SportsCompetition"))
            return
        }
        super.fetchLanes(isCalledFromOnViewCreated, startFromInitialState, currentPath)
    }
}
