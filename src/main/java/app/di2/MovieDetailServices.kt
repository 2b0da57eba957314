/*
 * Registers, lazily, the movie detail screen's repositories, download check, backdrop holder and
 * recommendations interactor, and as plain factories its two view models; the other functions hand
 * those view models out and fill the screen's fields by hand. The view model lookup answers the
 * fragment component's factory by exact class. The inject functions set the fragment's and the
 * recommendations lane's fields from the same locator. Every dependency is read inside a lambda or
 * an inject call, so it must be registered only before that lambda runs or that function is
 * called, not before this register function runs.
 */
package app.di2

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.bookmarks.BookmarkRepository
import app.catalog.MovieExtrasRepository
import app.catalog.SegmentRepository
import app.connectivity.ConnectivityState
import app.cover.mapping.MovieExtraAltResponseMapper
import app.detail.helper.AssetDetailViewHelper
import app.download.DownloadButtonController
import app.download.DownloadModeProvider
import app.download.LanletraChecker
import app.download2.ItemMapper
import app.download2.RemoteItemRepository
import app.legacy.navigation.NavigationController
import app.nonfatal.NonFatalReportSink
import app.playerlaunch.PlaybackLauncher
import app.session2.UserManager
import app.tracking.list.TrackingEventQueue
import app.tracking10.LegacyTracker
import app.ui.NavigationHelper
import app.ui.format.EpisodeFormatter
import app.ui.util.StringSource
import chromecast2.ChromecastView
import de.ixviren.mobile.app.detail.movie.InjectableMovieDetailFragment
import de.ixviren.mobile.app.detail.movie.MovieDetailFragment
import de.ixviren.mobile.app.detail.movie.MovieDetailViewModel
import de.ixviren.mobile.app.detail.recommendations.RecommendationsInteractor
import de.ixviren.mobile.app.detail.recommendations.RecommendationsSectionView
import de.ixviren.mobile.app.detail.recommendations.RecommendationsViewModel
import de.ixviren.mobile.app.mediaplayer.MediaPlayerDataMapper
import de.ixviren.mobile.app.navigation.BottomNavController
import de.ixviren.mobile.app.navigation.DirectionsBuilder
import device2.DeviceNameSupplier
import featureflags.FeatureFlags
import javax.inject.Provider
import network.apollo.ApolloExecutor
import resume.ResumeManager
import servicelocator.ServiceLocator
import uihelpers.AdsMarkingGate
import uihelpers.BitmapHolder
import uihelpers.DateTextFormatter

/**
 * What the movie detail screen needs: the movie's detail and watch-next queries, the download
 * availability check of offline mode, its recommendations, the blurred backdrop it hands to the
 * more-info screen, and its view models, a new one for each screen.
 */
internal fun ServiceLocator.registerMovieDetailServices(appContext: Context) {
    // Built on the Apollo client, with a new alternative-response mapper each time this factory
    // runs.
    registerLazyFactory(MovieExtrasRepository::class.java) { locator ->
        MovieExtrasRepository(locator[apollo.ApolloClient::class.java], MovieExtraAltResponseMapper())
    }
    // The LanletraChecker type is served by RemoteItemRepository, which runs its queries through
    // the ApolloExecutor rather than the Apollo client used above.
    registerLazyFactory(LanletraChecker::class.java) { locator ->
        RemoteItemRepository(locator[ApolloExecutor::class.java], ItemMapper())
    }
    registerLazyFactory(BitmapHolder::class.java) { BitmapHolder() }
    // The SegmentRepository is made here and held only by this interactor; the device name comes
    // from the locator.
    registerLazyFactory(RecommendationsInteractor::class.java) { locator ->
        RecommendationsInteractor(SegmentRepository(locator[apollo.ApolloClient::class.java]), locator[DeviceNameSupplier::class.java])
    }
    // Named arguments pin each lookup to its parameter. The lookups run on every call, so each
    // view model gets whatever instances those registrations hand out at that moment.
    registerFactory(MovieDetailViewModel::class.java) { locator ->
        MovieDetailViewModel(
            movieRepository = locator[MovieExtrasRepository::class.java],
            connectivityState = locator[ConnectivityState::class.java],
            resumeManager = locator[ResumeManager::class.java],
            userSessionManager = locator[UserManager::class.java],
            bookmarksManager = locator[BookmarkRepository::class.java],
            tracker = locator[LegacyTracker::class.java],
            downloadAccessPolicy = locator[DownloadModeProvider::class.java],
            lanletraStatusDataSource = locator[LanletraChecker::class.java],
            nonFatalReporter = locator[NonFatalReportSink::class.java],
        )
    }
    // Shares ConnectivityState and LegacyTracker with the detail view model through the same
    // locator types.
    registerFactory(RecommendationsViewModel::class.java) { locator ->
        RecommendationsViewModel(
            locator[RecommendationsInteractor::class.java], locator[ConnectivityState::class.java], locator[LegacyTracker::class.java],
        )
    }
}

