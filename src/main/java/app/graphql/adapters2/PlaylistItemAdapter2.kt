/*
 * Converts PlaylistBlockQuery.Asset, imported as AssetOnPlaylist, which holds a __typename and an
 * optional OnPlaylist. fromJson scans for __typename first and requires it before deciding whether
 * PlaylistItemAdapter reads the object again. toJson writes __typename and adds
 * PlaylistItemAdapter's output only when onPlaylist is set.
 */
package app.graphql.adapters2

import app.blocks.PlaylistBlockQuery.Asset as AssetOnPlaylist

import app.blocks.PlaylistBlockQuery.OnPlaylist

/**
 * Reads __typename, then rewinds and passes the Playlist case to PlaylistItemAdapter. onPlaylist stays
 * null when the match call returns false.
 */
object PlaylistItemAdapter2 : pb.a_2<AssetOnPlaylist> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): AssetOnPlaylist {
        var typename: String? = null
        var onPlaylist: OnPlaylist? = null
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Throws an IllegalStateException with "__typename was not found" if the loop ended
        // without index 0, so input lacking the field never reaches the nested read.
        check(typename != null) {
            "__typename was not found"
        }
        
        // The single name "Playlist" is wrapped by pb.n_2.h and passed with customScalarAdapters.c
        // and .d, the typename and null.
        if (pb.n_2.c(
                pb.n_2.h("Playlist"),
                customScalarAdapters.c, typename, customScalarAdapters.d, null,
            )
        ) {
            // Rewind so the fragment adapter reads the object from its start
            reader.z()
            onPlaylist = PlaylistItemAdapter.fromJson(reader, customScalarAdapters)
        }
        return AssetOnPlaylist(
            typename = typename,
            onPlaylist = onPlaylist
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: AssetOnPlaylist
    ) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.typename)
        // A null onPlaylist writes nothing after __typename.
        value.onPlaylist?.let { PlaylistItemAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
