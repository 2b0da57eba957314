/*
 * Registers the sources and view models of the legacy grids, hands those view models out by class,
 * and fills a grid fragment's injected fields. The lane cover mapper and the path grid interactor
 * are registered lazily and shared. The three view models go through registerFactory and pull
 * those shared objects from the locator. legacyGridViewModel is the lookup the fragment
 * component's factory uses. injectLegacyGrid sets the base fragment's members, plus a text builder
 * for genre grids.
 */
package app.di2

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import app.bookmarks.BookmarkRepository
import app.brand2.PathGridInteractor
import app.brand2.PathGridViewModel
import app.catalog.LaneRepository
import app.catalog.PathLookupRepository
import app.connectivity.ConnectivityState
import app.coroutines.DispatcherProvider
import app.grid.GridLaneViewModel
import app.grid.LaneCoverMapper
import app.legacy.navigation.NavigationController
import app.nonfatal.NonFatalReportSink
import app.playback.ui.PlaybackTrackingFactory
import app.playerlaunch.PlaybackLauncher
import app.session2.UserManager
import app.tracking10.LegacyTracker
import app.ui.util.StringSource
import bookmarks.grid.BookmarkGridViewModel
import chromecast2.ChromecastView
import de.ixviren.mobile.app.grid.genre.LegacyGenreGridFragment
import de.ixviren.mobile.app.mediaplayer.MediaPlayerDataMapper
import de.ixviren.mobile.app.navigation.BottomNavController
import de.ixviren.mobile.app.navigation.DirectionsBuilder
import de.renmezo.pluggable.core.cover.ImageUrlResolver
import device2.DevicePlatform
import featureflags.FeatureFlags
import gridbase.BaseGridFragment
import javax.inject.Provider
import resume.ResumeManager
import servicelocator.ServiceLocator
import uihelpers.AdsMarkingGate
import uihelpers.DateTextFormatter

/**
 * What the legacy grids need (gridbase.BaseGridFragment: bookmarks, a brand's page, a lane's "see all", a genre page):
 * the lane and path cover sources and the grids' view models, a new one for each screen.
 */
internal fun ServiceLocator.registerLegacyGridServices(appContext: Context) {
    // BookmarkGridViewModel and GridLaneViewModel both take this mapper from the locator.
    registerLazyFactory(LaneCoverMapper::class.java) { locator -> LaneCoverMapper(locator[LaneRepository::class.java]) }
    // Path lookups run on the locator's ApolloClient; the lane repository is the same key
    // LaneCoverMapper reads.
    registerLazyFactory(PathGridInteractor::class.java) { locator ->
        PathGridInteractor(locator[LaneRepository::class.java], PathLookupRepository(locator[apollo.ApolloClient::class.java]))
    }
    // Each view model takes connectivity, the legacy tracker, the user manager and the resume
    // manager; only the bookmark grid also needs the bookmark repository and the dispatchers.
    registerFactory(BookmarkGridViewModel::class.java) { locator ->
        BookmarkGridViewModel(
            locator[BookmarkRepository::class.java], locator[LaneCoverMapper::class.java], locator[ConnectivityState::class.java],
            locator[LegacyTracker::class.java], locator[UserManager::class.java], locator[ResumeManager::class.java],
            locator[DispatcherProvider::class.java],
        )
    }
    registerFactory(PathGridViewModel::class.java) { locator ->
        PathGridViewModel(
            locator[PathGridInteractor::class.java], locator[ConnectivityState::class.java], locator[LegacyTracker::class.java],
            locator[UserManager::class.java], locator[ResumeManager::class.java],
        )
    }
    registerFactory(GridLaneViewModel::class.java) { locator ->
        GridLaneViewModel(
            locator[LaneCoverMapper::class.java], locator[ConnectivityState::class.java], locator[LegacyTracker::class.java],
            locator[UserManager::class.java], locator[ResumeManager::class.java],
        )
    }
}

/** The legacy grids' view models, for the fragment component's factory; null for any other. */
internal fun ServiceLocator.legacyGridViewModel(modelClass: Class<*>): ViewModel? =
    when (modelClass) {
        // Matching is by class equality, so only these three exact classes resolve; a subclass or
        // any other class gives null.
        BookmarkGridViewModel::class.java -> this[BookmarkGridViewModel::class.java]
        PathGridViewModel::class.java -> this[PathGridViewModel::class.java]
        GridLaneViewModel::class.java -> this[GridLaneViewModel::class.java]
        else -> null
    }

/** The members of a legacy grid (its base's), as the fragment component injects them after the legacy screen's. */
internal fun ServiceLocator.injectLegacyGrid(fragment: BaseGridFragment, activity: Activity, bottomNavController: BottomNavController) {
    // Looked up once, so fragment.navigator, the launcher and its directions builder get the same
    // navigator and flags objects. The launcher's PlaybackController and ChromecastView are
    // wrapped in Providers, so those lookups happen only when the launcher calls get, not during
    // injection.
    val navigator = this[NavigationController::class.java]
    val featureFlags = this[FeatureFlags::class.java]
    fragment.tagsVisibilityChecker = this[AdsMarkingGate::class.java]
    fragment.userSessionManager = this[UserManager::class.java]
    fragment.navigator = navigator
    // The player is opened as the activity's component opens it.
    fragment.playbackNavigator = PlaybackLauncher(
        navigator, featureFlags, DirectionsBuilder(bottomNavController, this[NonFatalReportSink::class.java], featureFlags, activity),
        Provider { this[playback2.PlaybackController::class.java] }, bottomNavController,
        Provider { this[ChromecastView::class.java] }, MediaPlayerDataMapper(),
    )
    // Image URLs for playback tracking follow the device type read from the activity.
    fragment.playbackTrackingFactory = PlaybackTrackingFactory(ImageUrlResolver.create(DevicePlatform.fromContext(activity).deviceType))
    // The smart cast lets only LegacyGenreGridFragment get a date text formatter; other grids get
    // no textBuilder set here.
    if (fragment is LegacyGenreGridFragment) fragment.textBuilder = DateTextFormatter(this[StringSource::class.java])
}
