package ads.player

import ads4.AdResource
import ads4.LoadAdSourcePayload
import ads4.StreamSource
import ads4.VideoFormat

class PlaybackSourceMapper {
    fun toPlaybackSource(input: LoadAdSourcePayload): AdResource {
        return AdResource(
            adIndex = input.adIndex,
            streamSource = StreamSource(input.mediaFile.source.url, VideoFormat.HLS),
            tracking = input.adMetadata,
            expires = input.adLoad,
        )
    }
}
