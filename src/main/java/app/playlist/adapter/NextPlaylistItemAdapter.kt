/*
 * Reads a NextPlaylistItemQuery playlist in two passes. The first picks out __typename and
 * nextPlaylistItem. The second rereads the whole object as a playlist fragment. Writing emits both
 * keys and then the fragment's fields into the same object.
 */
package app.playlist.adapter

import app.graphql.response.PlaylistAdapter
import app.playback3.NextPlaylistItemQuery.NextPlaylistItem
import app.playback3.NextPlaylistItemQuery.Playlist as Playlist1

object NextPlaylistItemAdapter : pb.a_2<Playlist1> {
    private val RESPONSE_NAMES = listOf("__typename", "nextPlaylistItem")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Playlist1 {
        var __typename: String? = null
        var nextPlaylistItem: NextPlaylistItem? = null

        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                // nextPlaylistItem is wrapped with pb.b_2.d and the arguments false, 1, null,
                // rather than with pb.b_2.c and true as the single-key adapters do. toJson below
                // uses the same wrapping.
                1 -> nextPlaylistItem = pb.b_2.b(pb.b_2.d(PlaylistAssetAdapter, false, 1, null))
                    .fromJson(reader, customScalarAdapters) as NextPlaylistItem?
                else -> break
            }
        }

        // Rewind so the fragment reads the same object again
        reader.z()
        // This is the imported app.graphql.response PlaylistAdapter, not the object of that name
        // in this package, because an explicit import wins over a same-package name.
        val playlistFragment = PlaylistAdapter.fromJson(reader, customScalarAdapters)

        if (__typename == null) pb.f_2.a(reader, "__typename")

        return Playlist1(
            __typename,
            nextPlaylistItem,
            playlistFragment
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Playlist1) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)

        writer.G("nextPlaylistItem")
        pb.b_2.b(pb.b_2.d(PlaylistAssetAdapter, false, 1, null))
            .toJson(writer, customScalarAdapters, value.nextPlaylistItem)

        PlaylistAdapter.toJson(writer, customScalarAdapters, value._playlistFragment)
    }
}
