/*
 * Configures the shared editorial lanes presenter for the sport type detail screen. The
 * constructor adapts its dependencies: app visibility states are turned from a flow into an Rx
 * observable, and session attribute updates are passed in their Rx form. The screen reports the
 * SPORT_TYPE screen type and excludes nine lane types. Auth and Alsalor flows are accepted only
 * from the sports type detail entry point. Callers must assign path before lanes are fetched,
 * because fetchLanes loads from that stored value.
 */
package sportdetail

import app.connectivity.ConnectivityState
import app.foreground.VisibilityStateSource
import app.lanes2.LaneFetcher
import app.lanes3.EditorialLanesPresenter
import app.lanes4.PageLanesException
import app.nonfatal.ErrorReportRegistry
import app.screen.ScreenType
import app.session2.UserSessionManager
import app.tracking10.LegacyTracker
import de.ixviren.legacy.navigation.AuthFragmentEntryPoint
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import editorial.lane.LaneHandlerRouter
import epg.model.LaneType
import epg.model.LaneType.BOOKMARK_LANE
import epg.model.LaneType.FEATURED_LANE
import epg.model.LaneType.GENRE_LANE
import epg.model.LaneType.HERO_LANE
import epg.model.LaneType.HIGHLIGHT_LANE
import epg.model.LaneType.LIVE_LANE
import epg.model.LaneType.RECO_FOR_YOU_LANE
import epg.model.LaneType.RESUME_LANE
import epg.model.LaneType.TV_CHANNEL_LANE
import kotlinx.coroutines.rx2.asObservable

class SportTypeDetailViewModel(
        lanesInteractor: LaneFetcher,
        connectivityState: ConnectivityState,
        tracker: LegacyTracker,
        userSessionManager: UserSessionManager,
        applicationForegroundState: VisibilityStateSource,
        laneHandlerFactory: LaneHandlerRouter
) : EditorialLanesPresenter(
        lanesInteractor,
        connectivityState,
        tracker,
        applicationForegroundState.visibilityStates().asObservable(),
        userSessionManager.updateAttributesRx(),
        laneHandlerFactory
) {
    var path: String? = null

    override val screenType: ScreenType
        get() = ScreenType.SPORT_TYPE

    /**
     * Lanes of these types are left out of this screen. The list is built anew on each read.
     */
    override val excludedTypes: List<LaneType>
        get() = listOf(
            HERO_LANE, FEATURED_LANE, RESUME_LANE, LIVE_LANE, RECO_FOR_YOU_LANE,
            TV_CHANNEL_LANE, HIGHLIGHT_LANE, BOOKMARK_LANE, GENRE_LANE
        )

    override fun isAllowedFragmentEntry(fragmentEntryPoint: AuthFragmentEntryPoint): Boolean {
        // Any other auth entry point is rejected for this screen.
        return fragmentEntryPoint == AuthFragmentEntryPoint.SPORTS_TYPE_DETAIL
    }

    /**
     * Alsalor flows are accepted only when they start from the sport type detail entry point.
     */
    override fun isAllowedAlsalorEntry(alsalorEntryPoint: AlsalorEntryPoint): Boolean {
        return alsalorEntryPoint == AlsalorEntryPoint.SPORTS_TYPE_DETAIL
    }


    override fun fetchLanes(isCalledFromOnViewCreated: Boolean,
                            startFromInitialState: Boolean,
                            path: String) {
        // The stored path is used instead of the passed one; without it nothing is loaded.
        val currentPath = this.path ?: let {
            // Reports a PageLanesException tagged with the screen name before returning early, so
            // the missing path is recorded as a nonfatal error.
            ErrorReportRegistry.instance.report(PageLanesException("SportTypeDetail"))
            return
        }

        super.fetchLanes(isCalledFromOnViewCreated, startFromInitialState, currentPath)
    }
}
