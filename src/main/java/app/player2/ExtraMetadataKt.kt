package app.player2

import app.tracking.VodEventMapper

// The playlist item type takes precedence over the asset content type
fun ExtraMetadata.resolveAssetId() =
    when {
        playlistItemType != null -> VodEventMapper.extraTypeName(playlistItemType)
        // When neither type is set, the result is the string "-1", never null.
        assetContentType != null -> VodEventMapper.vodTypeName(assetContentType)
        else -> "-1"
    }
