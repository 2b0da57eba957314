/*
 * Writes the variables of GetNextEpisodeNewPlayerQuery, which consist of the single episodeId
 * string field.
 */
package app.graphql.adapter

import java.io.IOException
import app.graphql.query.GetNextEpisodeNewPlayerQuery

object EpisodeIdVariablesAdapter {
    @Throws(IOException::class)
    fun writeVariables(writer: tb.g_2, value: GetNextEpisodeNewPlayerQuery, customScalarAdapters: pb.e0_2, withDefaultValues: Boolean) {
        writer.G("episodeId")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.episodeId)
    }
}
