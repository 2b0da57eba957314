/*
 * Converts a load-ad payload into an ad resource, always using the payload's HLS media URL with
 * HLS format and copying the index, metadata and load unchanged.
 */
package ads.player

import ads4.AdResource
import ads4.LoadAdSourcePayload
import ads4.StreamSource
import ads4.VideoFormat

class PlaybackSourceMapper {
    fun toPlaybackSource(input: LoadAdSourcePayload): AdResource {
        return AdResource(
            adIndex = input.adIndex,
            videoSource = StreamSource(input.mediaFile.hls.url, VideoFormat.HLS),
            adMetadata = input.adMetadata,
            adLoad = input.adLoad,
        )
    }
}
