/*
 * Reads and writes a lane asset that carries its __typename and, only for types matching
 * InteractivityItem, an interactivityItem built by MarkedItemAdapter. fromJson scans for
 * __typename first; when the type condition holds, it rewinds and hands the whole object to
 * MarkedItemAdapter. toJson writes __typename and lets MarkedItemAdapter add its fields to the
 * same object.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.TypeConditions
import app.graphql.query.SingleBlockQuery
import json.JsonReader
import json.JsonWriter2

// Adapter for SingleBlockQuery.InteractivityLaneAsset
object InteractivityItemAdapter: Adapter<SingleBlockQuery.InteractivityLaneAsset> {
    private val NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleBlockQuery.InteractivityLaneAsset {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(NAMES)) {
                0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else ->  break
            }
        }
        // The type check below needs the typename, so a missing one fails here with
        // IllegalStateException.
        __typename ?: throw IllegalStateException("__typename was not found")
        // When __typename does not match InteractivityItem under the schema and context, the
        // reader is not rewound and interactivityItem stays null.
        val interactivityItem = if (TypeConditions.matches(TypeConditions.typeSet("InteractivityItem"), customScalarAdapters.schema, __typename, customScalarAdapters.context, null)) {
            // Rewind to fill the fragment
            reader.rewind()
            MarkedItemAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        return SingleBlockQuery.InteractivityLaneAsset(
            __typename = __typename,
            interactivityItem = interactivityItem
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: SingleBlockQuery.InteractivityLaneAsset) {
        writer.name("__typename")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // With a null item, only __typename is written.
        if (value.interactivityItem != null) {
            MarkedItemAdapter.toJson(writer, customScalarAdapters, value.interactivityItem)
        }
    }
}
