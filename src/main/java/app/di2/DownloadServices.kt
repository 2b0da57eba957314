/*
 * Wires up offline downloading and offline playback in a service locator. The download
 * configuration feeds an expiry calculator, and the repository wraps a DAO of the app's download
 * database. AssetDownloadManager2 combines these with JoynDownloadService's download manager, a
 * status updater, a listener, an image downloader and an OfflineDownloadManager that prepares each
 * download. The offline player reads downloaded media through that same service's download manager
 * and cache, and its tracker is given the registered DownloadManager2. The player is registered
 * with registerFactory, unlike the lazily registered services above it.
 */
package app.di2

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.datasource.cache.CacheDataSource
import app.coroutines.Runner
import app.download.VideoPlayerController
import app.offline.CachedPlayerFactory
import app.offline.OfflineMediaLoader
import app.offline.OfflinePlaybackTracker
import app.offline.OfflineTrackSelector
import kotlinx.coroutines.SupervisorJob
import androidx.media3.datasource.DefaultHttpDataSource
import app.download.DownloadConfiguration
import app.download.DownloadManager2
import app.download.DownloadRepository
import app.download2.AssetDownloadManager2
import app.download2.AssetExpiryChecker
import app.download2.DownloadEntryFactory
import app.download2.DownloadExpiryCalculator
import app.download2.DownloadListener
import app.download2.DownloadServiceClient
import app.download2.DownloadStatusUpdater
import app.download2.DownloadTrackSelector
import app.download2.DownloadTracker
import app.download2.ImageDownloader
import app.download2.OfflineDownloadManager
import app.download2.StorageSpaceChecker
import app.download3.DownloadDatabaseRepository
import app.download3.EntityToEntryMapper
import app.download3.EntryToEntityMapper
import app.nonfatal.NonFatalReportSink
import app.time.TimeProvider
import cast.request.PlaybackContentRepository
import de.ixviren.mobile.download.JoynDownloadService
import download.storage.DatabaseProvider2
import entitlement2.EntitlementRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import playback.source.PrivoTix
import playback2.PlaybackController
import servicelocator.ServiceLocator
import tracking.EventTracker

/**
 * Registers the offline downloads: [DownloadManager2] is [AssetDownloadManager2] on the app's download
 * database and the one media3 download manager of [JoynDownloadService]. Preparing a download asks
 * the content, entitlement and playlist-source services ([PlaybackContentRepository],
 * [EntitlementRepository], [PrivoTix]), which must be registered when the manager is first asked for.
 */
internal fun ServiceLocator.registerDownloadServices(appContext: Context) {
    // The download settings of SplashModule (a license's lifetimes; a downloaded asset plays in the app's player).
    registerLazyFactory(DownloadConfiguration::class.java) { locator ->
        TaskProvider.provideTask(
            SplashModule(),
            object : uw.a_2<PlaybackController> { override fun get() = locator[PlaybackController::class.java] },
            AppBuildModule(appContext).provideBuildType(),
        )
    }
    // The repository is built on the download DAO of the database that DatabaseProvider2 provides
    // for the app context, with one mapper for each direction between stored entity and entry.
    registerLazyFactory(DownloadRepository::class.java) { locator ->
        val database = DatabaseProvider2.provideDatabase(appContext)
        DownloadDatabaseRepository(
            DatabaseProvider2.DaoProvider().provideDownloadDao(database),
            EntityToEntryMapper(),
            EntryToEntityMapper(),
            locator[NonFatalReportSink::class.java],
        )
    }
    // Each object below is made once per run of this factory and handed to several parts, so the
    // parts that share the repository, scope, reporter, image downloader or status updater all
    // receive the same instances.
    registerLazyFactory(DownloadManager2::class.java) { locator ->
        val scope = locator[CoroutineScope::class.java]
        val reporter = locator[NonFatalReportSink::class.java]
        val repository = locator[DownloadRepository::class.java]
        val timeProvider = TimeProvider.System
        // A single expiry calculator, driven by the DownloadConfiguration, is shared by the entry
        // factory and by AssetDownloadManager2.
        val expiryCalculator = DownloadExpiryCalculator(locator[DownloadConfiguration::class.java])
        val imageDownloader = ImageDownloader(appContext, Dispatchers.IO, reporter)
        // The offline player further down makes its own separate call to
        // JoynDownloadService.downloadManager(appContext) for its media loader.
        val downloadManager = JoynDownloadService.downloadManager(appContext)
        val statusUpdater = DownloadStatusUpdater(downloadManager, repository)
        // This listener goes to AssetDownloadManager2 and also into DownloadTracker, together with
        // the EventTracker.
        val listener = DownloadListener(appContext, scope, repository, imageDownloader, statusUpdater, reporter)
        // The preparer resolves its three content services here, when the manager is built; its
        // track selector gets Dispatchers.Main, while the preparer itself is handed
        // Dispatchers.IO.
        val preparer =
            OfflineDownloadManager(
                appContext,
                locator[PlaybackContentRepository::class.java],
                locator[EntitlementRepository::class.java],
                locator[PrivoTix::class.java],
                StorageSpaceChecker(appContext),
                DefaultHttpDataSource.Factory(),
                DownloadEntryFactory(timeProvider, expiryCalculator),
                DownloadTrackSelector(Dispatchers.Main),
                Dispatchers.IO,
                reporter,
            )
        // DownloadServiceClient and AssetExpiryChecker are created only here; the checker reads
        // the same repository and clock as the other parts.
        AssetDownloadManager2(
            scope,
            Dispatchers.IO,
            appContext,
            repository,
            imageDownloader,
            preparer,
            timeProvider,
            expiryCalculator,
            DownloadServiceClient(appContext, reporter),
            downloadManager,
            statusUpdater,
            AssetExpiryChecker(repository, timeProvider, reporter),
            listener,
            DownloadTracker(listener, locator[EventTracker::class.java]),
        )
    }
    // The offline player (the omni controller's PlayerHolderImpl asks for one per offline playback, a destroyed one
    // is not reused): a downloaded video from the download cache, its player used on the main thread.
    registerFactory(VideoPlayerController::class.java) { locator ->
        val mainThread = Handler(Looper.getMainLooper())
        // downloads is passed both to OfflineMediaLoader and to OfflinePlaybackTracker, so both
        // use the registered DownloadManager2.
        val downloads = locator[DownloadManager2::class.java]
        // Each controller gets its own CoroutineScope with a SupervisorJob on
        // Dispatchers.Main.immediate, so one failing child coroutine does not cancel the others;
        // the tracker gets the app's shared scope instead.
        app.offline.PlaybackController(
            OfflineMediaLoader(JoynDownloadService.downloadManager(appContext), downloads, Dispatchers.IO),
            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
            object : Runner {
                // runBlock runs the block at once when called on the main thread and otherwise
                // posts it to the main looper, so a call from a background thread returns before
                // the block has run.
                override fun runBlock(block: () -> Unit) {
                    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainThread.post(block)
                }
            },
            CachedPlayerFactory(appContext, CacheDataSource.Factory().setCache(JoynDownloadService.cache(appContext))),
            OfflinePlaybackTracker(downloads, locator[NonFatalReportSink::class.java], locator[CoroutineScope::class.java]),
            OfflineTrackSelector(appContext),
        )
    }
}
