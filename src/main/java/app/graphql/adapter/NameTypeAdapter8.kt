/*
 * Reads and writes a SeriesGenre, the alias for GetNextEpisodeOfEpisodeQuery.Genre1, which has two
 * string fields, name and type. Both use b_2.i on read and on write.
 */
package app.graphql.adapter

import app.graphql.query.GetNextEpisodeOfEpisodeQuery.Genre1 as SeriesGenre

import app.graphql.query.GetNextEpisodeOfEpisodeQuery.Genre
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * GraphQL response adapter for [SeriesGenre].
 */
object NameTypeAdapter8 : a_2<SeriesGenre> {
    /**
     * Index 0 selects name and 1 selects type in fromJson; any other index ends the loop.
     */
    private val FIELD_NAMES = listOf("name", "type")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): SeriesGenre {
        var name: String? = null
        var type: String? = null
        while (true) {
            val __field = reader.b2(FIELD_NAMES)
            when (__field) {
                0 -> {
                    name = b_2.i.fromJson(reader, customScalarAdapters) }
                1 -> {
                    type = b_2.i.fromJson(reader, customScalarAdapters) }
                else -> break
            }
        }
        // No null check follows the loop, so either field can be null in the result if the input
        // never supplied it.
        return SeriesGenre(
            name = name,
            type = type
        )
    }

    /**
     * Writes name before type, matching FIELD_NAMES.
     */
    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: SeriesGenre) {
        writer.G("name")
        b_2.i.toJson(writer, customScalarAdapters, value.name)
        writer.G("type")
        b_2.i.toJson(writer, customScalarAdapters, value.type)
    }
}
