/*
 * Turns a media asset and its optional playback properties into a content playback request,
 * translating the asset's stream type and passing the caller's start position through unchanged.
 */
package app.player.control

import asset.model.MediaAsset
import asset.model.PlaybackProperties
import asset.model.StreamType as AssetStreamType
import media.playback.payload.ContentPlaybackRequest
import media.playback.payload.MediaInfo2
import media.playback.payload.StreamType

class AssetContentMapper {

    fun createContent(
        asset: MediaAsset,
        assetMetadata: PlaybackProperties?,
        initialPosition: Long?
    ): ContentPlaybackRequest {

        val streamType: StreamType = when (asset.type) {
            AssetStreamType.Vod -> StreamType.OnDemand
            AssetStreamType.Live -> StreamType.Live
        }
        // A null properties object, or a TITLE value that is not a String, gives a null title
        // instead of failing.
        val title: String? =
            assetMetadata?.getProperty(PlaybackProperties.PlaybackProperty.TITLE) as? String
        val mediaInfo = MediaInfo2(
            mediaId = asset.id,
            streamType = streamType,
            title = title
        )
        return ContentPlaybackRequest(mediaInfo, initialPosition)
    }
}
