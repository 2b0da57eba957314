package app.graphql.adapter

import app.graphql.query.PageQuery

/**
 * The EpisodePage branch has exactly one field, episode, and it is required.
 */
object EpisodeFragmentAdapter : pb.a_2<PageQuery.EpisodeResult> {
    private val RESPONSE_NAMES = listOf("episode")

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): PageQuery.EpisodeResult {
        var episode: PageQuery.Episode? = null
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                // toJson builds the same pb.b_2.d adapter around SeriesItemAdapter, so reading and
                // writing stay in step.
                0 -> episode =
                    pb.b_2.d(SeriesItemAdapter, false, 1, null).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A response without episode fails here. The message comes from pb.f_2.a and names the
        // field.
        check(episode != null) { pb.f_2.a(reader, "episode") }
        return PageQuery.EpisodeResult(episode)
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: PageQuery.EpisodeResult
    ) {
        writer.G("episode")
        pb.b_2.d(SeriesItemAdapter, false, 1, null).toJson(writer, customScalarAdapters, value.episode)
    }

}
