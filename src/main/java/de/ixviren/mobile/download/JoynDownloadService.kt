package de.ixviren.mobile.download

import android.app.Notification
import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadNotificationHelper
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.Scheduler
import java.io.File
import java.util.concurrent.Executors

/**
 * The foreground service that runs the offline downloads of the one media3 [DownloadManager] of the
 * app. Callers reach it only through the companion: [start], [addDownload] and [removeDownload].
 */
class JoynDownloadService :
    DownloadService(
        FOREGROUND_NOTIFICATION_ID,
        DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
        CHANNEL_ID,
        R.string.download_channel_name,
        R.string.download_channel_description,
    ) {
    private val notificationHelper by lazy { DownloadNotificationHelper(this, CHANNEL_ID) }

    override fun getDownloadManager(): DownloadManager = downloadManager(this)

    // No scheduler: downloads waiting for their requirements resume when the app starts the service again.
    override fun getScheduler(): Scheduler? = null

    override fun getForegroundNotification(
        downloads: MutableList<Download>,
        notMetRequirements: Int,
    ): Notification =
        notificationHelper.buildProgressNotification(
            this,
            R.drawable.ic_download,
            null,
            null,
            downloads,
            notMetRequirements,
        )

    companion object {
        private const val FOREGROUND_NOTIFICATION_ID = 4711
        private const val CHANNEL_ID = "download_channel"
        private const val DOWNLOAD_FOLDER = "downloads"
        private const val DOWNLOAD_THREADS = 4

        @Volatile
        private var manager: DownloadManager? = null

        @Volatile
        private var downloadCache: SimpleCache? = null

        /**
         * The app's single media3 [DownloadManager], made on first use; the service and the app's
         * download classes share it, so both see the same downloads.
         */
        fun downloadManager(context: Context): DownloadManager =
            manager ?: synchronized(this) {
                manager ?: run {
                    val appContext = context.applicationContext
                    val databaseProvider = StandaloneDatabaseProvider(appContext)
                    val folder = File(appContext.getExternalFilesDir(null) ?: appContext.filesDir, DOWNLOAD_FOLDER)
                    val cache = SimpleCache(folder, NoOpCacheEvictor(), databaseProvider).also { downloadCache = it }
                    DownloadManager(
                        appContext,
                        databaseProvider,
                        cache,
                        DefaultHttpDataSource.Factory(),
                        Executors.newFixedThreadPool(DOWNLOAD_THREADS),
                    ).also { manager = it }
                }
            }

        /** The cache that [downloadManager] downloads into: the offline player plays the downloaded videos from it. */
        fun cache(context: Context): SimpleCache = downloadCache ?: downloadManager(context).let { downloadCache!! }

        /** Starts the service so that it resumes the downloads of [assetId] and the others it holds. */
        fun start(context: Context, assetId: String) {
            DownloadService.start(context, JoynDownloadService::class.java)
        }

        fun addDownload(context: Context, downloadRequest: DownloadRequest) {
            DownloadService.sendAddDownload(context, JoynDownloadService::class.java, downloadRequest, false)
        }

        fun removeDownload(context: Context, assetId: String) {
            DownloadService.sendRemoveDownload(context, JoynDownloadService::class.java, assetId, false)
        }
    }
}
