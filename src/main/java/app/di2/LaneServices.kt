package app.di2

import android.content.Context
import app.catalog.CompetitionLaneRepository
import app.catalog.LaneRepository
import app.catalog.SportsHeaderLaneRepository
import app.lanes2.LaneFetcher
import app.mapper.SportMapper2
import app.mapper.SportsCompetitionMapper2
import app.session2.UserManager
import py.Country
import servicelocator.ServiceLocator
import uihelpers.LaneVisibilityNotifier

/**
 * Registers what the editorial pages' lanes load and are injected with: the [LaneFetcher] that
 * loads a lane's covers (sports header lanes from their competition/sport pages, the others from
 * the layout service), and one [LaneVisibilityNotifier] the standard lanes report to.
 */
internal fun ServiceLocator.registerLaneServices(appContext: Context) {
    registerLazyFactory(LaneFetcher::class.java) { locator ->
        LaneFetcher(
            locator[LaneRepository::class.java],
            CompetitionLaneRepository(locator[apollo.ApolloClient::class.java], SportsCompetitionMapper2()),
            SportsHeaderLaneRepository(locator[apollo.ApolloClient::class.java], SportMapper2()),
            locator[UserManager::class.java],
            locator[Country::class.java],
        )
    }
    registerLazyFactory(LaneVisibilityNotifier::class.java) { LaneVisibilityNotifier() }
}
