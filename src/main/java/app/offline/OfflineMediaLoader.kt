/*
 * Loads what is needed to play a downloaded entry offline, running on the IO dispatcher. It joins
 * the entry's metadata from DownloadManager2 with the request stored in the media3 download index,
 * both found by entryId. It then rebuilds a MediaItem with Widevine DRM settings. A missing record
 * fails the check, and that or any other error becomes a failed Result2.
 */
package app.offline

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.offline.DownloadManager
import app.download.DownloadManager2
import app.result.Result2
import de.ixviren.foundation.result.JoynError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class OfflineMediaLoader(
    private val downloadManager: DownloadManager,
    private val joynDownloadManager: DownloadManager2,
    private val ioDispatcher: CoroutineDispatcher,
) {
    suspend fun loadOfflinePlayerData(entryId: String): Result2<OfflinePlayerData> =
        withContext(ioDispatcher) {
            try {
                // Reads only the current snapshot of the observed downloads without waiting for
                // updates; if several entries share the id, the first one wins.
                val entry = joynDownloadManager.observeDownloads().value.firstOrNull {
                    it.entryId == entryId
                }
                val download = downloadManager.downloadIndex.getDownload(entryId)
                val request = download?.request
                check(entry != null && request != null) {
                    "Download entry or media item not found for id: $entryId"
                }
                // Rebuild the downloaded item with the stored Widevine key set
                val mediaItem = request.toMediaItem().buildUpon()
                    .setDrmConfiguration(
                        MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                            .setLicenseUri(entry.licenseUrl)
                            .setKeySetId(entry.keySetId?.bytes)
                            .build(),
                    ).build()

                Result2.success(OfflinePlayerData(entry = entry, mediaItem = mediaItem))
            } catch (e: Throwable) {
                // Rethrown so that cancelling the calling coroutine propagates instead of turning
                // into a failure result.
                if (e is CancellationException) {
                    throw e
                }
                Result2.failure(JoynError.RunCatchingError(e))
            }
        }
}
