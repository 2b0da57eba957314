/*
 * Fetches either a source URL or a full video source for media, reports failure through Result,
 * and can cancel its work.
 */
package app.model

import de.ixviren.omniplayer.api.VideoSource
import media.playback.payload.MediaInfo2

interface PrivoTix {

    suspend fun fetchSourceUrl(
        mediaInfo: MediaInfo2
    ): Result<String>

    suspend fun fetchVideoSource(
        mediaInfo: MediaInfo2,
        entitlementToken: String?,
        linearAdReplacement: String?
    ): Result<VideoSource>

    fun cancel()
}
