/*
 * Reads and writes a hero-block playlist. The loop reads __typename and an optional
 * currentPlaylistItem through AssetWrapperAdapter. The response-package PlaylistAdapter then
 * parses the playlist fragment unconditionally. toJson follows the same order, writing the two
 * keys and then the fragment into the same writer.
 */
package app.graphql.adapters2

import app.blocks.HeroBlockQuery.CurrentPlaylistItem
import app.blocks.HeroBlockQuery.OnPlaylist

object PlaylistAdapter : pb.a_2<OnPlaylist> {
    private val RESPONSE_NAMES = listOf("__typename", "currentPlaylistItem")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): OnPlaylist {
        var typename: String? = null
        var currentPlaylistItem: CurrentPlaylistItem? = null

        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                // Unlike the list fields in the other adapters, this chain has no pb.b_2.a wrapper
                // and passes no second argument to pb.b_2.c. Keep it identical to the chain in
                // toJson.
                1 -> currentPlaylistItem = pb.b_2.b(pb.b_2.c(AssetWrapperAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the fragment from the same object again
        reader.z()
        // The full package name is needed here. Inside this object, the simple name
        // PlaylistAdapter would refer to this object itself rather than the response-package
        // adapter.
        val playlistFragment = app.graphql.response.PlaylistAdapter.fromJson(reader, customScalarAdapters)
        // __typename is checked only after the fragment parse, so the fragment adapter runs even
        // when __typename is missing.
        if (typename == null) {
            pb.f_2.a(reader, "__typename")
        }
        return OnPlaylist(typename, currentPlaylistItem, playlistFragment)
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: OnPlaylist) {
        with(writer) {
            G("__typename")
            pb.b_2.a.toJson(this, customScalarAdapters, value.__typename)
            G("currentPlaylistItem")
            pb.b_2.b(pb.b_2.c(AssetWrapperAdapter)).toJson(this, customScalarAdapters, value.currentPlaylistItem)
            // Inside with(writer), writer and this are the same object, so passing writer here is
            // equivalent.
            app.graphql.response.PlaylistAdapter.toJson(writer, customScalarAdapters, value._playlistFragment)
        }
    }
}
