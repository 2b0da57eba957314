/*
 * Writes a CurrentPlaylistItemQuery's playlistId as its only variable, under the key "playlistId".
 */
package app.playlist.adapter

import app.playback3.CurrentPlaylistItemQuery

object PlaylistIdVariablesAdapter {
    public fun writeVariables(
        writer: tb.g_2,
        value: CurrentPlaylistItemQuery,
        customScalarAdapters: pb.e0_2,
        withDefaultValues: Boolean
    ) {
        writer.G("playlistId")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.playlistId)
    }
}
