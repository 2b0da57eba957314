package app.graphql.adapter

import app.graphql.query.GetNextEpisodeNewPlayerQuery.Video

object IdDurationAdapter4 : pb.a_2<Video> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Video {
        var id: String? = null
        var duration: Int? = null
        while (true) {
            when (reader.b2(NAMES)) {
                0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> duration = pb.b_2.k.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An object with only an id yields a Video whose duration is null, and a missing id goes
        // to pb.f_2.a instead.
        return Video(
            id = id ?: pb.f_2.a(reader, "id"),
            duration = duration
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Video) {
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("duration")
        pb.b_2.k.toJson(writer, customScalarAdapters, value.duration)
    }

    private val NAMES: List<String> = listOf(
        "id",
        "duration"
    )
}
