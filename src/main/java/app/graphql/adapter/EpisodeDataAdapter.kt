/*
 * Maps the top-level Data of GetEpisodeByIdQuery, whose single episode field is handled by
 * VideoItemAdapter wrapped in b_2.d and b_2.b.
 */
package app.graphql.adapter

import app.graphql.query.GetEpisodeByIdQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object EpisodeDataAdapter : a_2<GetEpisodeByIdQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("episode")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): GetEpisodeByIdQuery.Data {
        var episode: GetEpisodeByIdQuery.Episode? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> episode = b_2.b(b_2.d(VideoItemAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No required-field check follows the loop, so a response without episode yields Data with
        // a null episode.
        return GetEpisodeByIdQuery.Data(episode)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: GetEpisodeByIdQuery.Data) {
        writer.G("episode")
        b_2.b(b_2.d(VideoItemAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.episode)
    }
}
