/*
 * Converts a Marker of GetNextEpisodeOfEpisodeQuery to and from JSON. A Marker holds a type from
 * MarkerTypeAdapter, integer end and start values, and a source string. All four fields are
 * optional, so fromJson builds the Marker from whatever was read, and toJson writes each key in
 * list order.
 */
package app.graphql.adapter

import app.adapters.MarkerTypeAdapter
import app.graphql.MarkerType2
import app.graphql.query.GetNextEpisodeOfEpisodeQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object SegmentAdapter : a_2<GetNextEpisodeOfEpisodeQuery.Marker> {
    /**
     * end sits at index 1 and start at 2, the same order as the Marker constructor arguments in
     * fromJson. Reordering the list means changing the branches and that call together.
     */
    private val RESPONSE_NAMES: List<String> = listOf("type", "end", "start", "source")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): GetNextEpisodeOfEpisodeQuery.Marker {
        var type: MarkerType2? = null
        var end: Int? = null
        var start: Int? = null
        var source: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> type = b_2.b(MarkerTypeAdapter).fromJson(reader, customScalarAdapters)
                1 -> end = b_2.k.fromJson(reader, customScalarAdapters)
                2 -> start = b_2.k.fromJson(reader, customScalarAdapters)
                3 -> source = b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetNextEpisodeOfEpisodeQuery.Marker(type, end, start, source)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: GetNextEpisodeOfEpisodeQuery.Marker) {
        writer.G("type")
        b_2.b(MarkerTypeAdapter).toJson(writer, customScalarAdapters, value.type)
        writer.G("end")
        b_2.k.toJson(writer, customScalarAdapters, value.end)
        writer.G("start")
        b_2.k.toJson(writer, customScalarAdapters, value.start)
        writer.G("source")
        b_2.i.toJson(writer, customScalarAdapters, value.source)
    }
}
