/*
 * Converts the genre object of the top-10 block assets query, whose only member is a required list
 * of names. Each list entry may be null, and non-null entries are handled by TextLanguageAdapter.
 */
package app.graphql.adapters2

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.missingField
import app.blocks.Top10BlockAssetsQuery.Genre
import app.blocks.Top10BlockAssetsQuery.Name

object NamesAdapter : Adapter<Genre> {
    private val FIELD_NAMES = listOf("names")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Genre {
        var names: List<Name?>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> names = Adapters.list(Adapters.nullable(Adapters.obj(TextLanguageAdapter)))
                    .fromJson(reader, customScalarAdapters) as List<Name?>
                else -> break
            }
        }
        // If "names" never appears, missingField fails the read. An empty list is kept as it is.
        return Genre(
            names = names ?: missingField(reader, "names")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Genre,
    ) {
        writer.name("names")
        // The name is written before the list, and null entries come out as JSON null.
        Adapters.list(Adapters.nullable(Adapters.obj(TextLanguageAdapter))).toJson(writer, customScalarAdapters, value.names)
    }
}
