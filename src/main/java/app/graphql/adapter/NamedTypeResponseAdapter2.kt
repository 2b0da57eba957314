/*
 * Reads and writes the Genre of GetCompilationByIdQuery, two string fields, name and type, both
 * handled by pb.b_2.i in either direction.
 */
package app.graphql.adapter

import app.graphql.query.GetCompilationByIdQuery
import java.io.IOException

/**
 * @see Genre
 */
object NamedTypeResponseAdapter2 : pb.a_2<GetCompilationByIdQuery.Genre> {
    private val RESPONSE_KEYS = listOf(
        NAME,
        TYPE,
    )

    private const val NAME = "name"
    private const val TYPE = "type"

    @Throws(IOException::class)
    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2,
    ): GetCompilationByIdQuery.Genre {
        var name: String? = null
        var type: String? = null
        // Neither field is checked after the loop, so a Genre may hold null for name, type or
        // both. The loop ends at the first index from reader.b2 other than 0 or 1.
        while (true) {
            when (reader.b2(RESPONSE_KEYS)) {
                0 -> name = pb.b_2.i.fromJson(reader, customScalarAdapters)
                1 -> type = pb.b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetCompilationByIdQuery.Genre(name, type)
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: GetCompilationByIdQuery.Genre,
    ) {
        // Keys are always written in the order name, type, whatever order they were read in.
        writer.G(NAME)
        pb.b_2.i.toJson(writer, customScalarAdapters, value.name)
        writer.G(TYPE)
        pb.b_2.i.toJson(writer, customScalarAdapters, value.type)
    }
}
