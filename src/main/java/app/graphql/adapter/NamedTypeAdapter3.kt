/*
 * Converts a genre of the next-episode query, a pair of optional name and type strings, between
 * JSON and Genre.
 */
package app.graphql.adapter

import app.graphql.query.GetNextEpisodeOfEpisodeQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object NamedTypeAdapter3 : Adapter<GetNextEpisodeOfEpisodeQuery.Genre> {
    private val KEYS = listOf("name","type")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNextEpisodeOfEpisodeQuery.Genre {
        var name: String? = null
        var type: String? = null
        // Both keys go through NullableStringAdapter and nothing is checked afterward. So
        // {"name":"Drama"} gives Genre(name = "Drama", type = null), and an empty object gives
        // both null.
        while (true) {
            when (reader.selectName(KEYS)) {
                0 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> type = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        return GetNextEpisodeOfEpisodeQuery.Genre(
        name = name,
        type = type
        )
    }
    
    /**
     * Both keys are always written, with JSON null standing in for a null property.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNextEpisodeOfEpisodeQuery.Genre) {
        writer.name("name")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("type")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
}
