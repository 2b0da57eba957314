package app.graphql.adapter

import app.graphql.query.GetEpisodeByIdQuery.License as Availability
import app.graphql.query.GetEpisodeByIdQuery.Marker as Segment
import app.graphql.query.GetEpisodeByIdQuery.Video

object LicensedAssetAdapter : pb.a_2<Video> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Video {
        var id: String? = null
        var duration: Int? = null
        var licenses: List<Availability?>? = null
        var markers : List<Segment?>? = null
        while (true) {
            // Branches 0 to 3 follow NAMES (id, duration, licenses, markers), and any other result
            // breaks the loop.
            when (reader.b2(NAMES)) {
                0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> duration = pb.b_2.k.fromJson(reader, customScalarAdapters)
                // Both the list and its entries are nullable, so licenses and markers can arrive
                // as null, as empty lists or as lists holding null entries.
                2 -> licenses = pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.d(AvailabilityAdapter, false, 1, null)))).fromJson(reader, customScalarAdapters)
                3 -> markers = pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.d(SegmentAdapter2, false, 1, null)))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id is required, so a Video built from {"id":"a"} has a null duration, null licenses
        // and null markers.
        return Video(
            id = id ?: pb.f_2.a(reader, "id"),
            duration = duration,
            licenses = licenses,
            markers = markers
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Video) {
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("duration")
        pb.b_2.k.toJson(writer, customScalarAdapters, value.duration)
        writer.G("licenses")
        // These chains repeat the ones in fromJson piece for piece, which keeps written lists
        // readable by the same adapter.
        pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.d(AvailabilityAdapter, false, 1, null)))).toJson(writer, customScalarAdapters, value.licenses)
        writer.G("markers")
        pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.d(SegmentAdapter2, false, 1, null)))).toJson(writer, customScalarAdapters, value.markers)
    }

    private val NAMES: List<String> = listOf(
        "id",
        "duration",
        "licenses",
        "markers"
    )
}
