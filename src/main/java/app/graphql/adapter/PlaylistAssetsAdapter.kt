/*
 * Converts a playlist lane between JSON and SingleBlockQuery.PlaylistLane. Each entry of the
 * playlistAssets list goes through PlaylistFragmentRefAdapter, with the same wrapper chain on read
 * and write.
 */
package app.graphql.adapter

import app.graphql.query.SingleBlockQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object PlaylistAssetsAdapter : a_2<SingleBlockQuery.PlaylistLane> {
    private val RESPONSE_NAMES: List<String> = listOf("playlistAssets")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): SingleBlockQuery.PlaylistLane {
        var assets: List<SingleBlockQuery.PlaylistAssets?>? = null
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> assets = b_2.a(b_2.b(b_2.c(PlaylistFragmentRefAdapter, true))).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Unlike the selection-page adapter, this one keeps null entries. Only a list that is null
        // as a whole falls back to pb.f_2.a with the key "playlistAssets".
        return SingleBlockQuery.PlaylistLane(
            assets = assets ?: pb.f_2.a(reader, "playlistAssets")
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: SingleBlockQuery.PlaylistLane) {
        writer.G("playlistAssets")
        b_2.a(b_2.b(b_2.c(PlaylistFragmentRefAdapter, true))).toJson(writer, customScalarAdapters, value.assets)
    }
}
