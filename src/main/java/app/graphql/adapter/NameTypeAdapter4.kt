/*
 * Converts SingleBlockQuery.EpisodeGenre, made of two optional strings, name and type, between
 * JSON and Kotlin. Neither field is required, so any subset of the two keys, including none,
 * yields an object with the missing ones null.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import app.graphql.query.SingleBlockQuery
import json.JsonReader
import json.JsonWriter2

object NameTypeAdapter4 : Adapter<SingleBlockQuery.EpisodeGenre> {

    private val RESPONSE_NAMES: List<String> = listOf("name", "type")

    override fun fromJson(
        reader: JsonReader, 
        customScalarAdapters: CustomScalarAdapters
    ): SingleBlockQuery.EpisodeGenre {
        var name: String? = null
        var type: String? = null

        while (true) {
            // Index 0 maps to "name" and index 1 to "type", matching RESPONSE_NAMES order. Any
            // other result from selectName ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> type = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SingleBlockQuery.EpisodeGenre(
            name = name,
            type = type,
        )
    }

    override fun toJson(
        writer: JsonWriter2, 
        customScalarAdapters: CustomScalarAdapters, 
        value: SingleBlockQuery.EpisodeGenre
    ) {
        // Both fields are always written, null values included, in RESPONSE_NAMES order.
        writer.name("name")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("type")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
}
