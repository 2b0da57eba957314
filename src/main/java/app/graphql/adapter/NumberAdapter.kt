/*
 * Converts a season of SingleBlockQuery, which holds only a nullable number, to and from JSON,
 * using pb.b_2.k in both directions.
 */
package app.graphql.adapter

import app.graphql.query.SingleBlockQuery

@Suppress("NAME_SHADOWING")
internal object NumberAdapter : pb.a_2<SingleBlockQuery.Season> {
    private val RESPONSE_NAMES = listOf("number")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): SingleBlockQuery.Season {
        var number: Int? = null

        // Only index 0 sets number, and the first other index ends the loop, so a season without
        // the key is built with number null.
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> number = pb.b_2.k.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return SingleBlockQuery.Season(
            number = number
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: SingleBlockQuery.Season) {
        writer.G("number")
        pb.b_2.k.toJson(writer, customScalarAdapters, value.number)
    }
}
