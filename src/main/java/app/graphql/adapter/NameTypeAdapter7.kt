/*
 * Maps GetSeriesQuery.Genre to and from its name and type fields. Both are read and written with
 * b_2.i, in the order given by responseNames.
 */
package app.graphql.adapter

import app.graphql.query.GetSeriesQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object NameTypeAdapter7: a_2<GetSeriesQuery.Genre> {

    private val responseNames = listOf("name", "type")

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: e0_2
    ): GetSeriesQuery.Genre {

        var name: String? = null
        var type: String? = null

        while (true) {
            when(reader.b2(responseNames)) {
                0 -> name = b_2.i.fromJson(reader, customScalarAdapters)
                1 -> type = b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No fallback is applied, so either field is null when its index never comes back from b2.
        return GetSeriesQuery.Genre(
            name = name,
            type = type,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: e0_2,
        value: GetSeriesQuery.Genre
    ) {
        // toJson writes name before type, the same order as responseNames.
        writer.G("name")
        b_2.i.toJson(writer, customScalarAdapters, value.name)
        writer.G("type")
        b_2.i.toJson(writer, customScalarAdapters, value.type)
    }
}
