/*
 * Converts the season summary of EpisodeListForSeasonQuery to and from JSON. The two counts,
 * number and numberOfEpisodes, go through pb.b_2.k and id goes through pb.b_2.a. toJson writes the
 * keys in the same order as RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.graphql.query.EpisodeListForSeasonQuery

@Suppress("NAME_SHADOWING")
object NumberIdEpisodesAdapter : pb.a_2<EpisodeListForSeasonQuery.SeasonSummary> {
    private val RESPONSE_NAMES = listOf("number", "id", "numberOfEpisodes")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): EpisodeListForSeasonQuery.SeasonSummary {
        var number: Int? = null
        var id: String? = null
        var numberOfEpisodes: Int? = null

        // Example: an object with only "id" and "numberOfEpisodes" gives index 1 and then 2, so
        // number stays null while the other two are filled.
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> number = pb.b_2.k.fromJson(reader, customScalarAdapters)
                1 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                2 -> numberOfEpisodes = pb.b_2.k.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Id is the only field that must be present, and if it is missing the value comes from
        // pb.f_2.a(reader, "id"), while the two counts may stay null.
        return EpisodeListForSeasonQuery.SeasonSummary(
            number = number,
            id = id ?: pb.f_2.a(reader, "id"),
            numberOfEpisodes = numberOfEpisodes
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: EpisodeListForSeasonQuery.SeasonSummary) {
        writer.G("number")
        pb.b_2.k.toJson(writer, customScalarAdapters, value.number)

        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)

        writer.G("numberOfEpisodes")
        pb.b_2.k.toJson(writer, customScalarAdapters, value.numberOfEpisodes)
    }
}
