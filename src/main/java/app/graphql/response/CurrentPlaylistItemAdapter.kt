/*
 * Converts the OnPlaylist variant of AssetRestrictionFragmentOnAsset, aliased here as
 * PlaylistData, to and from JSON through its single currentPlaylistItem field. Reading and writing
 * wrap AssetFieldAdapter the same way.
 */
package app.graphql.response

import app.graphql.response.AssetRestrictionFragmentOnAsset as PlaylistData

object CurrentPlaylistItemAdapter : pb.a_2<PlaylistData.OnPlaylist> {
    private val RESPONSE_NAMES = listOf("currentPlaylistItem")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): PlaylistData.OnPlaylist {
        var currentPlaylistItem: PlaylistData.CurrentPlaylistItem? = null

        // A result of 0 reads currentPlaylistItem, and any other result ends the loop. If the
        // field never appears, OnPlaylist is built with a null item.
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> currentPlaylistItem = pb.b_2.b(pb.b_2.d(AssetFieldAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return PlaylistData.OnPlaylist(
            currentPlaylistItem = currentPlaylistItem
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: PlaylistData.OnPlaylist) {
        writer.G("currentPlaylistItem")
        pb.b_2.b(pb.b_2.d(AssetFieldAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.currentPlaylistItem)
    }
}
