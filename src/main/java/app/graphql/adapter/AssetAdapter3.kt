/*
 * Maps a playlist item with one asset field between JSON and PlaylistItem. The asset value goes
 * through ClipOrExtraAdapter wrapped by b_2.c and then b_2.b. The same wrapped chain is built in
 * both fromJson and toJson, so reading and writing stay symmetric.
 */
package app.graphql.adapter

import app.graphql.query.PlaybackController as PlayerPlaylistMetadataByPlaylistIdQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object AssetAdapter3 : a_2<PlayerPlaylistMetadataByPlaylistIdQuery.PlaylistItem> {
    private val RESPONSE_NAMES: List<String> = listOf("asset")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): PlayerPlaylistMetadataByPlaylistIdQuery.PlaylistItem {
        var asset: PlayerPlaylistMetadataByPlaylistIdQuery.AssetAlt? = null
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> asset = b_2.b(b_2.c(ClipOrExtraAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // asset has no fallback, unlike fields read with pb.f_2.a, so it stays null when the loop
        // ends before index 0 is matched.
        return PlayerPlaylistMetadataByPlaylistIdQuery.PlaylistItem(
            asset = asset
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: PlayerPlaylistMetadataByPlaylistIdQuery.PlaylistItem) {
        writer.G("asset")
        b_2.b(b_2.c(ClipOrExtraAdapter, true)).toJson(writer, customScalarAdapters, value.asset)
    }
}
