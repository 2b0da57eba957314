/*
 * Writes the two variables of a NextPlaylistItemQuery, playlistId and then currentItemId, each
 * under a key of the same name.
 */
package app.playlist.adapter

import app.playback3.NextPlaylistItemQuery

object PlaylistItemVariablesAdapter {
    public fun writeVariables(
        writer: tb.g_2,
        value: NextPlaylistItemQuery,
        customScalarAdapters: pb.e0_2,
        withDefaultValues: Boolean
    ) {
        writer.G("playlistId")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.playlistId)

        writer.G("currentItemId")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.currentItemId)
    }
}
