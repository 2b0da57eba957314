package app.graphql.adapter

import app.adapters.MarkerTypeAdapter
import app.graphql.MarkerType2
import app.graphql.query.GetNextEpisodeQuery.Marker

object TimeRangeAdapter : pb.a_2<Marker> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Marker {
        var type: MarkerType2? = null
        var end: Int? = null
        var start: Int? = null
        var source: String? = null
        while (true) {
            // The order is type, end, start, source, so branch 1 is end and branch 2 is start.
            // Swapping the list entries without swapping the branches would exchange the two
            // values.
            when (reader.b2(NAMES)) {
                0 -> type = pb.b_2.b(MarkerTypeAdapter).fromJson(reader, customScalarAdapters)
                1 -> end = pb.b_2.k.fromJson(reader, customScalarAdapters)
                2 -> start = pb.b_2.k.fromJson(reader, customScalarAdapters)
                3 -> source = pb.b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field has a fallback, so an object with none of the keys still yields a Marker whose
        // four fields are all null.
        return Marker(
            type = type,
            end = end,
            start = start,
            source = source
        )
    }

    /**
     * Keys are written in NAMES order, with end before start, and each one is written even when
     * its value is null.
     */
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Marker) {
        writer.G("type")
        pb.b_2.b(MarkerTypeAdapter).toJson(writer, customScalarAdapters, value.type)
        writer.G("end")
        pb.b_2.k.toJson(writer, customScalarAdapters, value.end)
        writer.G("start")
        pb.b_2.k.toJson(writer, customScalarAdapters, value.start)
        writer.G("source")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.source)
    }

    private val NAMES: List<String> = listOf(
        "type",
        "end",
        "start",
        "source"
    )
}
