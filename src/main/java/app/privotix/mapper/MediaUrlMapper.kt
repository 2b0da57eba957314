/*
 * Derives the media URL from a MediaInfo2 id: live ids drop every "-24x7" substring, so
 * "news-24x7" becomes "news".
 */
package app.privotix.mapper

import media.playback.payload.MediaInfo2
import media.playback.payload.StreamType

class MediaUrlMapper {

    fun resolveUrl(mediaInfo: MediaInfo2): String = when (mediaInfo.streamType) {
        StreamType.Live -> mediaInfo.mediaId.replace("-24x7", "")
        StreamType.OnDemand -> mediaInfo.mediaId
    }
}
