/*
 * Reads and writes the top-level data of GetSeriesQuery, which holds one optional series object
 * whose contents ShowDetailsAdapter handles.
 */
package app.graphql.adapter

import java.io.IOException
import app.graphql.query.GetSeriesQuery

object SeriesResponseAdapter : pb.a_2<GetSeriesQuery.Data> {
    private val RESPONSE_NAMES = listOf("series")

    @Throws(IOException::class)
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): GetSeriesQuery.Data {
        var series: GetSeriesQuery.Series? = null

        loop@ while(true) {
            when(reader.b2(RESPONSE_NAMES)) {
                0 -> series = pb.b_2.b(pb.b_2.c(ShowDetailsAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // series is passed positionally and is null when the reader never reports index 0; no
        // pb.f_2.a fallback applies.
        return GetSeriesQuery.Data(series)
    }

    @Throws(IOException::class)
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: GetSeriesQuery.Data) {
        writer.G("series")
        pb.b_2.b(pb.b_2.c(ShowDetailsAdapter, false)).toJson(writer, customScalarAdapters, value.series)
    }
}
