/*
 * Maps a genre entry of SingleBlockQuery, made of name and type, to and from JSON. fromJson
 * collects both values in one loop and builds CompilationItemGenre from them. toJson writes them
 * in the order name then type, through pb.b_2.i on both sides.
 */
package app.graphql.adapter

import app.graphql.query.SingleBlockQuery

@Suppress("NAME_SHADOWING")
internal object NameTypeAdapter3 : pb.a_2<SingleBlockQuery.CompilationItemGenre> {
    private val RESPONSE_NAMES = listOf("name", "type")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): SingleBlockQuery.CompilationItemGenre {
        var name: String? = null
        var type: String? = null

        // Index 0 fills name and 1 fills type, following the order of RESPONSE_NAMES, so the keys
        // may come in either order. A key that never comes leaves its value null, which the result
        // accepts.
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> name = pb.b_2.i.fromJson(reader, customScalarAdapters)
                1 -> type = pb.b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return SingleBlockQuery.CompilationItemGenre(
            name = name,
            type = type
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: SingleBlockQuery.CompilationItemGenre) {
        writer.G("name")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.name)

        writer.G("type")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.type)
    }
}
