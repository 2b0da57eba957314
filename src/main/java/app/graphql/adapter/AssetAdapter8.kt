/*
 * Maps the Video object of EpisodeListForSeasonQuery to and from JSON: an id, a duration and two
 * lists whose elements go through DateRangeAdapter and RangeAdapter. fromJson fills local
 * variables in a loop keyed by RESPONSE_NAMES, checks only id for null and then builds the Video.
 * toJson emits the four fields in list order.
 */
package app.graphql.adapter

import app.graphql.query.EpisodeListForSeasonQuery

object AssetAdapter8 : pb.a_2<EpisodeListForSeasonQuery.Video> {
    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): EpisodeListForSeasonQuery.Video {
        var id: String? = null
        var duration: Int? = null
        var licenses: List<EpisodeListForSeasonQuery.License?>? = null
        var markers: List<EpisodeListForSeasonQuery.Marker?>? = null
        // Branch numbers 0 to 3 line up with positions in RESPONSE_NAMES, so reordering the list
        // means renumbering these branches.
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> duration = pb.b_2.k.fromJson(reader, customScalarAdapters)
                // The wrapper chain around DateRangeAdapter must stay identical to the one in
                // toJson, or the shapes read and written would differ.
                2 -> licenses =
                    pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.d(DateRangeAdapter))))
                        .fromJson(reader, customScalarAdapters)
                3 -> markers = pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.d(RangeAdapter))))
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id is checked, so duration, licenses and markers may stay null and reach the
        // constructor as null.
        if (id == null) {
            pb.f_2.a(reader, "id")
        }
        return EpisodeListForSeasonQuery.Video(
            id = id,
            duration = duration,
            licenses = licenses,
            markers = markers
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: EpisodeListForSeasonQuery.Video
    ) {
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("duration")
        pb.b_2.k.toJson(writer, customScalarAdapters, value.duration)
        writer.G("licenses")
        pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.d(DateRangeAdapter))))
            .toJson(writer, customScalarAdapters, value.licenses)
        writer.G("markers")
        pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.d(RangeAdapter))))
            .toJson(writer, customScalarAdapters, value.markers)
    }

    private val RESPONSE_NAMES = listOf<String>("id", "duration", "licenses", "markers")
}
