/*
 * Reads a CurrentPlaylistItemQuery playlist by first taking __typename and currentPlaylistItem
 * from the object, then rereading all of it as a playlist fragment. It builds a Playlist from the
 * three values. Writing emits the two keys and then lets the fragment adapter add its fields. It
 * mirrors NextPlaylistItemAdapter, with AssetAdapter in place of PlaylistAssetAdapter.
 */
package app.playlist.adapter

import app.graphql.response.PlaylistAdapter
import app.playback3.CurrentPlaylistItemQuery.CurrentPlaylistItem
import app.playback3.CurrentPlaylistItemQuery.Playlist

object PlaylistWithCurrentItemAdapter : pb.a_2<Playlist> {
    private val RESPONSE_NAMES = listOf("__typename", "currentPlaylistItem")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Playlist {
        var __typename: String? = null
        var currentPlaylistItem: CurrentPlaylistItem? = null

        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                // As in NextPlaylistItemAdapter, this key is wrapped with pb.b_2.d and false, 1,
                // null, and toJson below must keep the same wrapping.
                1 -> currentPlaylistItem = pb.b_2.b(pb.b_2.d(AssetAdapter, false, 1, null))
                    .fromJson(reader, customScalarAdapters) as CurrentPlaylistItem?
                else -> break
            }
        }

        // Rewind so the fragment reads the same object again
        reader.z()
        // PlaylistAdapter here is the imported app.graphql.response one, since an explicit import
        // outranks this package's own PlaylistAdapter object.
        val playlistFragment = PlaylistAdapter.fromJson(reader, customScalarAdapters)

        if (__typename == null) pb.f_2.a(reader, "__typename")

        return Playlist(
            __typename,
            currentPlaylistItem,
            playlistFragment
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Playlist) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)

        writer.G("currentPlaylistItem")
        pb.b_2.b(pb.b_2.d(AssetAdapter, false, 1, null))
            .toJson(writer, customScalarAdapters, value.currentPlaylistItem)

        PlaylistAdapter.toJson(writer, customScalarAdapters, value._playlistFragment)
    }
}
