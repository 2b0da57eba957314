/*
 * Reads and writes the Data of CurrentPlaylistItemQuery, whose single "playlist" key is passed to
 * PlaylistWithCurrentItemAdapter. The files here that import a PlaylistAdapter use the one in
 * app.graphql.response, not this object.
 */
package app.playlist.adapter

import app.playback3.CurrentPlaylistItemQuery.Data
import app.playback3.CurrentPlaylistItemQuery.Playlist

object PlaylistAdapter : pb.a_2<Data> {
    private val RESPONSE_NAMES = listOf("playlist")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Data {
        var playlist: Playlist? = null

        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                // Any b2 result but 0 ends the loop, with playlist still null if it was never
                // read.
                0 -> playlist = pb.b_2.b(pb.b_2.c(PlaylistWithCurrentItemAdapter, true)).fromJson(reader, customScalarAdapters) as Playlist?
                else -> break
            }
        }

        return Data(
            playlist
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: Data
    ) {
        writer.G("playlist")
        pb.b_2.b(pb.b_2.c(PlaylistWithCurrentItemAdapter, true)).toJson(writer, customScalarAdapters, value.playlist)
    }
}
