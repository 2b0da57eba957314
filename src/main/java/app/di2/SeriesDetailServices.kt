package app.di2

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import app.bookmarks.BookmarkRepository
import app.cast.dialog.ChromecastStateStore
import app.catalog.SeriesRepository
import app.connectivity.ConnectivityState
import app.core2.ContentRepository
import app.detail.VodPlaybackViewModel
import app.download.DownloadModeProvider
import app.download.LanletraChecker
import app.image.MaskGenerator
import app.legacy.navigation.NavigationController
import app.nonfatal.NonFatalReportSink
import app.playerlaunch.PlaybackLauncher
import chromecast2.ChromecastView
import de.ixviren.mobile.app.mediaplayer.MediaPlayerDataMapper
import de.ixviren.mobile.app.navigation.DirectionsBuilder
import featureflags.FeatureFlags
import javax.inject.Provider
import app.pelrarex.PelraRexViewModel
import app.seasons.LaneStateStore
import app.seasons.SeriesCoverSource
import app.seasons.SeriesDetailViewModel
import app.session2.UserManager
import app.tracking10.LegacyTracker
import assetdetails.AssetDetailsTabFragment
import de.ixviren.mobile.app.detail.series.format.FormatSeriesDetailFragment
import de.ixviren.mobile.app.detail.series.format.tabs.folgen.EpisodesTabFragment
import de.ixviren.mobile.app.detail.series.format.tabs.folgen.SeriesEpisodesViewModel
import de.ixviren.mobile.app.navigation.BottomNavController
import app.localization.LocaleProvider
import app.detail.helper.AssetDetailViewHelper
import app.ui.format.EpisodeFormatter
import app.ui.util.StringSource
import py.Country
import resume.ResumeManager
import servicelocator.ServiceLocator
import uihelpers.BitmapHolder

/**
 * What the series detail screen needs: the series, its tabs config and its seasons' episodes
 * (SeriesCoverSource over the built SeriesRepository), its view models (a new one for each screen:
 * the series, the episodes tab's seasons and the detail base's playback), and the members of the
 * screen, its episodes tab and its details tab.
 */
internal fun ServiceLocator.registerSeriesDetailServices(appContext: Context) {
    registerLazyFactory(SeriesCoverSource::class.java) { locator ->
        SeriesCoverSource(locator[SeriesRepository::class.java], locator[UserManager::class.java], locator[LanletraChecker::class.java])
    }
    registerFactory(SeriesDetailViewModel::class.java) { locator ->
        SeriesDetailViewModel(
            locator[SeriesCoverSource::class.java], locator[ConnectivityState::class.java], locator[ResumeManager::class.java],
            locator[UserManager::class.java], locator[BookmarkRepository::class.java], locator[LegacyTracker::class.java],
            locator[PelraRexViewModel::class.java], locator[NonFatalReportSink::class.java],
        )
    }
    registerFactory(SeriesEpisodesViewModel::class.java) { locator ->
        SeriesEpisodesViewModel(
            locator[SeriesCoverSource::class.java], locator[ConnectivityState::class.java], locator[ResumeManager::class.java],
            locator[UserManager::class.java], locator[ContentRepository::class.java], LaneStateStore(),
            locator[DownloadModeProvider::class.java],
        )
    }
    registerFactory(VodPlaybackViewModel::class.java) { locator ->
        VodPlaybackViewModel(locator[UserManager::class.java], locator[ResumeManager::class.java], locator[ContentRepository::class.java])
    }
}

/** The series detail screen's view models, for the fragment component's factory; null for any other. */
internal fun ServiceLocator.seriesDetailViewModel(modelClass: Class<*>): ViewModel? =
    when (modelClass) {
        SeriesDetailViewModel::class.java -> this[SeriesDetailViewModel::class.java]
        SeriesEpisodesViewModel::class.java -> this[SeriesEpisodesViewModel::class.java]
        VodPlaybackViewModel::class.java -> this[VodPlaybackViewModel::class.java]
        else -> null
    }

/** The members of the series detail screen's base (app.detail.BaseDetailFragment). */
internal fun ServiceLocator.injectSeriesDetail(fragment: FormatSeriesDetailFragment, activity: Activity, bottomNavController: BottomNavController) {
    val navigator = this[NavigationController::class.java]
    fragment.navigator = navigator
    fragment.playbackNavigator = playbackLauncher(activity, bottomNavController)
    fragment.maskGenerator = MaskGenerator()
    fragment.userManager = this[UserManager::class.java]
    fragment.contentStore = this[ContentRepository::class.java]
    fragment.chromecastViewStateProvider = this[ChromecastStateStore::class.java]
    fragment.bitmapReference = this[BitmapHolder::class.java]
    fragment.assetDetailViewHelper = AssetDetailViewHelper()
    fragment.timeFormatter = EpisodeFormatter(this[StringSource::class.java])
}

/** The members of the episodes tab's playback base (app.playback.vod.PlaybackFragment). */
internal fun ServiceLocator.injectEpisodesTab(fragment: EpisodesTabFragment, activity: Activity, bottomNavController: BottomNavController) {
    fragment.navigator = this[NavigationController::class.java]
    fragment.playbackNavigator = playbackLauncher(activity, bottomNavController)
}

/** The details tab's locale (the tenant's), for its production countries and years. */
internal fun ServiceLocator.injectAssetDetailsTab(fragment: AssetDetailsTabFragment) {
    fragment.localeProvider = LocaleProvider(this[Country::class.java])
}

/** The player is opened as the activity's component opens it. */
private fun ServiceLocator.playbackLauncher(activity: Activity, bottomNavController: BottomNavController): PlaybackLauncher {
    val featureFlags = this[FeatureFlags::class.java]
    return PlaybackLauncher(
        this[NavigationController::class.java], featureFlags,
        DirectionsBuilder(bottomNavController, this[NonFatalReportSink::class.java], featureFlags, activity),
        Provider { this[playback2.PlaybackController::class.java] }, bottomNavController,
        Provider { this[ChromecastView::class.java] }, MediaPlayerDataMapper(),
    )
}
