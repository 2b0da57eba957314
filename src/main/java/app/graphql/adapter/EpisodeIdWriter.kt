/*
 * Writes the episodeId of a GetEpisodeByIdQuery under the name episodeId, with pb.b_2.a handling
 * the value.
 */
package app.graphql.adapter

import app.graphql.query.GetEpisodeByIdQuery

object EpisodeIdWriter {
    fun writeEpisodeId(
        writer: tb.g_2,
        `value`: GetEpisodeByIdQuery,
        customScalarAdapters: pb.e0_2,
        withDefaultValues: Boolean
    ) {
        writer.G("episodeId")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.episodeId)
    }
}
