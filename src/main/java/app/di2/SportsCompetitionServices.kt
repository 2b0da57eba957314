package app.di2

import android.content.Context
import androidx.lifecycle.ViewModel
import app.connectivity.ConnectivityState
import app.foreground.VisibilityStateSource
import app.lanes2.LaneFetcher
import app.session2.UserManager
import app.tracking10.LegacyTracker
import editorial.lane.LaneHandlerRouter
import servicelocator.ServiceLocator
import sport.SportsCompetitionViewModel

/**
 * The sports competition page (SportsCompetitionFragment, action_sportsCompetitionFragment): its view
 * model loads the competition page's editorial lanes with the same services as the sport type page's.
 */
internal fun ServiceLocator.registerSportsCompetitionServices(appContext: Context) {
    registerFactory(SportsCompetitionViewModel::class.java) { locator ->
        SportsCompetitionViewModel(
            locator[LaneFetcher::class.java], locator[ConnectivityState::class.java], locator[LegacyTracker::class.java],
            locator[UserManager::class.java], locator[VisibilityStateSource::class.java], locator[LaneHandlerRouter::class.java],
        )
    }
}

/** The competition page's view model, for the fragment component's factory; null for other classes. */
internal fun ServiceLocator.sportsCompetitionViewModel(modelClass: Class<*>): ViewModel? =
    if (modelClass == SportsCompetitionViewModel::class.java) this[SportsCompetitionViewModel::class.java] else null
