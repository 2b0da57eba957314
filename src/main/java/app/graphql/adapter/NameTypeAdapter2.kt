/*
 * Reads and writes an EpisodeListForSeasonQuery.Genre with two optional String fields, name and
 * type, both through b_2.i. Neither field is checked, so missing keys simply leave nulls in the
 * result.
 */
package app.graphql.adapter

import app.graphql.query.EpisodeListForSeasonQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object NameTypeAdapter2 : a_2<EpisodeListForSeasonQuery.Genre> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): EpisodeListForSeasonQuery.Genre {
        var name: String? = null
        var type: String? = null

        while (true) {
            // Index 0 fills name and index 1 fills type, following FIELD_NAMES. A repeated key
            // overwrites the earlier value.
            when (reader.b2(FIELD_NAMES)) {
                0 -> name = b_2.i.fromJson(reader, customScalarAdapters)
                1 -> type = b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return EpisodeListForSeasonQuery.Genre(name = name, type = type)
    }

    /**
     * Both keys are written on every call, in the same order as FIELD_NAMES.
     */
    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: EpisodeListForSeasonQuery.Genre) {
        writer.G("name")
        b_2.i.toJson(writer, customScalarAdapters, value.name)
        writer.G("type")
        b_2.i.toJson(writer, customScalarAdapters, value.type)
    }

    private val FIELD_NAMES = listOf("name", "type")
}
