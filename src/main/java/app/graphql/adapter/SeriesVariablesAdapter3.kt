/*
 * Writes seriesId and then returnFallback of GetNextEpisodeQuery into the writer, through pb.b_2.a
 * and pb.b_2.f respectively.
 */
package app.graphql.adapter

import app.graphql.query.GetNextEpisodeQuery

object SeriesVariablesAdapter3 {
    fun writeVariables(writer: tb.g_2, value:
    GetNextEpisodeQuery,
    customScalarAdapters: pb.e0_2,
    withDefaultValues: Boolean
    ) = writer.run {
        this.G("seriesId")
        pb.b_2.a.toJson(this, customScalarAdapters, value.seriesId)

        this.G("returnFallback")
        pb.b_2.f.toJson(this, customScalarAdapters, value.returnFallback)

    }
}
