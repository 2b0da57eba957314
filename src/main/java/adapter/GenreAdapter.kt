/*
 * Maps the single optional name field between JSON and CompilationFragment.Genre; nothing is
 * required, so an object without name, or with name null, gives Genre(name = null).
 */
package adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter2

object GenreAdapter : Adapter<CompilationFragment.Genre> {
    private val NAME_FIELDS = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompilationFragment.Genre {
        var name: String? = null

        while (true) {
            // Index 0 is name and any other result from selectName ends the loop; a repeated name
            // key overwrites the earlier value.
            when (reader.selectName(NAME_FIELDS)) {
                0 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return CompilationFragment.Genre(
            name = name,
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: CompilationFragment.Genre) {
        writer.name("name")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
