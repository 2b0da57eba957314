package app.graphql.adapter

import app.graphql.query.GetNextEpisodeOfEpisodeQuery

/** Writes the variables of GetNextEpisodeOfEpisodeQuery: its only variable, episodeId. */
object EpisodeIdInputAdapter {
    fun writeEpisodeId(
        writer: tb.g_2,
        value: GetNextEpisodeOfEpisodeQuery,
        customScalarAdapters: pb.e0_2,
        withDefaultValues: Boolean
    ) {
        writer.G("episodeId")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.episodeId)
    }
}
