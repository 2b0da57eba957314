/*
 * View model for one discovery page's editorial lanes, built on EditorialLanesPresenter, which
 * receives app visibility states converted from a flow to an Observable and the user attribute
 * updates. Before lanes are fetched, the page title must be set in page; fetchLanes turns it into
 * a path. A personalization observer started at construction reloads the Sport page after a
 * successful selection. onCleared disposes the subscriptions this class holds before the presenter
 * clears itself.
 */
package app.discovery2

import app.connectivity.ConnectivityState
import app.foreground.VisibilityStateSource
import app.lanes2.LaneFetcher
import app.lanes3.EditorialLanesPresenter
import app.logging.untaggedLogger
import app.nonfatal.ErrorReportRegistry
import app.nonfatal.NonFatalReport
import app.screen.ScreenType
import app.session2.UserManager
import app.tracking10.LegacyTracker
import de.ixviren.legacy.navigation.AuthFragmentEntryPoint
import de.ixviren.mobile.app.personalization.PersonalizationSelectionManager
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import editorial.lane.LaneHandlerRouter
import io.reactivex.disposables.Disposables
import kotlinx.coroutines.rx2.asObservable

class DiscoveryLanesViewModel(
    lanesInteractor: LaneFetcher,
    connectivityState: ConnectivityState,
    tracker: LegacyTracker,
    userSessionManager: UserManager,
    applicationForegroundState: VisibilityStateSource,
    personalizationSelectionManager: PersonalizationSelectionManager,
    laneHandlerFactory: LaneHandlerRouter
) : EditorialLanesPresenter(
    lanesInteractor,
    connectivityState,
    tracker,
    applicationForegroundState.visibilityStates().asObservable(),
    userSessionManager.updateAttributesRx(),
    laneHandlerFactory
) {
    private var stateDisposable = Disposables.empty()
    private var personalizationDisposable = Disposables.empty()
    private val logger by untaggedLogger()

    /**
     * Must be set before fetchLanes runs. When it is null, fetchLanes reports a minor nonfatal and
     * logs instead of fetching; a title that toPath does not list makes toPath throw.
     */
    var page: String? = null

    init {
        // The disposable is kept so that onCleared can end this observer, which otherwise runs for
        // the view model's whole life.
        personalizationDisposable = personalizationSelectionManager.observeState { state ->
            onPersonalizationChanged(state)
        }
    }

    // Reload the Sport page after a successful personalization selection.
    private fun onPersonalizationChanged(state: PersonalizationSelectionManager.SelectionState) {
        if (state is PersonalizationSelectionManager.SelectionState.Success && page == "Sport") {
            reload()
        }
    }

    override val screenType: ScreenType
        get() = ScreenType.DISCOVER

    override fun isAllowedFragmentEntry(fragmentEntryPoint: AuthFragmentEntryPoint): Boolean {
        return (fragmentEntryPoint == AuthFragmentEntryPoint.DISCOVERY)
    }

    override fun isAllowedAlsalorEntry(alsalorEntryPoint: AlsalorEntryPoint): Boolean {
        return (alsalorEntryPoint == AlsalorEntryPoint.DISCOVERY)
    }

    override fun fetchLanes(
        isCalledFromOnViewCreated: Boolean,
        startFromInitialState: Boolean,
        path: String
    ) {
        // The path passed to the superclass comes from page rather than from the path argument;
        // for example "Filme" becomes "/filme".
        page?.let {
            super.fetchLanes(isCalledFromOnViewCreated, startFromInitialState, toPath(it))
        } ?: ErrorReportRegistry.instance.report(LanesException("Page is null while trying to fetch lanes.")).also {
            logger.error { "Page is null while trying to fetch lanes." }
        }
    }

    /**
     * Only the five titles listed here map to a path; any other value throws
     * IllegalArgumentException.
     */
    private fun toPath(page : String) =
        when (page) {
            "News" -> "/news"
            "Serien" -> "/serien"
            "Filme" -> "/filme"
            "Sport" -> "/sport"
            "Barrierefrei" -> "/barrierefreie-inhalte"
            else -> throw IllegalArgumentException("Can't build path to LandingPage for Page[$page]")
        }

    /**
     * Both disposables are disposed before super.onCleared runs.
     */
    override fun onCleared() {
        personalizationDisposable.dispose()
        stateDisposable.dispose()
        super.onCleared()
    }

    private class LanesException(message: String) : NonFatalReport.MinorReport(message)
}
