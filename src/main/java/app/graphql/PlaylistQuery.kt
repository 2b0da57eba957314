/*
 * Holds everything in a companion object, reached through the class name: a "Playlist" c1_2 value
 * built with the AssetType.type list, t_2 values each made from one name string, and a factory for
 * PlaylistQueryData.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

class PlaylistQuery {
    companion object : o_2<PlaylistQueryData> {
        val rootType = c1_2.a_2("Playlist")
            .b(listOf(AssetType.type))
            .a()

        private val typeArgument = t_2.a_2("type").a()

        /**
         * Several values here, public and private, are built from the same "playlistItemTypes"
         * string and differ only in their Kotlin names.
         */
        val playlistItemTypesArgument = t_2.a_2("playlistItemTypes").a()

        val playlistItemTypesField = t_2.a_2("playlistItemTypes").a()

        val playlistItemTypesFieldAlt = t_2.a_2("playlistItemTypes").a()

        private val playlistItemIdArgument = t_2.a_2("playlistItemId").a()

        private val pagedPlaylistItemTypesArgument = t_2.a_2("playlistItemTypes").a()

        private val pagedFirstArgument = t_2.a_2("first").a()

        private val pagedOffsetArgument = t_2.a_2("offset").a()

        private val otherPagedPlaylistItemTypesArgument = t_2.a_2("playlistItemTypes").a()

        private val otherPagedFirstArgument = t_2.a_2("first").a()

        private val otherPagedOffsetArgument = t_2.a_2("offset").a()

        private val otherPlaylistItemTypesArgument = t_2.a_2("playlistItemTypes").a()

        private val lastPlaylistItemTypesArgument = t_2.a_2("playlistItemTypes").a()

        /**
         * Each call constructs a new PlaylistQueryData around the adapters passed in.
         */
        override fun a(customScalarAdapters: e0_2): PlaylistQueryData = PlaylistQueryData(customScalarAdapters)
    }
}
