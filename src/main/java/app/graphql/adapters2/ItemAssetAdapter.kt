/*
 * Maps a CurrentPlaylistItem, which holds one optional "asset", to and from JSON. The asset object
 * is handled by InteractivityEntryAdapter. PlaylistItemAdapter uses this adapter for its
 * currentPlaylistItem field.
 */
package app.graphql.adapters2

import app.blocks.PlaylistBlockQuery

object ItemAssetAdapter : pb.a_2<PlaylistBlockQuery.CurrentPlaylistItem> {
    private val RESPONSE_NAMES = listOf(
        "asset"
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): PlaylistBlockQuery.CurrentPlaylistItem {
        var asset: PlaylistBlockQuery.Asset1? = null

        while(true) {
            when(reader.b2(RESPONSE_NAMES)) {
                0 -> asset = pb.b_2.b(pb.b_2.c(InteractivityEntryAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response without "asset" gives CurrentPlaylistItem(asset = null).
        return PlaylistBlockQuery.CurrentPlaylistItem(
            asset = asset
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: PlaylistBlockQuery.CurrentPlaylistItem) {
        writer.G("asset")
        pb.b_2.b(pb.b_2.c(InteractivityEntryAdapter, true)).toJson(writer, customScalarAdapters, value.asset)
    }
}
