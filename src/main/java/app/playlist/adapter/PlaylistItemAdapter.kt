/*
 * Reads and writes the Data of NextPlaylistItemQuery, passing its single "playlist" key to
 * NextPlaylistItemAdapter with the same wrapping on read and write.
 */
package app.playlist.adapter

import app.playback3.NextPlaylistItemQuery.Data as Data1
import app.playback3.NextPlaylistItemQuery.Playlist as Playlist1

object PlaylistItemAdapter : pb.a_2<Data1> {
    private val RESPONSE_NAMES = listOf("playlist")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Data1 {
        var playlist: Playlist1? = null

        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                // Only a b2 result of 0 reads the playlist. Any other result ends the loop, so
                // playlist is null when 0 never came.
                0 -> playlist = pb.b_2.b(pb.b_2.c(NextPlaylistItemAdapter, true)).fromJson(reader, customScalarAdapters) as Playlist1?
                else -> break
            }
        }

        return Data1(
            playlist
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: Data1
    ) {
        writer.G("playlist")
        pb.b_2.b(pb.b_2.c(NextPlaylistItemAdapter, true)).toJson(writer, customScalarAdapters, value.playlist)
    }
}
