/*
 * Writes a NextEpisodeQuery's episodeId as its only variable, under the key "episodeId".
 */
package app.playlist.adapter

import app.playback3.NextEpisodeQuery

object EpisodeIdVariablesAdapter {
    fun writeVariables(
        writer: tb.g_2,
        value: NextEpisodeQuery,
        customScalarAdapters: pb.e0_2,
        withDefaultValues: Boolean
    ) {
        writer.G("episodeId")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.episodeId)
    }
}
