/*
 * Builds the Playlist-typed part of a PlaylistBlockQuery and writes it back. fromJson reads
 * __typename and currentPlaylistItem in a loop. It then always calls reader.z() and
 * SportsMatchFragmentAdapter2, then reader.z() and PlaylistAdapter, without testing the type name.
 * toJson mirrors that order: the two keyed fields first, then both fragments with no key of their
 * own.
 */
package app.graphql.adapters2

import app.blocks.PlaylistBlockQuery
import app.graphql.response.AssetRestrictionFragmentOnAsset
import app.graphql.response.PlaylistAdapter
import app.graphql.response.PlaylistFragment2
import app.graphql.response.SportsMatchFragmentAdapter2

object PlaylistItemAdapter : pb.a_2<PlaylistBlockQuery.OnPlaylist> {
    private val RESPONSE_NAMES = listOf(
        "__typename",
        "currentPlaylistItem"
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): PlaylistBlockQuery.OnPlaylist {
        var __typename: String? = null
        var currentPlaylistItem: PlaylistBlockQuery.CurrentPlaylistItem? = null
        var assetRestrictionFragmentOnAsset: AssetRestrictionFragmentOnAsset? = null
        var playlistFragment: PlaylistFragment2? = null

        while(true) {
            when(reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                // currentPlaylistItem may be absent and then stays null; when present it is read
                // through ItemAssetAdapter.
                1 -> currentPlaylistItem = pb.b_2.b(pb.b_2.c(ItemAssetAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return reader.run {
            // each fragment reads the same object again
            z()

            assetRestrictionFragmentOnAsset = SportsMatchFragmentAdapter2.fromJson(reader, customScalarAdapters)

            z()

            playlistFragment = PlaylistAdapter.fromJson(reader, customScalarAdapters)

            // __typename is required only after both fragment reads. A missing name therefore
            // reaches pb.f_2.a after both fragment adapters have already run.
            if (__typename == null) {
                pb.f_2.a(reader, "__typename")
            }
            PlaylistBlockQuery.OnPlaylist(
                __typename = __typename,
                currentPlaylistItem = currentPlaylistItem,
                assetRestrictionFragmentOnAsset = assetRestrictionFragmentOnAsset,
                _playlistFragment = playlistFragment
            )
        }
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: PlaylistBlockQuery.OnPlaylist) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)

        writer.G("currentPlaylistItem")
        pb.b_2.b(pb.b_2.c(ItemAssetAdapter, false)).toJson(writer, customScalarAdapters, value.currentPlaylistItem)

        // Both fragment adapters are called with no null check, so every write runs them.
        SportsMatchFragmentAdapter2.toJson(writer, customScalarAdapters, value.assetRestrictionFragmentOnAsset)

        PlaylistAdapter.toJson(writer, customScalarAdapters, value._playlistFragment)
    }
}
