/*
 * Reads and writes a Genre holding a name and a type, both handled by pb.b_2.i in each direction.
 */
package app.graphql.adapter

import app.graphql.query.GetEpisodeByIdQuery.Genre

object NamedTypeResponseAdapter : pb.a_2<Genre> {
    private val RESPONSE_NAMES = listOf("name", "type")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Genre {
        var name: String? = null
        var type: String? = null
        while(true) {
            when(reader.b2(RESPONSE_NAMES)) {
                0 -> name = pb.b_2.i.fromJson(reader, customScalarAdapters)
                1 -> type = pb.b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Unlike most adapters here, nothing is checked after the loop, so a response missing name
        // or type yields a Genre holding null for that field.
        return Genre(name, type)
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Genre) {
        writer.G("name")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.name)
        writer.G("type")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.type)
    }
}
