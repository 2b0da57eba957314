/*
 * Reads and writes a Season with id, number and numberOfEpisodes. id goes through pb.b_2.a and
 * both counts through pb.b_2.k, and only id is checked after reading.
 */
package app.graphql.adapter

import app.graphql.query.GetNextEpisodeOfEpisodeQuery.Season

object SeasonResponseAdapter : pb.a_2<Season> {
    private val RESPONSE_NAMES = listOf("id", "number", "numberOfEpisodes")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Season {
        var id: String? = null
        var number: Int? = null
        var numberOfEpisodes: Int? = null
        while(true) {
            when(reader.b2(RESPONSE_NAMES)) {
                0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> number = pb.b_2.k.fromJson(reader, customScalarAdapters)
                2 -> numberOfEpisodes = pb.b_2.k.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // number and numberOfEpisodes may stay null and reach Season as null; a response holding
        // only id gives Season(id, null, null).
        if(id == null) pb.f_2.a(reader, "id")
        return Season(id, number, numberOfEpisodes)
    }

    /**
     * All three keys are written in RESPONSE_NAMES order whether or not the counts are null.
     */
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Season) {
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("number")
        pb.b_2.k.toJson(writer, customScalarAdapters, value.number)
        writer.G("numberOfEpisodes")
        pb.b_2.k.toJson(writer, customScalarAdapters, value.numberOfEpisodes)
    }
}
