/*
 * Adapts the editorial lanes presenter to the Pelvetec landing page. It passes the base class the
 * visibility states, converted from a flow to an Rx observable, and the user attribute updates. It
 * accepts only Pelvetec entry points. Lane fetching uses a path stored by setPath, so setPath must
 * run before any fetch; otherwise the fetch is reported as a non-fatal and skipped. When the user
 * becomes VIP while a player key is available, an open-player event is posted.
 */
package app.pelvetec

import androidx.lifecycle.viewModelScope
import de.ixviren.legacy.navigation.AuthFragmentEntryPoint
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import app.connectivity.ConnectivityState
import app.foreground.VisibilityStateSource
import app.lanes2.LaneFetcher
import app.lanes3.EditorialEvent
import app.lanes3.EditorialLanesPresenter
import app.logging.Logger
import app.logging.untaggedDelegate
import app.nonfatal.ErrorReportRegistry
import app.player.CurrentPlayerKeyHolder
import app.screen.ScreenType
import app.session2.UserManager
import app.tracking10.LegacyTracker
import editorial.lane.LaneHandlerRouter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asObservable

class PelvetecLanesViewModel(
    lanesInteractor: LaneFetcher,
    connectivityState: ConnectivityState,
    tracker: LegacyTracker,
    userSessionManager: UserManager,
    foregroundState: VisibilityStateSource,
    laneHandlerFactory: LaneHandlerRouter,
) : EditorialLanesPresenter(
    lanesInteractor,
    connectivityState,
    tracker,
    foregroundState.visibilityStates().asObservable(),
    userSessionManager.updateAttributesRx(),
    laneHandlerFactory,
) {

    /**
     * Stays null until setPath is called; fetchLanes reads this field instead of its own path
     * argument.
     */
    private var path: String? = null

    private val logger: Logger by untaggedDelegate()

    init {
        // The collection runs in viewModelScope, so it stops when the view model is cleared.
        userSessionManager.observeVip()
            .onEach { isVip ->
                if (isVip && CurrentPlayerKeyHolder.isAvailable) {
                    // currentKey is read separately from isAvailable, so it can still be null
                    // here; in that case nothing is posted.
                    CurrentPlayerKeyHolder.currentKey?.let { mediaPlayerKey ->
                        eventSink.post(EditorialEvent.OpenPlayer(mediaPlayerKey))
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    override val screenType: ScreenType get() {
        return ScreenType.OTHER
    }

    /**
     * Only the Pelvetec entry points are accepted here and in the alsalor check.
     */
    override fun isAllowedFragmentEntry(fragmentEntryPoint: AuthFragmentEntryPoint): Boolean {
        return fragmentEntryPoint == AuthFragmentEntryPoint.PELVETEC
    }

    /**
     * This mirrors the fragment check for alsalor entry points, accepting only PELVETEC.
     */
    override fun isAllowedAlsalorEntry(alsalorEntryPoint: AlsalorEntryPoint): Boolean {
        return alsalorEntryPoint == AlsalorEntryPoint.PELVETEC
    }

    /**
     * Must be called before the base class triggers fetchLanes, or that fetch is skipped.
     */
    fun setPath(path: String) {
        this.path = path
    }

    override fun fetchLanes(
        isCalledFromOnViewCreated: Boolean,
        startFromInitialState: Boolean,
        path: String
    ) {
        // The path parameter is ignored. The stored path is copied to a local so the null check
        // smart-casts and stays valid for the super call.
        val localPath = this.path
        if (localPath == null) {
            val message = "Can't fetch lanes on Pelvetec Landing Page because path is null."
            ErrorReportRegistry.report(MissingPathException(message))
            logger.error(null) { message }
            return
        }
        super.fetchLanes(isCalledFromOnViewCreated, startFromInitialState, localPath)
    }
}
