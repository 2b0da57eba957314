@file:OptIn(UnstableApi::class)

package app.download2

import android.net.Uri
import androidx.media3.common.DrmInitData
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParser
import androidx.media3.exoplayer.offline.DownloadHelper
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads and parses the HLS media playlist at [hlsMediaItemUri] to find its [DrmInitData].
 * Returns null if no DRM is found or the playlist can't be loaded.
 */
fun resolveDrmInitData(
    hlsMediaItemUri: Uri,
    dataSourceFactory: DataSource.Factory,
): DrmInitData? = fetchDrmFromPlaylist(hlsMediaItemUri, dataSourceFactory)

/**
 * Looks up [DrmInitData] for a prepared [downloadHelper] on the IO dispatcher.
 * Returns null if none of the checks finds DRM.
 */
suspend fun loadDrmInitData(
    downloadHelper: DownloadHelper,
    dataSourceFactory: DataSource.Factory,
): DrmInitData? = withContext(Dispatchers.IO) {
    // Check 1: HLS manifest multivariant playlist sessionKeyDrmInitData.
    val manifest = downloadHelper.manifest
    if (manifest is HlsManifest) {
        val sessionKeyDrmInitData = manifest.multivariantPlaylist.sessionKeyDrmInitData
        // Only the first session key is returned; the rest are ignored.
        if (sessionKeyDrmInitData.isNotEmpty()) return@withContext sessionKeyDrmInitData[0]
    }

    // Check 2: Scan all formats for drmInitData.
    val mappedTrackInfo = downloadHelper.getMappedTrackInfo(/* periodIndex= */ 0)
    // Only period 0 is scanned, and only the first format of each track group.
    for (i in 0 until mappedTrackInfo.rendererCount) {
        val trackGroups = mappedTrackInfo.getTrackGroups(i)
        for (j in 0 until trackGroups.length) {
            val format = trackGroups[j].getFormat(0)
            if (format.drmInitData != null) return@withContext format.drmInitData
        }
    }

    // Check 3: Per-segment HLS key check on the first variant's media playlist.
    if (manifest is HlsManifest) {
        // Only the first variant's media playlist is fetched and probed.
        val variantUri = manifest.multivariantPlaylist.variants.firstOrNull()?.url
        if (variantUri != null) {
            return@withContext resolveDrmInitData(variantUri, dataSourceFactory)
        }
    }

    null
}

/**
 * Blocks on network I/O and parsing. loadDrmInitData calls it only from within Dispatchers.IO.
 */
private fun fetchDrmFromPlaylist(
    uri: Uri,
    dataSourceFactory: DataSource.Factory,
): DrmInitData? {
    return try {
        val dataSource = dataSourceFactory.createDataSource()
        val dataSpec = DataSpec(uri)
        val buffer = ByteArrayOutputStream()
        try {
            dataSource.open(dataSpec)
            val tmp = ByteArray(1024)
            var len: Int
            // read returns -1 at end of input. The playlist is copied into memory in 1024-byte chunks.
            while (dataSource.read(tmp, 0, tmp.size).also { len = it } != -1) {
                buffer.write(tmp, 0, len)
            }
            buffer.close()
        } finally {
            dataSource.close()
        }

        // If the URI returns a multivariant playlist instead of a media playlist, the cast fails
        // and the result is null.
        val playlist = HlsPlaylistParser().parse(
            uri,
            ByteArrayInputStream(buffer.toByteArray())
        ) as? HlsMediaPlaylist ?: return null

        // The first segment with DRM data wins. If no segment has any, the playlist-level
        // protectionSchemes are used, which may be null.
        playlist.segments?.firstNotNullOfOrNull { it.drmInitData }
            ?: playlist.protectionSchemes
    } catch (_: Exception) {
        null
    }
}
