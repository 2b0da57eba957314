/*
 * Maps the Compilation object of the next-compilation-item query between JSON and Kotlin. It pairs
 * the object's __typename with a CompilationFragment that TitleDetailsAdapter3 parses from the
 * same object. The first pass picks out only __typename, and everything else is left to
 * TitleDetailsAdapter3 after the rewind.
 */
package app.graphql.adapter

import adapter.CompilationFragment
import adapter.TitleDetailsAdapter3
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import app.graphql.query.GetNextCompilationItemNewPlayerQuery.Compilation

object ContentFragmentDataAdapter: Adapter<Compilation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Compilation {
        var __typename: String? = null

        var compilationFragment: CompilationFragment? = null

        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again from its start
        reader.rewind()
        compilationFragment = TitleDetailsAdapter3.fromJson(reader, customScalarAdapters)
        return Compilation(
                __typename ?: Assertions.missingField(reader, "__typename"),
                compilationFragment!!
        )
    }

    /**
     * There is no beginObject or endObject here because the enclosing object must already be open.
     * TitleDetailsAdapter3 writes its fields into that object straight after __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Compilation) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        TitleDetailsAdapter3.toJson(writer, customScalarAdapters, value.compilationFragment)
    }

    private val FIELD_NAMES = listOf("__typename")
}