/** The movie detail screen's view models, for the fragment component's factory; null for any other. */
internal fun ServiceLocator.movieDetailViewModel(modelClass: Class<*>): ViewModel? =
    when (modelClass) {
        // Matching is on the exact class, so a subclass of either view model falls through to
        // null.
        MovieDetailViewModel::class.java -> this[MovieDetailViewModel::class.java]
        RecommendationsViewModel::class.java -> this[RecommendationsViewModel::class.java]
        else -> null
    }

/** The members of the movie detail screen (its base's and its own), as the fragment component injects them. */
internal fun ServiceLocator.injectMovieDetail(fragment: MovieDetailFragment, activity: Activity, bottomNavController: BottomNavController) {
    // The shared base members go in first, then the four fields only the movie screen has.
    injectDetailBase(fragment, activity, bottomNavController)
    fragment.tagsVisibilityChecker = this[AdsMarkingGate::class.java]
    // A new DateTextFormatter for each injected fragment, built over the locator's StringSource.
    fragment.textBuilder = DateTextFormatter(this[StringSource::class.java])
    fragment.nonFatalReporter = this[NonFatalReportSink::class.java]
    fragment.downloadButtonController = this[DownloadButtonController::class.java]
}

/** The members of the detail base that the movie and compilation screens share. */
internal fun ServiceLocator.injectDetailBase(
    fragment: InjectableMovieDetailFragment<*>, activity: Activity, bottomNavController: BottomNavController,
) {
    // Looked up once and used both as the fragment's navigator and inside the playback launcher,
    // so both navigate through one instance.
    val navigator = this[NavigationController::class.java]
    // FeatureFlags likewise goes to both the launcher and its DirectionsBuilder; the player
    // controller and the Chromecast view are wrapped in Providers, so they are looked up only when
    // the launcher asks for them.
    val featureFlags = this[FeatureFlags::class.java]
    fragment.navigator = navigator
    // The player is opened as the activity's component opens it.
    fragment.playbackNavigator = PlaybackLauncher(
        navigator, featureFlags, DirectionsBuilder(bottomNavController, this[NonFatalReportSink::class.java], featureFlags, activity),
        Provider { this[playback2.PlaybackController::class.java] }, bottomNavController,
        Provider { this[ChromecastView::class.java] }, MediaPlayerDataMapper(),
    )
    // Read from the locator, unlike the helper and formatter below, which are built fresh for each
    // fragment.
    fragment.bitmapReference = this[BitmapHolder::class.java]
    fragment.assetDetailViewHelper = AssetDetailViewHelper()
    fragment.timeFormatter = EpisodeFormatter(this[StringSource::class.java])
}

/** The members of the movie detail screen's recommendations lane. */
internal fun ServiceLocator.injectRecommendationsSection(
    view: RecommendationsSectionView, activity: Activity, bottomNavController: BottomNavController,
) {
    // One tracker lookup feeds both the lane's tracker field and its TrackingEventQueue, so queued
    // events reach the same tracker.
    val tracker = this[LegacyTracker::class.java]
    view.navigator = this[NavigationController::class.java]
    view.tracker = tracker
    view.collector = TrackingEventQueue(tracker)
    view.userSessionManager = this[UserManager::class.java]
    view.tagsVisibilityChecker = this[AdsMarkingGate::class.java]
    view.bottomNavController = bottomNavController
    // The activity must be a FragmentActivity; any other activity makes this cast throw
    // ClassCastException, after the fields above are already set.
    view.primaryNavigationFragmentAccessor = NavigationHelper((activity as FragmentActivity).supportFragmentManager)
}
