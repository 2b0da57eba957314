/*
 * Registers the search screen's services on the locator and gives the fragment component two entry
 * points: a view model lookup and a member injector. SearchViewModel's factory resolves
 * SearchPagerFactory, VoiceSearch and SearchConfigProvider from the same locator, so those
 * registrations feed it. Every lookup sits inside a lambda or a Provider, so it runs only when
 * that factory or provider is invoked. injectSearch builds the playback launcher from the activity
 * and bottom navigation that the caller passes in.
 */
package app.di2

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import app.catalog.AssetRepository
import app.catalog2.AssetConfig
import app.connectivity.ConnectivityState
import app.coroutines.DispatcherProvider
import app.legacy.navigation.NavigationController
import app.nonfatal.NonFatalReportSink
import app.paging.DispatchedPager
import app.playback.ui.PlaybackTrackingFactory
import app.playerlaunch.PlaybackLauncher
import app.session2.UserManager
import app.tracking3.TrackingViewModel
import build.BuildType
import chromecast2.ChromecastView
import config2.ConfigRepository
import de.ixviren.mobile.app.mediaplayer.MediaPlayerDataMapper
import de.ixviren.mobile.app.navigation.BottomNavController
import de.ixviren.mobile.app.navigation.DirectionsBuilder
import de.ixviren.mobile.app.search.v2.SearchFragment
import de.ixviren.mobile.app.search.v2.SearchFragment_MembersInjector
import de.ixviren.mobile.app.search.v2.SearchPagerFactory
import de.ixviren.mobile.app.search.v2.SearchResultUiMapper
import de.ixviren.mobile.app.search.v2.SearchViewModel
import de.ixviren.mobile.app.search.v2.VoiceSearchIntentResolver
import de.ixviren.mobile.app.search.voicesearch.VoiceSearch
import device2.DevicePlatform
import featureflags.FeatureFlags
import de.renmezo.pluggable.core.cover.ImageUrlResolver
import javax.inject.Provider
import search.ConfigSearchConfigProvider
import search.SearchConfigProvider
import servicelocator.ServiceLocator
import time.TimeFormatter
import tracking.EventTracker

/**
 * What the search screen needs: the search query's pages of results (the catalog's search, mapped to
 * cards), the voice search, the search settings of the config service, and its view model, a new one
 * for each screen.
 */
internal fun ServiceLocator.registerSearchServices(appContext: Context) {
    // The search settings come from the config repository, and SearchViewModel receives this
    // provider as its last argument.
    registerLazyFactory(SearchConfigProvider::class.java) { locator -> ConfigSearchConfigProvider(locator[ConfigRepository::class.java]) }
    // Voice search is built from the context given to the registration, not from an activity.
    registerLazyFactory(VoiceSearch::class.java) { VoiceSearch(appContext) }
    // Each resolution builds a fresh AssetRepository, a result mapper with its own TimeFormatter,
    // and a pager bound to the IO dispatcher, so pagers built for separate screens share none of
    // these.
    registerFactory(SearchPagerFactory::class.java) { locator ->
        SearchPagerFactory(
            AssetRepository(locator[apollo.ApolloClient::class.java], locator[AssetConfig::class.java]),
            SearchResultUiMapper(TimeFormatter()),
            DispatchedPager(locator[DispatcherProvider::class.java].ioDispatcher()),
        )
    }
    // Like the pager, this is registered with registerFactory. The tracking factory's image
    // resolver is chosen from the device type read from appContext, and the IO dispatcher and the
    // other collaborators are looked up when the view model is built.
    registerFactory(SearchViewModel::class.java) { locator ->
        SearchViewModel(
            locator[DispatcherProvider::class.java].ioDispatcher(),
            locator[SearchPagerFactory::class.java],
            locator[VoiceSearch::class.java],
            locator[VoiceSearchIntentResolver::class.java],
            locator[UserManager::class.java],
            locator[ConnectivityState::class.java],
            PlaybackTrackingFactory(ImageUrlResolver.create(DevicePlatform.fromContext(appContext).deviceType)),
            locator[ChromecastView::class.java],
            locator[EventTracker::class.java],
            locator[TrackingViewModel.Factory::class.java],
            locator[SearchConfigProvider::class.java],
        )
    }
}

/** The search screen's view model, for the fragment component's factory; null for any other. */
internal fun ServiceLocator.searchViewModel(modelClass: Class<*>): ViewModel? =
    if (modelClass == SearchViewModel::class.java) this[SearchViewModel::class.java] else null

/** The members of the search screen, as the fragment component injects them. */
internal fun ServiceLocator.injectSearch(
    fragment: SearchFragment, activity: Activity, bottomNavController: BottomNavController, buildType: BuildType,
) {
    // Both are fetched once, so within one injection the fragment's navigator, the launcher's
    // navigator and the launcher's flags are the same instances.
    val navigator = this[NavigationController::class.java]
    val featureFlags = this[FeatureFlags::class.java]
    SearchFragment_MembersInjector.injectNavigator(fragment, navigator)
    // The player is opened as the activity's component opens it.
    SearchFragment_MembersInjector.injectPlaybackNavigator(
        fragment,
        PlaybackLauncher(
            navigator, featureFlags, DirectionsBuilder(bottomNavController, this[NonFatalReportSink::class.java], featureFlags, activity),
            Provider { this[playback2.PlaybackController::class.java] }, bottomNavController,
            Provider { this[ChromecastView::class.java] }, MediaPlayerDataMapper(),
        ),
    )
    // The build type comes from the caller, not from the locator.
    SearchFragment_MembersInjector.injectAppBuildType(fragment, buildType)
}
