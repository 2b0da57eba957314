/*
 * Maps each VideoMimeType to the VideoFormat of the same name. The when has no else branch, so a
 * new constant fails to compile until it is mapped here.
 */
package ads.player

import ads4.VideoFormat
import de.ixviren.omniplayer.api.VideoMimeType

class VideoMimeTypeMapper {
    fun mapMimeType(mimeType: VideoMimeType): VideoFormat {
        return when (mimeType) {
            VideoMimeType.DASH -> VideoFormat.DASH
            VideoMimeType.HLS -> VideoFormat.HLS
            VideoMimeType.WEBM -> VideoFormat.WEBM
            VideoMimeType.MP4 -> VideoFormat.MP4
            VideoMimeType.HSS -> VideoFormat.HSS
        }
    }
}
