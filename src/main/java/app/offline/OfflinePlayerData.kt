/*
 * Pairs a download entry with its media item rebuilt for offline playback.
 */
package app.offline

import androidx.media3.common.MediaItem
import app.download.DownloadEntry

data class OfflinePlayerData(
    val entry: DownloadEntry,
    val mediaItem: MediaItem,
)
