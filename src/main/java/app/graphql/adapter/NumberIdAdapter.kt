/*
 * Converts a season of GetEpisodeByIdQuery, made of number and id, to and from JSON. Number goes
 * through pb.b_2.k and id through pb.b_2.a, and both methods use the same key order.
 */
package app.graphql.adapter

import app.graphql.query.GetEpisodeByIdQuery

@Suppress("NAME_SHADOWING")
public object NumberIdAdapter : pb.a_2<GetEpisodeByIdQuery.Season> {
    private val RESPONSE_NAMES = listOf("number", "id")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): GetEpisodeByIdQuery.Season {
        var number: Int? = null
        var id: String? = null

        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> number = pb.b_2.k.fromJson(reader, customScalarAdapters)
                1 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Number may stay null, but id must be present: when it never arrived, the result of
        // pb.f_2.a(reader, "id") takes its place.
        return GetEpisodeByIdQuery.Season(
            number = number,
            id = id ?: pb.f_2.a(reader, "id")
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: GetEpisodeByIdQuery.Season) {
        writer.G("number")
        pb.b_2.k.toJson(writer, customScalarAdapters, value.number)

        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
    }
}
