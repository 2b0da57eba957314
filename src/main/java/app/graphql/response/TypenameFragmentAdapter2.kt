/*
 * Decodes a CompilationGenre, the imported alias of AssetParentFragment.Genre3, in two passes over
 * one object. First it reads "__typename"; then, after rewinding, MarkingFragmentAdapter reads the
 * whole object into _genreFragment. On output both parts share one JSON object, with __typename
 * first.
 */
package app.graphql.response

import app.graphql.response.AssetParentFragment.Genre3 as CompilationGenre
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import tb.JsonReader
import tb.JsonWriter
import apollo.api.missingField

object TypenameFragmentAdapter2 : Adapter<CompilationGenre> {
    private val fieldNames = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : CompilationGenre {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment reads the same object again from its start
        val genreFragment = MarkingFragmentAdapter.fromJson(reader.apply { rewind() }, customScalarAdapters)
         
        if (typename == null) missingField(reader, "__typename")

        return CompilationGenre(
            __typename = typename,
            _genreFragment = genreFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompilationGenre) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
         
        // No name is written before this call, so the genre fragment's fields go straight into the
        // currently open object. This matches fromJson, which reads them back from that same
        // object.
        MarkingFragmentAdapter.toJson(writer, customScalarAdapters, value._genreFragment)
    }
}
