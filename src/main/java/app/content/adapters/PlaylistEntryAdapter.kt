/*
 * Reads and writes a BlockGridQuery.OnPlaylist. currentPlaylistItem is handled by
 * AssetWrapperAdapter inside b_2.b and b_2.d. PlaylistAdapter and SportsMatchFragmentAdapter2 read
 * the two fragments on every call, with no type check. toJson writes the two keyed fields first
 * and then both fragments without keys.
 */
package app.content.adapters

import app.blockgrid.BlockGridQuery
import app.graphql.response.PlaylistAdapter
import app.graphql.response.AssetRestrictionFragmentOnAsset
import app.graphql.response.PlaylistFragment2
import app.graphql.response.SportsMatchFragmentAdapter2
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2

/**
 * Adapter for [BlockGridQuery.OnPlaylist]: reads `__typename` and `currentPlaylistItem`, then the
 * two fragments spread into the same object.
 */
internal object PlaylistEntryAdapter : a_2<BlockGridQuery.OnPlaylist> {
    /**
     * Index 0 fills __typename and index 1 fills currentPlaylistItem.
     */
    private val RESPONSE_NAMES = listOf("__typename", "currentPlaylistItem")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): BlockGridQuery.OnPlaylist {
        var __typename: String? = null
        var currentPlaylistItem: BlockGridQuery.CurrentPlaylistItem? = null
        var playlistFragment: PlaylistFragment2? = null
        var playlistDetailsFragment: AssetRestrictionFragmentOnAsset? = null
        // Any result from reader.b2 other than 0 or 1 ends the loop.
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                // currentPlaylistItem uses b_2.d around AssetWrapperAdapter, whereas the other
                // nested adapters in this package use b_2.c with true.
                1 -> currentPlaylistItem =
                    b_2.b(
                        b_2.d(AssetWrapperAdapter)
                    ).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Each fragment is read from the start of the same object, so the reader is rewound first.
        reader.z()
        playlistFragment = PlaylistAdapter.fromJson(reader, customScalarAdapters)
        reader.z()
        // playlistDetailsFragment holds the SportsMatchFragmentAdapter2 result, which is typed
        // AssetRestrictionFragmentOnAsset, and is passed below as assetRestrictionFragmentOnAsset.
        playlistDetailsFragment = SportsMatchFragmentAdapter2.fromJson(reader, customScalarAdapters)

        // Only __typename falls back to pb.f_2.a; currentPlaylistItem may stay null.
        return BlockGridQuery.OnPlaylist(
            __typename = __typename ?: pb.f_2.a(reader, "__typename"),
            currentPlaylistItem = currentPlaylistItem,
            assetRestrictionFragmentOnAsset = playlistDetailsFragment,
            _playlistFragment = playlistFragment
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: e0_2,
        value: BlockGridQuery.OnPlaylist
    ) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        writer.G("currentPlaylistItem")
        b_2.b(
            b_2.d(AssetWrapperAdapter)
        ).toJson(writer, customScalarAdapters, value.currentPlaylistItem)
        // PlaylistAdapter output comes before SportsMatchFragmentAdapter2 output, the same order
        // in which fromJson reads them.
        PlaylistAdapter.toJson(writer, customScalarAdapters, value._playlistFragment)
        SportsMatchFragmentAdapter2.toJson(writer, customScalarAdapters, value.assetRestrictionFragmentOnAsset)
    }

}
