/*
 * Reads and writes GetCompilationByIdQuery.Video: an id, a duration read with pb.b_2.k, and a list
 * of licenses, each parsed by DateRangeTypeAdapter. Only id is checked after the loop. The
 * licenses list is stripped of null entries before the object is built.
 */
package app.graphql.adapter

import app.graphql.query.GetCompilationByIdQuery

object LicensedDurationAdapter : pb.a_2<GetCompilationByIdQuery.Video> {
    private val RESPONSE_NAMES: List<String> = listOf<String>(
        "id",
        "duration",
        "licenses",
    )

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): GetCompilationByIdQuery.Video {
        var id: String? = null
        var duration: Int? = null
        var licenses: List<GetCompilationByIdQuery.License?>? = null

        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> duration = pb.b_2.k.fromJson(reader, customScalarAdapters)
                // The chain is pb.b_2.b around pb.b_2.a around pb.b_2.b around
                // pb.b_2.d(DateRangeTypeAdapter, false, 1, null). The same chain in toJson writes
                // the list back.
                2 -> licenses = pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.d(DateRangeTypeAdapter, false, 1, null))))
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }

        }

        if (id == null) {
            pb.f_2.a(reader, "id")
        }

        // filterNotNull drops null entries while keeping order: [A, null, B] becomes [A, B]. A
        // licenses field that was never reported stays null instead of becoming an empty list.
        // Because toJson writes the stored list, dropped nulls do not reappear after a round trip.
        return GetCompilationByIdQuery.Video(
            id = id,
            duration = duration,
            licenses = licenses?.filterNotNull()
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: GetCompilationByIdQuery.Video
    ) {
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)

        writer.G("duration")
        pb.b_2.k.toJson(writer, customScalarAdapters, value.duration)

        writer.G("licenses")
        pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.d(DateRangeTypeAdapter, false, 1, null))))
            .toJson(writer, customScalarAdapters, value.licenses)
    }
}
