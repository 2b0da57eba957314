/*
 * Converts GetNextEpisodeQuery.Season to and from three fields: id via b_2.a, and the two counts,
 * number and numberOfEpisodes, via b_2.k.
 */
package app.graphql.adapter

import app.graphql.query.GetNextEpisodeQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object SeasonAdapter4: a_2<GetNextEpisodeQuery.Season> {

    private val responseNames = listOf("id", "number", "numberOfEpisodes")

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: e0_2
    ): GetNextEpisodeQuery.Season {

        var id: String? = null
        var number: Int? = null
        var numberOfEpisodes: Int? = null

        // Index 0 fills id, 1 fills number and 2 fills numberOfEpisodes. Other results end the
        // loop, and a repeated index overwrites the earlier value.
        while (true) {
            when(reader.b2(responseNames)) {
                0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> number = b_2.k.fromJson(reader, customScalarAdapters)
                2 -> numberOfEpisodes = b_2.k.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetNextEpisodeQuery.Season(
            id = id ?: pb.f_2.a(reader, "id"),
            number = number,
            numberOfEpisodes = numberOfEpisodes
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: e0_2,
        value: GetNextEpisodeQuery.Season
    ) {
        // Fields are written in responseNames order, starting with id.
        writer.G("id")
        b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("number")
        b_2.k.toJson(writer, customScalarAdapters, value.number)
        writer.G("numberOfEpisodes")
        b_2.k.toJson(writer, customScalarAdapters, value.numberOfEpisodes)
    }
}
