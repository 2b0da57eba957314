package app.player2

import app.tracking.extraTypeName
import app.tracking.vodTypeName

// The playlist item type takes precedence over the asset content type
fun ExtraMetadata.resolveAssetId() =
    when {
        playlistItemType != null -> playlistItemType.extraTypeName()
        // When neither type is set, the result is the string "-1", never null.
        assetContentType != null -> assetContentType.vodTypeName()
        else -> "-1"
    }
