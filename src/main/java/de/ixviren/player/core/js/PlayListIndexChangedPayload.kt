/*
 * Serializable payload carrying the current playlist index and length, plus the item at that
 * index.
 */
package de.ixviren.player.core.js

import de.ixviren.player.core.models.ContentType
import kotlinx.serialization.Serializable

@Serializable
data class PlayListIndexChangedPayload(
    val playlistIndex: Int,
    val playlistLength: Int,
    val playlistItem: PlaylistItem,
) {
    /**
     * Both fields have defaults, so a payload missing assetId or contentType still deserializes.
     */
    @Serializable
    data class PlaylistItem(
        val assetId: String? = null,
        val contentType: ContentType = ContentType.Unknown,
    )
}
