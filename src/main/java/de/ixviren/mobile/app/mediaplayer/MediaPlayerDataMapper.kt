/*
 * Turns a navigation MediaPlayerKey into the JoynPlayerData the player needs: one asset id plus a
 * player content type mapped by PlayerContentTypeMapper.
 */
package de.ixviren.mobile.app.mediaplayer

import app.metadata.PlayerContentTypeMapper
import app.model2.ExtraType
import app.teaser2.VideoKind
import de.ixviren.legacy.navigation.JoynPlayerData
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey

class MediaPlayerDataMapper {

    /**
     * Parse assetId and content type from [key] and create a [JoynPlayerData].
     */
    fun toJoynPlayerData(key: MediaPlayerKey) : JoynPlayerData {
        val playlistItemType = key.playlistItemType
        // Without a playlist item type, the key's own asset id and content type are used. Any
        // listed playlist item type instead plays parentAssetId, or assetId when that is null, as
        // VideoKind.PLAYLIST_ITEM.
        val assetIdAndContentType: Pair<String, VideoKind> = if (playlistItemType == null) {
            Pair(key.assetId, key.assetContentType)
        } else {
            when(playlistItemType){
                ExtraType.EXTRA_TYPE_CLIP, ExtraType.EXTRA_TYPE_HIGHLIGHTS, ExtraType.EXTRA_TYPE_TRAILER,
                ExtraType.COMPILATION_ITEM_TYPE, ExtraType.OTHER ->
                    Pair(key.parentAssetId ?: key.assetId, VideoKind.PLAYLIST_ITEM)
            }
        }

        // The tracking event's assetType goes to the mapper as null when the key has no
        // videoRequestedTrackingEvent.
        return JoynPlayerData(assetIdAndContentType.first,
                PlayerContentTypeMapper.toPlayerContentType(assetIdAndContentType.second, key.videoRequestedTrackingEvent?.assetType))

    }
}
