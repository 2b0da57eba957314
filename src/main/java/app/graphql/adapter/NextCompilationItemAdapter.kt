/*
 * Reads and writes a CompilationItem that holds one optional nextCompilationItem, which is parsed
 * as an object by CompilationCoverItemResponseAdapter.
 */
package app.graphql.adapter

import app.graphql.query.GetNextCompilationQuery.CompilationItem
import app.graphql.query.GetNextCompilationQuery.NextCompilationItem
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

internal object NextCompilationItemAdapter : Adapter<CompilationItem> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CompilationItem {
        var nextCompilationItem: NextCompilationItem? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The field may be null or absent, so no missing-field check follows the loop. obj
                // is given true here and in toJson, so both directions wrap the nested adapter the
                // same way; change both together.
                0 -> nextCompilationItem =
                    Adapters.nullable(Adapters.obj(CompilationCoverItemResponseAdapter, true))
                        .fromJson(
                            reader,
                            customScalarAdapters
                        )

                else -> break
            }
        }

        // A response without nextCompilationItem, or with it set to null, yields a CompilationItem
        // whose field is null.
        return CompilationItem(
            nextCompilationItem = nextCompilationItem
        )
    }

    /**
     * Writes the field even when it is null; opening and closing the enclosing object is the
     * caller's job.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CompilationItem
    ) {
        writer.name("nextCompilationItem")
        Adapters.nullable(Adapters.obj(CompilationCoverItemResponseAdapter, true))
            .toJson(
                writer,
                customScalarAdapters,
                value.nextCompilationItem
            )
    }

    private val RESPONSE_NAMES =
        listOf("nextCompilationItem")
}
